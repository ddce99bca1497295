/*
 * Holds one record of a print-image file: a header with a record number and name, followed by the
 * image lines that pass a format check. The constructor parses a newline-separated block. The
 * other methods read, replace, remove or append lines, and getImgString writes the block back out
 * ending with REND. linecnt follows the list size after each change, but the getters read the list
 * directly.
 */
package pkg;

import java.util.ArrayList;
import java.util.List;

public class ImgLine {

	List linedata=new ArrayList();
	
	String recno;
	String recname;
	
	int linecnt;
	int nowcount;
	
	public ImgLine(String  s){
		String [] stwk=s.split("\n");
		linecnt=stwk.length;
		if(linecnt>0){
			// The header line needs at least 6 characters, or substring throws: recno is columns
			// 0-1 and recname runs from column 6 to the end.
			recno=new String(stwk[0].substring(0, 2));
			recname=new String(stwk[0].substring(6, stwk[0].length()));
			for(int i=1;i<linecnt;i++){
				if(stwk[i].length()>8){
					String stwk2=new String(stwk[i].substring(0, 9));
					System.out.println("stwk2="+stwk2+"--");
					// Only the first 9 characters are checked. For example, 000021y11 passes: five
					// digits, then 1 within 0-2, then y, then magnifications 1 and 1. REND and
					// other lines of 8 characters or fewer never reach this test.
					if(stwk2.matches("[0-9][0-9][0-9][0-9][0-9][0-2]y[1-4][1-4]")){
						linedata.add(stwk[i]);
					}
				
				}
			}
			// If no line passes, a single default line is added so the record always has at least
			// one line.
			if(linedata.size()<1){
				linedata.add("000001y11");
			}
		}
		linecnt=linedata.size();
		
	}
	
	public boolean haveImageData(){
		// recno stays null when the input splits into no lines at all, for example a string of
		// only newlines.
		if((recno==null)||(recno=="")){
			return false;
		}else{
			return true;
		}
	}
	
	public int getnowcount(){
		return nowcount;
	}
	
	public int getLineCnt(){
		return (linedata.size());
	}
	public String recNo(){
		return recno;
	}
	public String recName(){
		return recname;
	}
	public String getLineData(int i){
		return (String) linedata.get(i);
	}
	public void changeRecName(String s){
		recname=new String(s);
	}
	/**
	 * There is no range check here: an index outside the list makes ArrayList.set throw
	 * IndexOutOfBoundsException.
	 */
	public void rewitelinedata(int i,String s){
		linedata.set(i, s);
	}
	public void deleteLinedata(int i){
		// An index at or past the end is ignored. A negative index still reaches remove and
		// throws.
		if(getLineCnt()>i){
			System.out.println("delete"+i);
			System.out.println(62);
			linedata.remove(i);
		}
		linecnt=linedata.size();
		System.out.println("afr Lcnt="+getLineCnt());
	}
	public void addLinedata(String s){
		linedata.add(s);
		linecnt=linedata.size();
	}
	public String getImgString(){
		if(getLineCnt()>0){
			// The header is rebuilt as recno, then the fixed text :014, then recname, so columns
			// 2-5 of the input are always replaced. For example, recno 80 and name X give 80:014X.
			String stringwk=new String(recNo()+":014"+recName()+"\n");
			
			for(int i=0;i<getLineCnt();i++){
				stringwk=stringwk+getLineData(i)+"\n";
			}
			stringwk=stringwk+"REND\n\n";
			return stringwk;
		}else{
			return null;
		}
	}
	
	
	 public static void main(String[] args) {
	        ImgLine imgline=new ImgLine("80:011ﾊﾝｶｸｴｲｽｳ11_01\n000001y11ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmn\n000021y111234567890123456789012345678901234567890\n000041y11MAX40charactersMAX40charactersMAX40chara\n000061y11,./?&gt;&lt;!|#$%&'()=~-@`{[]}*:;+_=\n000081y111234567890123456789012345678901234567890\n" +
	        		"REND\n");
	        int i;
	        System.out.println("linecnt="+imgline.getLineCnt());
	        System.out.println("reno="+imgline.recNo());
	        System.out.println("name="+imgline.recName());
	        for(i=0;i<imgline.getLineCnt();i++){
	        	System.out.println("linecnt="+imgline.getLineData(i));
	        }
	        imgline.changeRecName("asdfghjk");
	        System.out.println("linecnt="+imgline.getLineCnt());
	        System.out.println("reno="+imgline.recNo());
	        System.out.println("name="+imgline.recName());
	        for(i=0;i<imgline.getLineCnt();i++){
	        	System.out.println("linecnt="+imgline.getLineData(i));
	        }
	        imgline.deleteLinedata(4);
	        imgline.addLinedata("000021y1112345678901234567890123");
	        imgline.rewitelinedata(2, "000001y11ABCDEFGHIJKL");
	        
	        System.out.println("linecnt="+imgline.getLineCnt());
	        System.out.println("reno="+imgline.recNo());
	        System.out.println("name="+imgline.recName());
	        for(i=0;i<imgline.getLineCnt();i++){
	        	System.out.println("linecnt="+imgline.getLineData(i));
	        }
	        
	        
	 }
}
