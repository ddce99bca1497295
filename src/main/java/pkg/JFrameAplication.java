/*
 * Builds and runs the program's main window. The constructor stores the SelectedRecord and the
 * index to preselect, lays out labels, a Choice of records and three buttons at fixed pixel
 * positions, and then shows the window. Every button and every File menu item reports to
 * actionPerformed, which dispatches on the action command text, so each command string must match
 * a button label or menu label exactly. Open and edit do not update the shown components; they
 * replace this window with a fresh one or with the editor, built around a SelectedRecord.
 */
package pkg;

import java.awt.Choice;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Main window: lists the image records of the file held in the given SelectedRecord with record
 * sel selected. The File menu (Open..., Save, Exit) and the three buttons all come to
 * actionPerformed.
 */
public class JFrameAplication extends JFrame implements ActionListener {

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JLabel label1 = null;
    private JLabel fnamel = null;
    private JLabel label2 = null;
    private Choice imageNo = null;
    private JButton button1 = null;
    private JButton button2 = null;
    private JButton button3 = null;
    /**
     * The records shown here; the add and edit commands pass this same object on to NewDataDialog
     * and FllpImgEditor.
     */
    private SelectedRecord sr = null;
    /**
     * Index into sr's records that the Choice preselects; it is only read while the Choice is
     * built.
     */
    private int nsel;

    public JFrameAplication(SelectedRecord record, int sel) {
        sr = record;
        nsel = sel;
        // initialize runs before setVisible so the window appears with all its components already
        // added.
        initialize();
        setVisible(true);
    }

    private void initialize() {
        this.setSize(760, 240);
        // Closing the main window ends the program, as the editor's window does.
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setContentPane(getJContentPane());
        this.setTitle("FlpImageHelper");
        // Neither object is kept in a field; each is given this window when it is constructed.
        // TopMenu also receives this window as its second argument.
        new HeaderLabel(this);
        new TopMenu(this, this);
    }

    private JPanel getJContentPane() {
        if (jContentPane == null) {
            jContentPane = new JPanel();
            // With a null layout, every component is placed only by its setBounds rectangle:
            // captions sit at x=34, values at x=118, and the buttons step 160 pixels apart from
            // x=34.
            jContentPane.setLayout(null);
            label1 = new JLabel();
            label1.setBounds(new Rectangle(34, 50, 78, 19));
            label1.setText("ファイル名：");
            fnamel = new JLabel();
            fnamel.setBounds(new Rectangle(118, 50, 400, 19));
            fnamel.setText(sr.getFilename());
            label2 = new JLabel();
            label2.setBounds(new Rectangle(34, 80, 78, 19));
            label2.setText("イメージ：");
            jContentPane.add(label1, null);
            jContentPane.add(fnamel, null);
            jContentPane.add(label2, null);
            jContentPane.add(getImageNo(), null);
            jContentPane.add(getButton1(), null);
            jContentPane.add(getButton2(), null);
            jContentPane.add(getButton3(), null);
        }
        return jContentPane;
    }

    private Choice getImageNo() {
        if (imageNo == null) {
            imageNo = new Choice();
            // Adds one item per record with the text "number name", so record 05 named ABC gives
            // "05 ABC". Choice index i matches record index i in sr, which the edit command relies
            // on when it passes getSelectedIndex.
            for (int i = 0; i < sr.getreccnt(); i++) {
                imageNo.addItem(sr.recNo(i) + " " + sr.recName(i));
            }
            // The guard matters because Choice.select throws on an index out of range, which any
            // index is in an empty Choice; when records exist, nsel must lie in 0..getreccnt()-1.
            if (sr.hasRecord()) {
                imageNo.select(nsel);
            }
            imageNo.setBounds(new Rectangle(118, 80, 250, 19));
        }
        return imageNo;
    }

    private JButton getButton1() {
        if (button1 == null) {
            button1 = new JButton();
            button1.setBounds(new Rectangle(34, 125, 150, 22));
            button1.setText("新規ファイル作成");
            button1.addActionListener(this);
        }
        return button1;
    }

    private JButton getButton2() {
        if (button2 == null) {
            button2 = new JButton();
            button2.setBounds(new Rectangle(194, 125, 150, 22));
            button2.setText("イメージ追加");
            // Adding and editing need an open file with records.
            button2.setEnabled(sr.hasRecord());
            button2.addActionListener(this);
        }
        return button2;
    }

    private JButton getButton3() {
        if (button3 == null) {
            button3 = new JButton();
            button3.setBounds(new Rectangle(354, 125, 150, 22));
            button3.setText("イメージ編集");
            button3.setEnabled(sr.hasRecord());
            button3.addActionListener(this);
        }
        return button3;
    }

    public void actionPerformed(ActionEvent e) {
        String command = e.getActionCommand();
        // Every command is logged to standard output before it is dispatched.
        System.out.println("actionPerformed() " + command);
        if (command.equals("Open...")) {
            // The chooser starts in the working directory; cancelling it leaves everything
            // unchanged.
            JFileChooser chooser = new JFileChooser(".");
            if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                openFile(chooser.getSelectedFile().getPath());
            }
        } else if (command.equals("Save")) {
            // With no file open, Save does nothing. Otherwise constructFiledata rebuilds the whole
            // file text from sr, the text is written back to the same path, and the writer's
            // result string is printed.
            if (sr.hasRecord()) {
                System.out.println(new TextFileWrite(sr.getFilename())
                        .writeTextFile(sr.constructFiledata()));
            }
        } else if (command.equals("Exit")) {
            // Ends the JVM at once, without disposing any window.
            System.exit(0);
        } else if (command.equals("新規ファイル作成")) {
            // NewDataDialog opens the next main window and closes this one.
            new NewDataDialog(this, null).setVisible(true);
        } else if (command.equals("イメージ追加")) {
            // The same dialog as the new-file button, but given sr instead of null, so it adds a
            // record to the open file.
            new NewDataDialog(this, sr).setVisible(true);
        } else if (command.equals("イメージ編集")) {
            // The editor's 終了 opens a new main window.
            new FllpImgEditor(sr, imageNo.getSelectedIndex());
            // dispose does not send a window-closing event, so EXIT_ON_CLOSE does not fire and the
            // program keeps running in the editor.
            dispose();
        }
    }

    /**
     * What Open... runs once the chooser has given a path. A file without records gets
     * readRecord's error message and this window stays as it was.
     */
    void openFile(String path) {
        // The file is read into a fresh SelectedRecord, so a failed open leaves sr and this window
        // untouched.
        SelectedRecord record = new SelectedRecord();
        record.readRecord(path, new TextFileRead(path).readTextFile());
        if (record.hasRecord()) {
            // On success a new window opens with the first record selected, and only then is this
            // one dropped.
            new JFrameAplication(record, 0);
            dispose();
        }
    }

    public static void main(String[] args) {
        // No file is open yet.
        new JFrameAplication(new SelectedRecord(), 0);
    }
}
