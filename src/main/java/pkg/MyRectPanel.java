/*
 * Transparent panel at 10,10, 445 by 125 pixels, with a blue border. It also draws a blue
 * rectangle whose x, y, width and height come from setparam; until setparam is called, all four
 * are 0.
 */
package pkg;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

class MyRectPanel extends JPanel{
	
	private int xp;
	private int yp;
	private int zp;
	private int wp;
	
	public MyRectPanel(){
		setBorder(new LineBorder(Color.BLUE,1));
		setBounds(10,10,445,125);
		setOpaque(false);
	}
	
	public void paintComponent(Graphics g){
		g.setColor(Color.BLUE);
		g.drawRect(xp, yp, zp,wp);
	}
	
	public void setparam(int x,int y, int z, int w){
		xp=x;
		yp=y;
		zp=z;
		wp=w;
	}
	
}
