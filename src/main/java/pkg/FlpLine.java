/*
 * Parses one fixed-column line of a print image into string fields, classifies it, and can rebuild
 * the line text from those fields. resolveString must run first, because flpCheck and
 * assembleIMGdata read the fields it sets. flpCheck returns a record kind that ImgPrint switches
 * on. err is only ever set to true, so once it is set every later check returns ERROR. Columns 9
 * and 13 are skipped when parsing; assembleIMGdata writes brackets there around the tag in columns
 * 10 to 12.
 */
package pkg;

public class FlpLine {
	String stringwk;
	int lns;
	boolean err=false;
	
	String ypos;
	String tpos;
	String kind;
	String yort;
	String ybai;
	String tbai;
	String imgdata;
	String kahen;
	String valdata;
	String nowformat;
	String nubkaisuu;
	String nubnow;
	String nubsyokichi;
	String trmymd;
	String trmkikan;
	String trmformat;
	String fno;
	String datano;
	String tatelength;
	String dataname;
	
	public void resolveString(String x) {
		stringwk=x;
		String sconf=null;
		lns=x.length();
		sconf=stringwk.substring(0, Math.min(3, lns));
		System.out.println("length = "+lns);
		System.out.println(sconf);
		
		//9文字未満エラー
		if(lns<9){
			err=true;
			System.out.println("error111");
			return;
		}else{
			// Example: 000010y11(VAL)123 gives ypos 00, tpos 001, kind 0, yort y, ybai 1, tbai 1,
			// imgdata (VAL)123, kahen VAL and valdata 123.
			ypos=stringwk.substring(0, 2);
			tpos=stringwk.substring(2, 5);
			kind=stringwk.substring(5, 6);
			yort=stringwk.substring(6, 7);
			ybai=stringwk.substring(7, 8);
			tbai=stringwk.substring(8, 9);
			imgdata=stringwk.substring(9, lns);
			System.out.println("conf************");
			System.out.println(stringwk);
			// fno overlaps ypos and the first digit of tpos; a line that starts with FNO is taken
			// as the header.
			fno=stringwk.substring(0, 3);
			//14文字未満の場合はここまで
			if(lns<14){
				System.out.println("return");
				return;
			}
			// valdata and nowformat both take everything from column 14; the tag decides which of
			// the two is used later.
			valdata=stringwk.substring(14, lns);
			nowformat=stringwk.substring(14, lns);
			
			kahen=stringwk.substring(10, 13);
			if(kahen.equals("NUB")){
				//NUB エラー
				if(lns<20){
					err=true;
					return;
				}else{
					// NUB arguments are a count in columns 14-15, a current value in 17-18 and a
					// start value from column 20, with separators at 16 and 19. A line of exactly
					// 20 characters gives an empty start value.
					nubkaisuu=stringwk.substring(14, 16);
					nubnow=stringwk.substring(17, 19);
					nubsyokichi=stringwk.substring(20, lns);
				}
				
			}else if(kahen.equals("TRM")){
				if(lns<19){
					err=true;
					return;
				}else{
					// TRM arguments are one character at 14, a two-character period in 16-17 and a
					// format from column 19, with separators at 15 and 18.
					trmymd=stringwk.substring(14, 15);
					trmkikan=stringwk.substring(16, 18);
					trmformat=stringwk.substring(19, lns);
				}
			}
		}
	}

	/**
	 * Fills the display fields with blanks, sets yort to y and both magnifications to 01. fno,
	 * kahen and the tag arguments keep their previous values.
	 */
	public void crEmptyLine() {
		ypos="";
		tpos="";
		kind="";
		yort="y";
		ybai="01";
		tbai="01";
		imgdata="";
	}

	public String flpCheck() {
		System.out.println("flpcheck");
	//長さの確認
	//レコード名確認	
		if(err){
			return "ERROR";
		}
	if(fno.equals("FNO")){
		return "HEADER";
	}else if(kind.equals("2")){
		return "TXTFLL";
	}else if(kind.equals("1")){
		return "TXTHLF";
	}else if(kind.equals("0")&&kahen!=null){
			if(kahen.equals("VAL")){
				return "VALHLF";
			}else if(kahen.equals("NOW")){
				return "NOWHLF";
			}else if(kahen.equals("NUB")){
				return "NUBHLF";
			}else if(kahen.equals("TRM")){
				return "TRMHLF";
			}
	}
	
	// Unknown kinds, and kind 0 with another tag or none, end here.
	return "??REC";
	}
	
	/**
	 * Rebuilds the line text from the parsed fields. Column 6 is always written as "y", a NUB
	 * current value is always "00", and other kinds (or kind 0 without a tag) give null.
	 */
	public String assembleIMGdata(){
		// Each branch also stores its result in stringwk. yort is never read back, and tag
		// arguments pass through ToolBox.delcr.
		ToolBox tool=new ToolBox();
		if(kind.equals("2")||kind.equals("1")){
			stringwk=ypos+tpos+kind+"y"+ybai+tbai+imgdata;
			return(stringwk);
		}else if(kind.equals("0")&&kahen!=null){
			if(kahen.equals("VAL")){
				stringwk=ypos+tpos+kind+"y"+ybai+tbai+"(VAL)"+tool.delcr(valdata);
				return(stringwk);
			}else if(kahen.equals("NOW")){
				stringwk=ypos+tpos+kind+"y"+ybai+tbai+"(NOW)"+tool.delcr(nowformat);
				return(stringwk);
			}else if(kahen.equals("NUB")){
				stringwk=ypos+tpos+kind+"y"+ybai+tbai+"(NUB)"+nubkaisuu+",00,"+tool.delcr(nubsyokichi);
				return(stringwk);
			}else if(kahen.equals("TRM")){
				stringwk=ypos+tpos+kind+"y"+ybai+tbai+"(TRM)"+trmymd+","+trmkikan+","+tool.delcr(trmformat);
				return(stringwk);
			}
		}
		
		return null;
	}
	
}
