/*
 * Edits the print-image lines of one record from a SelectedRecord in a Swing window, one line at a
 * time. The constructor loads the record into an ImgLine. getJFrame parses the line at index
 * lcount into a FlpLine. getJContentPane then stacks two panels: an edit panel with fields for
 * that line's kind, and an image panel that renders the lines through ImgPrint. Each button
 * changes lcount or the ImgLine and calls reflesh, which drops both panels so the next getJFrame
 * rebuilds them from the current data. The finish button writes the ImgLine back into the
 * SelectedRecord, re-sorts it and opens JFrameAplication, while the inner AddLineDialog appends
 * template lines.
 */
package pkg;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Editor state lives in fields shared by every builder and listener. imgdata holds the lines,
 * lcount the selected index, line the parsed selected line and kindofdata its kind. Input widgets
 * and buttons persist across refreshes, while the two panels are rebuilt.
 */
public class FllpImgEditor {
	private JFrame jFrame = null;
	private JPanel jContentPane = null;
	private JMenuBar jJMenuBar = null;
	private JLabel jLabel1 = null;
	private JLabel jLabel2 = null;
	private JLabel jLabel3 = null;
	private JLabel jLabel4 = null;
	private JLabel jLabel5 = null;
	private JLabel jLabel6 = null;
	private JLabel jLabel7 = null;
	private JLabel jLabel8 = null;
	private JLabel jLabel9 = null;
	private JTextField posyoko = null;
	private JTextField postate = null;
	private JLabel syubetsu = null;
	private JLabel yort = null;
	private Choice yokobai = null;
	private Choice tatebai = null;
	private JLabel txthlflabel = null;
	private JTextField textdata = null;
	private JLabel txtflllabel = null;
	private JLabel valhlflabel = null;
	private JLabel vallabel = null;
	private JTextField vdata = null;
	private JLabel nowhlflabel = null;
	private JLabel nowlabel = null;
	private JTextField nowformat = null;
	private JLabel nubhlflabel = null;
	private JLabel nublabel = null;
	private JTextField nkai = null;
	private JTextField nubsyokichi = null;
	private JLabel trmhlflabel = null;
	private JLabel trmlabel = null;
	private Choice tmsel = null;
	private JTextField trmkikan = null;
	private JTextField trmformat = null;
	private ToolBox tool;
	private FllpImgEditor fie;
	private SelectedRecord sr;
	private ImgLine imgdata;
	private FlpLine line;
	private ImgPrint ip;

	private int lcount = 0;   //現在選択しているライン番号
	private int oldlcnt = 0;
	
	private String kindofdata;  //データ種別 "TXTHLF" etc

	/**
	 * Index of the edited record within sr; the finish button replaces it with the record's
	 * position after sorting.
	 */
	private int nsel;
    boolean addaction ;
	/**
	 * Base x, y and row height for the edit panel; every edit widget is placed relative to these,
	 * so with px 30 posyoko sits at x 25 and postate at x 55.
	 */
	private int px=30;
	private int py=20;
	private int ph = 22;
	private JButton nextline = null;
	private JButton backline = null;
	private JButton EditLine = null;
	private JButton EndEdit = null;
	private JPanel imgPanel = null;
	private JPanel editPanel = null;
	private JButton Delete = null;
	private JButton Addline = null;

	/**
	 * Loads the record at index sel of s into an ImgLine with the first line selected, then builds
	 * and shows the window; sr must already hold that record.
	 */
	public FllpImgEditor(SelectedRecord s,int sel){
		tool = new ToolBox();
		sr = s;
		nsel=sel;
		imgdata =  new ImgLine(sr.selectedData(nsel));
		System.out.println(imgdata);
		addaction=false;
		System.out.println(110);
        getJFrame().setVisible(true);
		System.out.println("end");
	}


