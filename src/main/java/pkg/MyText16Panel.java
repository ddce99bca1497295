/*
 * Sets up MyTextPanel for full-width text: 14-point font, 16-pixel rows, baseline 12 pixels down.
 */
package pkg;

class MyText16Panel extends MyTextPanel{
	
	
	MyText16Panel(){
		
		data.mojipoint=14;
		data.mojipointy=16;
		data.yoffset=0;
		data.toffset=12;
		
	}
	
}
