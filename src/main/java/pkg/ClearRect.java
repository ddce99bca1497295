/*
 * Panel that, when painted, erases a rectangle to the background colour. It passes exp and eyp to
 * clearRect as width and height.
 */
package pkg;

import java.awt.Graphics;

class ClearRect extends MyTextPanel{

	
	public ClearRect(){
		
	}
	
	public ClearRect(int x,int y,int z,int w){
		data.sxp=x;
		data.syp=y;
		data.exp=z;
		data.eyp=w;
	}
	
	public void paintComponent(Graphics g){
		g.clearRect(data.sxp, data.syp, data.exp, data.eyp);
	}
	
}