	/**
	 * Called by the constructor, by reflesh and by the add button. Each call re-parses the line at
	 * lcount into a new FlpLine before any panel reads it, so the edit fields always show the
	 * stored text rather than unsaved input.
	 */
	private JFrame getJFrame() {
			System.out.println("*****************************************************-\n"+imgdata.getImgString());
			 line = new FlpLine();
			if(imgdata.getLineCnt()==0){//データが0行の時は空のラインを作る
				line.crEmptyLine();
			}else{
				// The buttons keep lcount inside the line range before each refresh, so this index
				// is expected to be valid.
				line.resolveString(imgdata.getLineData(lcount));
				System.out.println("xxxxxxxxxxxxxxxxxxxxxxxxxx");
				System.out.println(imgdata.getLineData(lcount));			}
	       // The frame is created once; later calls only install the content pane, which
	       // getJContentPane rebuilds whenever reflesh has cleared it.
	       if(jFrame == null){
				jFrame = new JFrame();
				// Closing this window ends the whole program, not just the editor, and nothing is
				// written back to sr.
				jFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
				jFrame.setSize(600, 400);
				System.out.println(141);
				jFrame.setContentPane(getJContentPane());
				jFrame.setTitle("ImageEditor");
				System.out.println(144);
		    }else{  //すでにImageEditorがある場合はリフレッシュ
		    	System.out.println(146);
		    	jFrame.setContentPane(getJContentPane());
		    }
			System.out.println(148);
		return jFrame;
	}
	
	//画面をリフレッシュ　編集ボタンを押した時と前後ボタンを押した時、
	//行削除ボタンをおした時にこのメソッドが実行されまーす。
	
	public void reflesh(){
		// Clearing the three panel fields makes the next getJFrame build fresh panels. The input
		// widgets and buttons stay as they are, so their listeners are never attached twice and
		// their getters only refill values from the new line.
		jContentPane.removeAll();
		editPanel=null;
		jContentPane=null;
		imgPanel=null;
		getJFrame().setVisible(true);
	}

	/**
	 * Header labels are made only while jContentPane is null. The edit and image panels are added
	 * on every call; adding a component that already sits in this container moves it rather than
	 * duplicating it, so repeated calls leave one of each.
	 */
	private JPanel getJContentPane() {
		System.out.println(160);
		if (jContentPane == null) {
			System.out.println(163);
			jLabel1 = new JLabel();
			jLabel1.setBounds(new Rectangle(42, 15, 180, 31));
			jLabel1.setFont(new Font("TimesRoman",Font.BOLD,15));
			jLabel1.setText("印字イメージ作成ソフト");
			jLabel2 = new JLabel();
			jLabel2.setBounds(new Rectangle(239, 13, 189, 27));
			jLabel2.setFont(new Font("TimesRoman",Font.BOLD,15));
			jLabel2.setText("THPImageHelper Ver.1.00");
			jLabel3 = new JLabel();
			jLabel3.setBounds(new Rectangle(239, 38, 338, 13));
			jLabel3.setText("Copyright(C) 2009 Example Works Inc. All rights reserved. ");
			jLabel4 = new JLabel();
			jLabel4.setBounds(new Rectangle(43, 49, 140, 22));
			jLabel4.setFont(new Font("TimesRoman",Font.BOLD,15));
			jLabel4.setText("イメージ編集画面");
			jContentPane = new JPanel();
			// With no layout manager, every child must carry its own bounds, as each one here
			// does.
			jContentPane.setLayout(null);
			jContentPane.add(jLabel1, null);
			jContentPane.add(jLabel2, null);
			jContentPane.add(jLabel3, null);
			jContentPane.add(jLabel4, null);
			jLabel5 = new JLabel();
			jLabel5.setBounds(new Rectangle(43, 83, 68, 13));
			jLabel5.setFont(new Font("TimesRoman",Font.PLAIN,12));
			jLabel5.setText("ファイル名:");
			jLabel7 = new JLabel();
			jLabel7.setBounds(new Rectangle(43, 107, 82, 13));
			jLabel7.setFont(new Font("TimesRoman",Font.PLAIN,12));
			jLabel7.setText("イメージ番号:");
			jLabel6 = new JLabel();
			jLabel6.setBounds(new Rectangle(119, 79, 281, 19));
			jLabel6.setFont(new Font("TimesRoman",Font.PLAIN,13));
			// Filename comes from sr, while the record number and name come from the ImgLine
			// loaded in the constructor.
			jLabel6.setText(sr.getFilename());
			jLabel8 = new JLabel();
			jLabel8.setBounds(new Rectangle(130, 106, 38, 13));
			jLabel8.setFont(new Font("TimesRoman",Font.BOLD,13));
			jLabel8.setText(imgdata.recNo());
			jLabel9 = new JLabel();
			jLabel9.setBounds(new Rectangle(179, 100, 275, 23));
			jLabel9.setFont(new Font("TimesRoman",Font.BOLD,13));
			jLabel9.setText(imgdata.recName());
			jContentPane.add(jLabel5, null);
			jContentPane.add(jLabel6, null);
			jContentPane.add(jLabel7, null);
			jContentPane.add(jLabel8, null);
			jContentPane.add(jLabel9, null);
		}
		System.out.println(380);
		jContentPane.add(getEditPanel(), null);
		System.out.println(382);
		jContentPane.add(getImgPanel(), null);
		System.out.println(384);
		return jContentPane;
	}
	/**
	 * Built once per refresh and reused by later calls until reflesh clears it.
	 */
	private JPanel getImgPanel() {
		if (imgPanel == null) {
			imgPanel = new JPanel();
			imgPanel.setLayout(null);
			imgPanel.setBackground(Color.WHITE);
			imgPanel.setBounds(new Rectangle(40, 124, 280, 95));
			System.out.println("410");

			for(int i=0;i<imgdata.getLineCnt();i++){
				System.out.println("linedata="+imgdata.getLineData(i));
				// A new ImgPrint is made for each line, so the colour set for one line never
				// carries over to the next.
				ip = new ImgPrint();
				//選択中の行(lcount)は黒、それ以外は灰色で表示
				if(i==lcount){
					ip.imgPrintDefaultColorSet(Color.BLACK);
				}else{
					ip.imgPrintDefaultColorSet(new Color(180,180,180));
				}
			// Header, error and unrecognised lines give no panel.
			JPanel linepanel=ip.imgPrint(imgdata.getLineData(i));
			if(linepanel!=null) imgPanel.add(linepanel);
			System.out.println("now i="+i+" LineCount="+imgdata.getLineCnt()+"lcount="+lcount);
			}
		}
		System.out.println(414);
		return imgPanel;
	}
	
	


