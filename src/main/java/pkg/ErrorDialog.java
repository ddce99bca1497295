/*
 * Shows a message in an EDialog owned by a new JFrame that is made for each call and never shown.
 * main opens one dialog with a long test message.
 */
package pkg;

import javax.swing.JFrame;

class ErrorDialog{
	
	public ErrorDialog(String x){
		System.out.println("ErrorDialog");
		JFrame owner = new JFrame("ERROR MESSAGE");
		new EDialog(owner,x);
		
	}
	
	
	public static void main(String [] argv){
        new ErrorDialog("message Error test aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
    }	
}
