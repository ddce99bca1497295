package pkg;

import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;

public class HeaderLabel {

	/**
	 * Positions are absolute, so they hold only while the content pane has no layout manager.
	 */
	public HeaderLabel(JFrame x){
		JLabel label3=new JLabel("印字イメージ作成ソフト"	);
		label3.setFont(new java.awt.Font("TimesRoman", java.awt.Font.BOLD, 15));
		label3.setBounds(30,10,170,22);
		x.getContentPane().add(label3,null);

		JLabel label4=new JLabel("FlpImageHelper Ver.1.00"	);
		label4.setFont(new java.awt.Font("TimesRoman", java.awt.Font.BOLD, 12));
		label4.setBounds(200,10,400,22);
		x.getContentPane().add(label4,null);



		JLabel label5=new JLabel("Copyright(C) 2009 Sample Works Inc. All rights reserved. "	);
		label5.setFont(new java.awt.Font("TimesRoman", java.awt.Font.BOLD, 8));
		// Starts inside label4's box, so the version text must stay short or the two overlap.
		label5.setBounds(350,12,400,22);
		x.getContentPane().add(label5,null);
	}
}
