/*
 * Opens an ErrorDialog for the text and also prints the text to the console after ERROR:.
 */
package pkg;

public class ErrorMsg  {

	
	
	public ErrorMsg(String x){
		new ErrorDialog(x);
		System.out.println("ERROR:"+x);
		
	}
	
	public static void main(String [] argv){
		new ErrorMsg("エラーです");
		new ErrorMsg("コンソールに表示します");
		new ErrorMsg("こんな風に使います");
    }
}
