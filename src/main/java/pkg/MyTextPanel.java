/*
 * Transparent panel that draws one string at a grid position with integer scaling. Subclasses
 * supply the font size, row height and baseline offsets through data. paintMyText must be called
 * before painting, since it sets the text, colour, scale and bounds.
 */
package pkg;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class MyTextPanel extends JPanel{
	
	//これはデータモデル、パネルにデータの流れを配置する
	public MyTextPanelData data=new MyTextPanelData(new String());
	
	public MyTextPanel(){
		data.sxp=0;
		data.syp=0;
		setBackground(Color.WHITE);
	}
	
	
	
	//このアプリケーションのキモ、パネルのデータを整える
	public  void paintMyText(int y,int t,int by,int bt,Color clr,String m){
		
		System.out.println("-paintMyText-----------");
		data.clor=clr;
		data.posyoko=y;
		data.postate=t;
		data.scaleyoko=by;
		data.scaletate=bt;
		data.msg=m;
		data.lns=data.msg.length();
		// Grid positions become pixels: 7 pixels per column and 8 per row. For example, posyoko 3
		// and postate 2 give x 21 and y 16.
		data.postwk=data.postate*8.0F;
		data.posywk=data.posyoko*7.0F;
	
		// Width is the character count times the font size times the horizontal scale. For
		// example, three characters in MyText14Panel at scale 2 by 1 give a panel 78 by 11.
		setBounds((int)data.posywk+data.sxp,(int)data.postwk+data.syp,data.lns*data.mojipoint*data.scaleyoko,data.mojipointy*data.scaletate);
		setOpaque(false);
		
	}
	
	
	//パネルに文字を描く
	public void paintComponent(Graphics g){
		//文字の種類字体大きさ
		g.setFont(new java.awt.Font("Times", Font.PLAIN, data.mojipoint));
		//文字の色
		g.setColor(data.clor);
		//倍率
		((Graphics2D)g).scale(data.scaleyoko, data.scaletate);
		((Graphics2D)g).drawString(data.msg, data.yoffset,data.toffset);
	
	}
	
	
	
	

}
