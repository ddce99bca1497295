/*
 * Dialog that adds one image record, either to a new record set with a fixed default file name or
 * to an existing SelectedRecord passed in by the caller. Building the content pane picks the mode
 * once, fills the number chooser with the two-digit numbers 01 to 99 that are not already used,
 * and wires two buttons. The create button checks the text built from the chosen number and the
 * typed name, appends it to the shared SelectedRecord, opens a JFrameAplication on the new record,
 * and disposes both the owner frame and this dialog. The cancel button only disposes the dialog.
 */
package pkg;

import java.awt.Choice;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NewDataDialog extends JDialog {

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel label1 = null;
    private JLabel fnamel = null;
    private JLabel message1 = null;
    private JLabel label2 = null;
    private Choice imageNo = null;
    private JLabel label3 = null;
    private JTextField imageName = null;
    private JButton button1 = null;
    private JButton button2 = null;
    /**
     * Owner frame, kept so that a successful create can dispose it along with this dialog.
     */
    private JFrame fr = null;
    /**
     * Record set the dialog adds to; null means a new set is made on create, and the same object
     * is then handed on to JFrameAplication.
     */
    private SelectedRecord sr = null;
    private String datano = null;
    /**
     * File name given to the record set on create; it is set while the content pane is built.
     */
    private String filename = null;
    private String imgfata = null;
    private String errormessage = "";


    /**
     * @param owner
     */
    public NewDataDialog(JFrame owner,SelectedRecord record) {
		super(owner);
		// sr must be set before initialize, because the pane and the number chooser read it to
		// pick the mode and to skip used numbers.
		sr = record;
		fr = owner;
		if (jContentPane != null) {
			jContentPane.removeAll();
		}
		initialize();
		System.out.println(111);
		System.out.println(sr);
    }

    /**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        this.setSize(350, 211);
        this.setContentPane(getJContentPane());
        this.setTitle("MakeNewFile");
    }

    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Components are created only once, but the texts and mode below are set, and all
        // components added, on every call.
        if (jContentPane == null) {
            jContentPane = new JPanel();
            jContentPane.setLayout(null);
            label3 = new JLabel();
            label3.setBounds(new Rectangle(34, 81, 297, 13));
            label2 = new JLabel();
            label2.setBounds(new Rectangle(33, 55, 90, 13));
            message1 = new JLabel();
            message1.setBounds(new Rectangle(17, 9, 300, 13));
            fnamel = new JLabel();
            fnamel.setBounds(new Rectangle(118, 32, 219, 13));
            label1 = new JLabel();
            label1.setBounds(new Rectangle(34, 32, 78, 13));
        }
        label3.setText("イメージ名　半角英数カナ(最大15文字)");
        label2.setText("イメージ番号：");
        label1.setText("ファイル名：");

        // The mode is chosen once here; filename is the file name that the records take when the
        // new record is created.
        if (sr == null) {
            message1.setText("新しいファイルを作成します");
            fnamel.setText("newdata.flp");
            filename = "newdata.flp";
        } else {
            message1.setText("イメージデータを追加します");
            fnamel.setText(sr.fname);
            filename = sr.fname;
        }

        jContentPane.add(label1, null);
        jContentPane.add(fnamel, null);
        jContentPane.add(message1, null);
        jContentPane.add(label2, null);
        jContentPane.add(getImageNo(), null);
        jContentPane.add(label3, null);
        jContentPane.add(getImageName(), null);
        jContentPane.add(getButton1(), null);
        jContentPane.add(getButton2(), null);
        return jContentPane;
    }

    /**
     * This method initializes imageNo
     * 
     * @return java.awt.Choice
     */
    private Choice getImageNo() {
        // Lists 01 to 99 (for example, i = 7 gives "07"), leaving out any number equal to one of
        // the first selectedcnt record numbers of sr; with sr null, all 99 are offered.
        if (imageNo == null) {
            imageNo = new Choice();
            for (int i = 1; i < 100; i++) {
                boolean sw = true;
                String ai = new String(String.valueOf(i));
                if (i < 10) {
                    ai = new String("0").concat(ai);
                }
                if (sr != null) {
                    // Uses the cached selectedcnt rather than the list size, so the count is the
                    // one from the last readRecord or getreccnt call.
                    for (int j = 0; j < sr.selectedcnt; j++) {
                        if (sr.recNo(j).equals(ai)) {
                            sw = false;
                            break;
                        }
                    }
                }
                if (sw) {
                    imageNo.addItem(ai);
                }
            }
            imageNo.setBounds(new Rectangle(125, 53, 46, 19));
        }
        return imageNo;
    }

    /**
     * This method initializes imageName
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getImageName() {
        if (imageName == null) {
            imageName = new JTextField();
            imageName.setBounds(new Rectangle(33, 103, 250, 19));
        }
        return imageName;
    }

    /**
     * This method initializes button1
     * 
     * @return javax.swing.JButton
     */
    private JButton getButton1() {
        if (button1 == null) {
            button1 = new JButton();
            button1.setBounds(new Rectangle(97, 139, 82, 19));
            button1.setText("作成");
            button1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    System.out.println("actionPerformed()");

                    // A new record set is created only on a create in new-file mode, and it
                    // receives filename below.
                    if (sr == null) {
                        sr = new SelectedRecord();
                    }

                    ToolBox tool = new ToolBox();

                    // The record text has the layout readRecord accepts after splitting on FNO: a
                    // two-digit number, ":014", the name from index 6, then a newline. For
                    // example, number 03 and name ABC give "03:014ABC\n", so its length is the
                    // name length plus 7.
                    String imgdata = new String(
                            imageNo.getSelectedItem() + ":014"
                                    + imageName.getText() + "\n");
                    // If either check fails, the dialog stays open and nothing is added; both
                    // checks run on the whole record text, not only on the name.
                    if (!tool.isAllHankaku2(imgdata)) {
                        errormessage = ":半角文字のみ入力可能です";
                        new ErrorMsg(errormessage);
                    }else if(!tool.checkNumLength(imgdata,22)) {
                        errormessage = ":イメージ名は最大15文字です";
                        new ErrorMsg(errormessage);
                    }else {
                        sr.addImageRec(imageNo.getSelectedItem(),
                                imageName.getText(), imgdata);
                        // Both the field and setFilename are set; setFilename stores its own new
                        // String copy.
                        sr.fname = filename;
                        sr.setFilename(filename);
                        // getreccnt recounts from the data list, so after the append it returns
                        // the new size, and minus one is the index of the record just added.
                        new JFrameAplication(sr,sr.getreccnt()-1);
                        // The owner frame closes only on a successful create; cancel leaves it
                        // open.
                        fr.dispose();
                        dispose();
                    }
                }
            });
        }
        return button1;
    }

    /**
     * This method initializes button2
     * 
     * @return javax.swing.JButton
     */
    private JButton getButton2() {
        if (button2 == null) {
            button2 = new JButton();
            button2.setBounds(new Rectangle(187, 138, 100, 20));
            button2.setText("キャンセル");
            button2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    System.out.println("actionPerformed()");
                    // Cancel adds nothing and leaves the owner frame and any passed record set
                    // unchanged.
                    dispose();
                }
            });
        }
        return button2;
    }

}
