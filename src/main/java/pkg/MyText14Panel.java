/*
 * Sets up MyTextPanel for half-width text: 13-point font, 11-pixel rows, baseline 10 pixels down.
 */
package pkg;

class MyText14Panel extends MyTextPanel{
	
	
	MyText14Panel(){
		
		data.mojipoint=13;
		data.mojipointy=11; 
		data.yoffset=0;
		data.toffset=10;
		
	}

	
	
}