	/**
	 * Shows the coordinate, direction and scale widgets for every line, then the fields for the
	 * kind that flpCheck reports, and the six buttons last. kindofdata is stored here and read
	 * later by the edit button to decide which fields to copy back.
	 */
	private JPanel getEditPanel() {
		if (editPanel == null) {
			editPanel = new JPanel();
			editPanel.setLayout(null);
			editPanel.setBackground(new Color(245, 240, 210));
			editPanel.setBounds(new Rectangle(30, 250, 550, 105));
			yort = new JLabel();
			// Direction is always shown as y, and the edit button always writes y back.
			yort.setBounds(new Rectangle(px+100, py, 18, ph));
			yort.setText("y");
			syubetsu = new JLabel();
			syubetsu.setBounds(new Rectangle(px+70, py, 17, ph));
			syubetsu.setText(line.kind);
			editPanel.add(getPosyoko(), null);
			editPanel.add(getPostate(), null);
			editPanel.add(syubetsu, null);
			editPanel.add(yort, null);
			editPanel.add(getYokobai(), null);
			editPanel.add(getTatebai(), null);

			
			if(line.kind!=""){  //印字データ以外の時と判別するため。
			// Six kind names are handled; any other result leaves only the common widgets and the
			// buttons.
			kindofdata = line.flpCheck();
			// The two text kinds share the textdata field; the edit button tells them apart and
			// writes kind 1 or 2.
			if(kindofdata.equals("TXTHLF")){
				txthlflabel = new JLabel();
				txthlflabel.setBounds(new Rectangle(px-20, py-20, 500, ph));
				txthlflabel.setText("横位置 縦位置 種別 方向 横倍    縦倍      表示文字列");
				editPanel.add(txthlflabel, null);
				editPanel.add(getTextdata(), null);
				editPanel.add(getImgPanel(), null);
			}else if(kindofdata.equals("TXTFLL")){
				txtflllabel = new JLabel();
				txtflllabel.setBounds(new Rectangle(px-20, py-20, 500, ph));
				txtflllabel.setText("横位置 縦位置 種別 方向 横倍    縦倍      表示文字列");
				editPanel.add(txtflllabel, null);
				editPanel.add(getTextdata(), null);
			}else if(kindofdata.equals("VALHLF")){
				vallabel = new JLabel();
				vallabel.setBounds(new Rectangle(px+200, py, 40, ph));
				vallabel.setText("(VAL)");
				valhlflabel = new JLabel();
				valhlflabel.setBounds(new Rectangle(px-20, py-20, 500, ph));
				valhlflabel.setText("横位置 縦位置 種別 方向 横倍    縦倍                     可変数字  最大15桁");
				editPanel.add(valhlflabel, null);
				editPanel.add(vallabel, null);
				editPanel.add(getVdata(), null);
			}else if(kindofdata.equals("NOWHLF")){
				nowlabel = new JLabel();
				nowlabel.setBounds(new Rectangle(px+200, py, 40, ph));
				nowlabel.setText("(NOW)");
				nowhlflabel = new JLabel();
				nowhlflabel.setBounds(new Rectangle(px-20, py-20, 500, ph));
				nowhlflabel.setText("横位置 縦位置 種別 方向 横倍    縦倍               日付けフォーマットyyyy mm dd HH MM SS ");
				editPanel.add(nowhlflabel, null);
				editPanel.add(nowlabel, null);
				editPanel.add(getNowformat(), null);
			}else if(kindofdata.equals("NUBHLF")){//NUBHLF=ナンバリング
				nublabel = new JLabel();
				nublabel.setBounds(new Rectangle(px+200, py, 40, ph));
				nublabel.setText("(NUB)");
				nubhlflabel = new JLabel();
				nubhlflabel.setBounds(new Rectangle(px-20, py-20, 500, ph));
				nubhlflabel.setText("横位置 縦位置 種別 方向 横倍    縦倍                 枚数   ナンバリング数字  最大9桁");
				editPanel.add(nubhlflabel, null);
				editPanel.add(nublabel, null);
				editPanel.add(getNkai(), null);
				editPanel.add(getNubsyokichi(), null);
			}else if(kindofdata.equals("TRMHLF")){
				trmlabel = new JLabel();
				trmlabel.setBounds(new Rectangle(px+200, py, 40, ph));
				trmlabel.setText("(TRM)");
				trmhlflabel = new JLabel();
				trmhlflabel.setBounds(new Rectangle(px-20, py-20, 500, ph));
				trmhlflabel.setText("横位置 縦位置 種別 方向 横倍    縦倍                  ymdH   期間   日付けフォーマット");
				editPanel.add(trmhlflabel, null);
				editPanel.add(trmlabel, null);
				editPanel.add(getTmsel(), null);
				editPanel.add(getTrmkikan(), null);
				editPanel.add(getTrmformat(), null);
			}
		}
			// Buttons are added whatever the kind, including lines with an empty kind.
			editPanel.add(getNextline(), null);
			editPanel.add(getBackline(), null);
			editPanel.add(getEditLine(), null);
			editPanel.add(getEndEdit(), null);
			editPanel.add(getDelete(), null);
			editPanel.add(getAddline(), null);
		}
		return editPanel;
	}
	/**
	 * Like each field getter below, creates the widget once and afterwards only refills it from
	 * the current line, so the same widget survives refreshes.
	 */
	private JTextField getPosyoko() {
		if (posyoko == null) {
			posyoko = new JTextField();
			posyoko.setBounds(new Rectangle(px-5, py, 20, ph));
			posyoko.setText(line.ypos);
		}else{
			posyoko.setText(line.ypos);
		}
		return posyoko;
	}
	private JTextField getPostate() {
		if (postate == null) {
			postate = new JTextField();
			postate.setBounds(new Rectangle(px+25, py, 32, ph));
			postate.setText(line.tpos);
		}else{
			postate.setText(line.tpos);
		}
		return postate;
	}
	private Choice getYokobai() {
		if (yokobai == null) {
			yokobai = new Choice();
			yokobai.addItem("1");
			yokobai.addItem("2");
			yokobai.addItem("3");
			yokobai.addItem("4");
			// Selection is by item text, so the current ybai is picked only when it is one of 1 to
			// 4.
			yokobai.select(line.ybai);
			yokobai.setBounds(new Rectangle(px+120, py, 34, ph));
		}else{
			yokobai.select(line.ybai);
		}
		return yokobai;
	}
	private Choice getTatebai() {
		if (tatebai == null) {
			tatebai = new Choice();
			tatebai.addItem("1");
			tatebai.addItem("2");
			tatebai.addItem("3");
			tatebai.addItem("4");
			tatebai.select(line.tbai);
			tatebai.setBounds(new Rectangle(px+155, py, 34, ph));
		}else{
			tatebai.select(line.tbai);
		}
		return tatebai;
	}

