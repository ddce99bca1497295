/*
 * Builds a modeless AWT error dialog that stays on top at 50,50, sized 400 by 100. It shows a bold
 * heading, the message in the centre and an OK button. The constructor shows the dialog and
 * returns at once, because Dialog(owner) is not modal. Pressing OK disposes the dialog and its
 * owner frame, so each owner can serve only one dialog.
 */
package pkg;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

class EDialog extends Dialog implements ActionListener {
	  
	  public EDialog(JFrame owner, String msg) {
	    super(owner);
	    setLayout (new BorderLayout ());
	    setBounds(new Rectangle(50,50,400,100));
	    setTitle("ERROR MESSAGE");
	    setAlwaysOnTop(true);
	    JLabel lh = new JLabel("ERROR:");
		lh.setFont(new Font("TimesRoman", Font.BOLD, 16));
	    add("North",lh);
	    JLabel l1 = new JLabel(msg);
	    l1.setFont(new Font("TimesRoman", Font.PLAIN, 12));
	    // Only the message length goes to the console; the text itself appears only in the label.
	    int cnt=msg.length();
	    System.out.println(cnt);
	    add("Center",l1);
	    JButton b1 = new JButton ( "OK"  );
	    b1.addActionListener(this);
	    add ( "South" , b1 );

	    setVisible(true);
	    
	  }

	  public void actionPerformed(ActionEvent e) {
	    // The owner is the hidden frame made for this dialog alone, so it goes too.
	    dispose();
	    getOwner().dispose();
	  }

	  

	}
