/*
 * Transparent panel fixed at 0,0, 360 by 80 pixels, with a 2-pixel white border. Because it is not
 * opaque, its yellow background is not filled.
 */
package pkg;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

class MyPaintArea extends JPanel{

	int sxp=0;
	int syp=0;
	int exp=360;
	int eyp=80;
	
	public MyPaintArea(){
		
		setBackground(Color.YELLOW);
		setBorder(new LineBorder(Color.WHITE,2));
		setBounds(sxp,syp,exp,eyp);
		setOpaque(false);
		
	}
}
