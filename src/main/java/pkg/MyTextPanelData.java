/*
 * Plain mutable holder for one panel's font metrics, offsets, position, scale, colour and text.
 * The panel constructors and paintMyText fill it in.
 */
package pkg;

import java.awt.Color;

public class MyTextPanelData {

	public int mojipoint;
	public int mojipointy;
	public int yoffset;
	public int toffset;
	
	public String msg;
	public int scaletate;
	public int scaleyoko;
	public int posyoko;
	public int postate;
	public float postwk;
	public float posywk;
	public int lns;
	public int sxp;
	public int syp;
	public int exp;
	public int eyp;
	public int expwk;
	public int eypwk;
	public Color clor;
	
	public MyTextPanelData(String msg){
		this.msg=msg;
	}
}