	private JTextField getTextdata() {
		if (textdata == null) {
			textdata = new JTextField();
			textdata.setBounds(new Rectangle(px+200, py, 300, ph));
			textdata.setText(line.imgdata);
			System.out.println("line.imadata="+line.imgdata);
		}else{
			textdata.setText(line.imgdata);
		}
		return textdata;
	}

	private JTextField getVdata() {
		if (vdata == null) {
			vdata = new JTextField();
			vdata.setBounds(new Rectangle(px+245, py, 200, ph));
			vdata.setText(line.valdata);
		}else{
			vdata.setText(line.valdata);
		}
		return vdata;
	}

	private JTextField getNowformat() {
		if (nowformat == null) {
			nowformat = new JTextField();
			nowformat.setBounds(new Rectangle(px+240, py, 200, ph));
			nowformat.setText(line.nowformat);
		}else{
			nowformat.setText(line.nowformat);
		}
		return nowformat;
	}

	private JTextField getNkai() {
		if (nkai == null) {
			nkai = new JTextField();
			nkai.setBounds(new Rectangle(px+240, py, 20, ph));
			nkai.setText(line.nubkaisuu);
		}else{
			nkai.setText(line.nubkaisuu);
		}
		return nkai;
	}

	private JTextField getNubsyokichi() {
		if (nubsyokichi == null) {
			nubsyokichi = new JTextField();
			nubsyokichi.setBounds(new Rectangle(px+270, py, 70, ph));
			nubsyokichi.setText(line.nubsyokichi);
		}else{
			nubsyokichi.setText(line.nubsyokichi);
		}
		return nubsyokichi;
	}

