/*
 * Turns one image line into a positioned text panel. imgPrint parses the line with a new FlpLine
 * and converts the position and magnification columns with ToolBox.atoInt. It then picks the panel
 * by record kind: MyText16Panel for kind 2, MyText14Panel for every other text kind. When a check
 * fails, the text is drawn in red and an ErrorMsg dialog opens; otherwise the default colour is
 * used, black unless imgPrintDefaultColorSet changed it. Headers, errors and unknown records give
 * null, so callers must handle a null panel.
 */
package pkg;

import java.awt.Color;

import javax.swing.JPanel;

public class ImgPrint {
	private String kindofdata=null;
	private String errormessage="";
	/**
	 * Integer copies of the position and magnification columns, kept from the most recent imgPrint
	 * call.
	 */
	int iypos;
	int itpos;
	int iybai;
	int itbai;
	private Color black = Color.BLACK;
	private Color red= new Color( 200, 0, 0);
	private Color gray= new Color( 180, 180, 180);
	private String imgwk;
	private JPanel rtpanel;
	private Color defaultcolor=black;
	
	public JPanel imgPrint(String x){
		ToolBox tool=new ToolBox();
		// Reset here so messages from an earlier line don't carry over to this one.
		errormessage="";
		FlpLine line=new FlpLine();
		line.resolveString(x);
		kindofdata= new String(line.flpCheck());
		System.out.println(kindofdata);
		System.out.println("-imagePrint-----------");
		iypos=tool.atoInt(line.ypos);
		itpos=tool.atoInt(line.tpos);
		iybai=tool.atoInt(line.ybai);
		itbai=tool.atoInt(line.tbai);
		
		if(kindofdata.equals("TXTHLF")){
			MyText14Panel pt14=new MyText14Panel();
			//半角チェック
			if(!tool.isAllHankaku2(line.imgdata)){
				errormessage+=":半角文字のみ入力可能です";
				
			}
			if(!errormessage.equals("")){
				pt14.paintMyText(iypos,itpos,iybai,itbai,red,line.imgdata);
				new ErrorMsg(errormessage);
			}else{
				pt14.paintMyText(iypos,itpos,iybai,itbai,defaultcolor,line.imgdata);
			}
			return pt14;
		}else if(kindofdata.equals("TXTFLL")){
			MyText16Panel pt16=new MyText16Panel();
			if(!tool.isAllZenkaku(line.imgdata)){
				
				errormessage+=":全角文字のみ入力可能です";
			}
			if(!errormessage.equals("")){
				pt16.paintMyText(iypos,itpos,iybai,itbai,red,line.imgdata);
				new ErrorMsg(errormessage);
			}else{
				pt16.paintMyText(iypos,itpos,iybai,itbai,defaultcolor,line.imgdata);
			}
			return pt16;
		}else if(kindofdata.equals("VALHLF")){
			
			// In this branch and the following tag branches, the checks look at imgdata, the whole
			// text from column 9 including the bracketed tag. The panel shows only the value that
			// comes after the tag.
			imgwk=line.valdata;
			MyText14Panel pt14=new MyText14Panel();
			if(!tool.isAllHankaku(line.imgdata)){
				errormessage+=":半角文字のみ入力可能です";
			}else if(!tool.checkNumLength(line.imgdata, 20)){
				errormessage+=":可変数字は最大15桁です";
			}
			if(!errormessage.equals("")){
				pt14.paintMyText(iypos,itpos,iybai,itbai,red,imgwk);
				new ErrorMsg(errormessage);
			}else{
				pt14.paintMyText(iypos,itpos,iybai,itbai,defaultcolor,imgwk);
			}
			return pt14;
			
		}else if(kindofdata.equals("NOWHLF")){
			// The drawn text comes from ToolBox.setTimeFormat applied to the format that follows
			// the tag.
			imgwk=tool.setTimeFormat(line.nowformat);
			MyText14Panel pt14=new MyText14Panel();
			if(!tool.isAllHankaku(line.imgdata)){
				errormessage+=":半角文字のみ入力可能です";
			}
			if(!errormessage.equals("")){
				pt14.paintMyText(iypos,itpos,iybai,itbai,red,imgwk);
				new ErrorMsg(errormessage);
			}else{
				pt14.paintMyText(iypos,itpos,iybai,itbai,defaultcolor,imgwk);
			}
			return pt14;
		}else if(kindofdata.equals("NUBHLF")){
			
			imgwk=line.nubsyokichi;
			MyText14Panel pt14=new MyText14Panel();
			if(!tool.isAllHankaku(line.imgdata)){
				errormessage+=":半角文字のみ入力可能です";
			}else if(!tool.checkNumLength(line.imgdata, 20)){
				errormessage+=":ナンバリング数字は最大9桁です";
			}
			if(!errormessage.equals("")){
				pt14.paintMyText(iypos,itpos,iybai,itbai,red,imgwk);
				new ErrorMsg(errormessage);
			}else{
				pt14.paintMyText(iypos,itpos,iybai,itbai,defaultcolor,imgwk);
			}
			return pt14;
		}else if(kindofdata.equals("TRMHLF")){
			
			// trmymd is a single character, so charAt(0) takes all of it; the period is converted
			// to int before formatting.
			imgwk=tool.setTRMFormat(line.trmymd.charAt(0), tool.atoInt(line.trmkikan), line.trmformat);
			MyText14Panel pt14=new MyText14Panel();
			if(!tool.isAllHankaku(line.imgdata)){
				errormessage+=":半角文字のみ入力可能です";
			}
			if(!errormessage.equals("")){
				pt14.paintMyText(iypos,itpos,iybai,itbai,red,imgwk);
				new ErrorMsg(errormessage);
			}else{
				pt14.paintMyText(iypos,itpos,iybai,itbai,defaultcolor,imgwk);
			}
			return pt14;
		}else{
			if(errormessage!=""){
				new ErrorMsg(errormessage);
			}
			return null;
		}
		
	}
	
	/**
	 * Affects only later imgPrint calls; panels already built keep the colour they were given.
	 */
	public void imgPrintDefaultColorSet(Color x){
		defaultcolor=x;
	}
	
	
	

}