	/**
	 * Offers the unit letters y, m, d and H; the expiry template in the add dialog starts with y.
	 */
	private Choice getTmsel() {
		if (tmsel == null) {
			tmsel = new Choice();
			tmsel.addItem("y");
			tmsel.addItem("m");
			tmsel.addItem("d");
			tmsel.addItem("H");
			tmsel.select(line.trmymd);
			tmsel.setBounds(px+240,py,35,ph);
		}else{
			tmsel.select(line.trmymd);
		}
		return tmsel;
	}

	private JTextField getTrmkikan() {
		if (trmkikan == null) {
			trmkikan = new JTextField();
			trmkikan.setBounds(new Rectangle(px+280, py, 20, ph));
			trmkikan.setText(line.trmkikan);
		}else{
			trmkikan.setText(line.trmkikan);
		}
		return trmkikan;
	}

	private JTextField getTrmformat() {
		if (trmformat == null) {
			trmformat = new JTextField();
			trmformat.setBounds(new Rectangle(px+310, py, 170, ph));
			trmformat.setText(line.trmformat);
		}else{
			trmformat.setText(line.trmformat);
		}
		return trmformat;
	}




	/**
	 * Steps forward and wraps: with 3 lines, lcount 2 becomes 3, which equals the count, so it
	 * resets to 0.
	 */
	private JButton getNextline() {
		if (nextline == null) {
			nextline = new JButton();
			nextline.setBounds(new Rectangle(px+120, py+55, 70, ph));
			nextline.setText("Next");
			nextline.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
				lcount=lcount+1;
				if(lcount ==imgdata.getLineCnt()) lcount=0;
				System.out.println("actionPerformed()");
				reflesh();
				}
			});
		}
		return nextline;
	}

	/**
	 * Steps back and wraps: with 3 lines, lcount 0 becomes -1 and wraps to 2.
	 */
	private JButton getBackline() {
		if (backline == null) {
			backline = new JButton();
			backline.setBounds(new Rectangle(px+40, py+55, 70, ph));
			backline.setText("Back");
			backline.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
				lcount=lcount-1;
				if(lcount < 0) lcount=imgdata.getLineCnt() - 1;
				System.out.println("actionPerformed()");
				reflesh();
				}
			});
		}
		return backline;
	}

	/**
	 * Builds a new FlpLine from the widgets instead of changing line, so only what the fields show
	 * reaches the stored line.
	 */
	private JButton getEditLine() {
		if (EditLine == null) {
			EditLine = new JButton();
			EditLine.setBounds(new Rectangle(px+400, py+25, 60, ph));
			EditLine.setText("修正");
			EditLine.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					//変数名 editedline は文字の行データを作るインスタンス
					FlpLine editedline = new FlpLine();
					//editedlineにGUI上のデータを渡してやる。
					// The horizontal position is checked to 2 digits, the vertical position to 3.
					editedline.ypos=tool.checkNumString(posyoko.getText(),2);
					editedline.tpos=tool.checkNumString(postate.getText(),3);
					editedline.kind="0";   //  "0"は座標だけのデータを言う意味で。
					editedline.yort="y";
					editedline.ybai=yokobai.getSelectedItem();
					editedline.tbai=tatebai.getSelectedItem();
					// Text kinds overwrite kind with 1 or 2; the four variable kinds keep kind 0
					// and set kahen to their marker name instead.
					if(kindofdata.equals("TXTHLF")){
						editedline.kind="1";
						editedline.imgdata=tool.delcr(textdata.getText());
						System.out.println(textdata.getText());
						System.out.println("xxx");
					}else if(kindofdata.equals("TXTFLL")){
						editedline.kind="2";
						editedline.imgdata=tool.delcr(textdata.getText());
						System.out.println(textdata.getText());
						System.out.println("xxx");
					}else if(kindofdata.equals("VALHLF")){
						editedline.kahen="VAL";
						editedline.valdata=tool.delcr(vdata.getText());
						System.out.println(vdata.getText());
						System.out.println("xxx");
					}else if(kindofdata.equals("NOWHLF")){
						editedline.kahen="NOW";
						editedline.nowformat=tool.delcr(nowformat.getText());
						System.out.println(nowformat.getText());
						System.out.println("xxx");
					}else if(kindofdata.equals("NUBHLF")){
						editedline.kahen="NUB";
						// Count is checked to 2 digits, like the expiry period below.
						editedline.nubkaisuu=tool.checkNumString(nkai.getText(),2);
						System.out.println(nkai.getText());
						editedline.nubsyokichi=tool.delcr(nubsyokichi.getText());
						System.out.println(nubsyokichi.getText());
						System.out.println("xxx");
					}else if(kindofdata.equals("TRMHLF")){
						editedline.kahen="TRM";
						editedline.trmymd=tmsel.getSelectedItem();
						System.out.println(tmsel.getSelectedItem());
						editedline.trmkikan=tool.checkNumString(trmkikan.getText(),2);
						System.out.println(trmkikan.getText());
						editedline.trmformat=tool.delcr(trmformat.getText());
						System.out.println(trmformat.getText());
						System.out.println("xxx");
					}
						
				String asstrng =editedline.assembleIMGdata();
				// This replaces only the selected line in place. The refresh then re-parses it, so
				// the fields show the value as it was stored.
				// A line of no known kind gives null and stays as it was.
				if(asstrng!=null) imgdata.rewitelinedata(lcount, asstrng);
				System.out.println("lcount="+lcount+" "+asstrng);
               // The refresh re-parses the stored line at the same lcount, so the panel shows the
               // saved value.
               reflesh();
				}
			});
		}
		return EditLine;
	}

	/**
	 * Order matters: the record is rewritten at nsel before sorting because sorting may move it.
	 * Afterwards its new index is found by searching sr.recno for the record number, so the next
	 * window opens on the same record.
	 */
	private JButton getEndEdit() {
		if (EndEdit == null) {
			EndEdit = new JButton();
			EndEdit.setBounds(new Rectangle(px+400, py+55, 60, ph));
			EndEdit.setText("終了");
			EndEdit.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					System.out.println("actionPerformed()"); 
					System.out.println("nsel edit1="+nsel);
					//編集したimgdataをSelectedRecordに書き戻す
					sr.rewiteImageRec(nsel,sr.recNo(nsel),sr.recName(nsel),imgdata.getImgString());
					sr.sortSelectedData();
					nsel=sr.recno.indexOf(imgdata.recNo());  //並べ替え後の位置
					System.out.println("nsel edit2="+nsel);
					// The editor window is closed before the record window is opened.
					jFrame.dispose();
					new JFrameAplication(sr,nsel);
		 			}
				});
		}
		return EndEdit;
	}

	/**
	 * Keeps at least one line. With 3 lines and lcount 2, deleting leaves 2 lines and lcount drops
	 * to 1. Deleting the only line gives lcount -1, so a sample line is added and lcount is reset
	 * to 0.
	 */
	private JButton getDelete() {
		if (Delete == null) {
			Delete = new JButton();
			Delete.setBounds(new Rectangle(px+220, py+55, 60, ph));
			Delete.setText("削除");
			Delete.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					if(imgdata.getLineCnt()>0){
						imgdata.deleteLinedata(lcount);
						if(imgdata.getLineCnt()<=lcount){
							lcount = imgdata.getLineCnt() -1;  //カウントがなくなったら最後の行に
						}
						System.out.println("lcount"+lcount+"Deleted"+imgdata.getLineCnt()+"lcount=");
						if(lcount<0){
							System.out.println("空っぽになった1");
							lcount = 0;
							String newline=new String("000001y11");//一行サンプルデータ挿入
							imgdata.addLinedata(newline);//空っぽになったら修正データ
							reflesh();
						}else{
						reflesh();
						}
					}else{
						// A record loaded with no lines reaches this branch; a sample line is
						// added the same way so the editor has a line to show.
						System.out.println("空っぽになった2");
						lcount = 0;
						
						//空っぽなのでテストデータを入れてリフレッシュする。
						String newline=new String("000001y11");//一行サンプルデータ挿入
						imgdata.addLinedata(newline);//空っぽになったら修正データ
						reflesh();
					}
				}
			});
		}
		return Delete;
	}

	/**
	 * Opens the add dialog over the editor frame; the dialog performs the append and the refresh
	 * itself.
	 */
	private JButton getAddline() {
		if (Addline == null) {
			Addline = new JButton();
			Addline.setBounds(new Rectangle(px+300, py+55, 60, ph));
			Addline.setText("追加");
			Addline.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
				System.out.println("actionPerformed()");

				System.out.println(973);
				
				addaction =true;
				
				
				// getJFrame here also re-parses the selected line and reinstalls the content pane
				// before the dialog appears.
				AddLineDialog adl = new AddLineDialog(getJFrame(),imgdata);
				adl.setVisible(true);
				System.out.println(977);
				}
			});
		}
		return Addline;
	}

	/**
	 * Non-static inner dialog, so its create button can set the editor's lcount and call its
	 * reflesh directly. Its own jContentPane hides the editor's field of the same name.
	 */
	public class AddLineDialog extends JDialog {
		private static final long serialVersionUID = 1L;
		private JPanel jContentPane = null;
		private JLabel jLabel = null;
		private JLabel CreateLineLabel1 = null;
		private JLabel CreateLineLabel2 = null;
		private JLabel CreateLineLabel3 = null;
		private JLabel CreateLineLabel4 = null;
		private JComboBox jComboBox = null;
		private JButton jButton1 = null;
		private JButton jButton2 = null;
		private ImgLine imgline = null;
	
		/**
		 * il is the editor's imgdata as passed by the add button, so lines appended here are the
		 * ones the editor counts and shows.
		 */
		public AddLineDialog(Frame owner,ImgLine il) {
			super(owner);
			imgline =il;
			initialize();
		}
		private void initialize() {
			this.setSize(550, 265);
			this.setContentPane(getJContentPane());
			this.setTitle("CreateImageData");
		}
	
		private JPanel getJContentPane() {
			if (jContentPane == null) {
				jContentPane = new JPanel();
				jContentPane.setLayout(null);
				CreateLineLabel1 = new JLabel();
				CreateLineLabel1.setBounds(new Rectangle(15, 13, 240, 21));
				CreateLineLabel1.setFont(new Font("TimesRoman",Font.BOLD,15));
				CreateLineLabel1.setText("イメージデータ作成ウィンドウ");
				CreateLineLabel2 = new JLabel();
				CreateLineLabel2.setBounds(new Rectangle(21, 70, 373, 13));
				CreateLineLabel2.setText("作成するイメージデータの形式を選択してください");
				CreateLineLabel3 = new JLabel();
				CreateLineLabel3.setBounds(new Rectangle(21, 121, 356, 13));
				CreateLineLabel3.setText("作成ボタンを押すと新しいイメージデータが作成されます");
				CreateLineLabel4 = new JLabel();
				CreateLineLabel4.setBounds(new Rectangle(21, 146, 313, 13));
				CreateLineLabel4.setText("イメージ編集画面で必要な修正を加えてください");
				jContentPane.add(CreateLineLabel1, null);
				jContentPane.add(CreateLineLabel2, null);
				jContentPane.add(CreateLineLabel3, null);
				jContentPane.add(CreateLineLabel4, null);
				jContentPane.add(getJComboBox(), null);
				jContentPane.add(getJButton1(), null);
				jContentPane.add(getJButton2(), null);
			}
			return jContentPane;
		}
		/**
		 * Item order must match the case numbers in the create button's switch, 0 for text through
		 * 5 for expiry.
		 */
		private JComboBox getJComboBox() {
			if (jComboBox == null) {
				jComboBox = new JComboBox<Object>();
				jComboBox.setFont(new Font("Times", Font.BOLD, 12));
				jComboBox.addItem("1.半角文字");
				jComboBox.addItem("2.全角文字");
				jComboBox.addItem("3.可変数字");
				jComboBox.addItem("4.現在時刻");
				jComboBox.addItem("5.ナンバリング");
				jComboBox.addItem("6.有効期限");
				jComboBox.setBounds(new Rectangle(350, 67, 156, 21));
				// Only logs the index; the choice is read when the create button is pressed.
				jComboBox.addItemListener(new java.awt.event.ItemListener(){
					public void itemStateChanged(java.awt.event.ItemEvent e){
						System.out.println("itemStateChanged()"); 
						System.out.println(jComboBox.getSelectedIndex());
						}
					});
				}
			
			return jComboBox;
		}
		private JButton getJButton1() {
			if (jButton1 == null) {
				jButton1 = new JButton();
				jButton1.setBounds(new Rectangle(320, 175, 61, 24));
				jButton1.setText("作成");
				jButton1.addActionListener(new java.awt.event.ActionListener(){
					public void actionPerformed(java.awt.event.ActionEvent e){
					System.out.println("actionPerformed()");
					String newline=null;
					int index = 0;
					
					
					
					// Each index appends one fixed template line, which the user then corrects in
					// the edit panel; an index outside 0 to 5 falls back to the text template.
					index = jComboBox.getSelectedIndex();
					switch(index){
					case 0: newline=new String("000001y11New Line");break;//一行サンプルデータ挿入
					case 1: newline=new String("000002y11新しいイメージデータ");break;
					case 2: newline=new String("000000y11(VAL)00000000");break;
					case 3: newline=new String("000000y11(NOW)yyyy/mm/dd HH:MM:SS");break;
					case 4: newline=new String("000000y11(NUB)01,00,000000000");break;
					case 5: newline=new String("000000y11(TRM)y,01,yyyy/mm/dd HH");break;
					default:newline=new String("000001y11New Line");//一行サンプルデータ挿入
					break;
					}
					imgline.addLinedata(newline);//イメージデータに追加
					// Selects the appended line, always the last one, before refreshing; with 4
					// lines before, the new line gets index 4.
					lcount=imgdata.getLineCnt()-1;
					System.out.println(1166);
					System.out.println("lcount="+lcount);
					System.out.println("===========================================");
					reflesh();
					
// The dialog closes after the editor has redrawn around the new line.
dispose();
					}
				});
			}
			return jButton1;
		}
	
		/**
		 * Closes the dialog without touching the image lines.
		 */
		private JButton getJButton2() {
			if (jButton2 == null) {
				jButton2 = new JButton();
				jButton2.setBounds(new Rectangle(405, 175, 100, 24));
				jButton2.setText("キャンセル");
				jButton2.addActionListener(new java.awt.event.ActionListener(){
					public void actionPerformed(java.awt.event.ActionEvent e){
					System.out.println("actionPerformed()");
		        dispose();
					}
				});
			}
			return jButton2;
		}
	}


	/**
	 * Builds a SelectedRecord from inline sample text under the name fname and opens the editor on
	 * its first record, so the editor can run on its own.
	 */
	public static void main(String[] args) {
		SelectedRecord record= new SelectedRecord();
		
		record.readRecord("fname","80:011\uff8a\uff9d\uff76\uff78\uff74\uff72\uff7d\uff7311_01\n000000y11(TRM)y,05,yyyymmdd\n000021y111234567890123456789012345678901234567890\n000041y11MAX40charactersMAX40charactersMAX40chara\n000061y11,./?&gt;&lt;!|#$%&'()=~-@`{[]}*:;+_=\n000081y111234567890123456789012345678901234567890\nREND\n");
				
		new FllpImgEditor(record,0);
	}
}
