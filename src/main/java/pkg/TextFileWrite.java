/*
 * Writes a string to a file as Shift_JIS, replacing any existing content, and reports the outcome
 * as a string. It returns "OK" when both the write and the close succeed; otherwise it constructs
 * ErrorMsg and returns the failure message. fileExist lets a caller check beforehand, and main
 * uses it only to choose which line to print.
 */
package pkg;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/*
 * テキストファイル出力<br>
 *
 */
public class TextFileWrite {
    private String fname;

    public TextFileWrite(String filename) {
        fname = new String(filename);
    }

    public boolean fileExist() {
        File file = new File(fname);

        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    public String writeTextFile(String data) {
        BufferedWriter bwriter = null;
        // Marks a write failure so that the finally block does not overwrite its message with
        // "OK".
        boolean sw = true;
        String sx = null;

        // オープン
        try {

            FileOutputStream fos = new FileOutputStream(fname);
            OutputStreamWriter osw = new OutputStreamWriter(fos, "Shift_JIS");
            bwriter = new BufferedWriter(osw);
            bwriter.write(data);
        } catch (IOException e) {
            new ErrorMsg("file cannot write");
            sw = false;
            sx = "file cannot write";
        } finally {

            try {
                if (bwriter != null) {
                    bwriter.close();
                }
                // Reached only after a successful close, so "OK" means both the write and the
                // close worked.
                if (sw) {
                    sx = "OK";
                }
            } catch (IOException e) {
                new ErrorMsg("file cannot close");
                sw = false;
                sx = "file cannot close";
            }
        }
        return sx;
    }

    public static void main(String[] args) {

        TextFileWrite writer = new TextFileWrite("c:\\aba");
        // Both branches write the same data, and FileOutputStream replaces an existing file, so
        // existence changes only the printed message.
        if (writer.fileExist()) {
            writer.writeTextFile("sasasasasasasasasa");
            System.out.println("file rewited");
        } else {
            writer.writeTextFile("sasasasasasasasasa");
            System.out.println("new file write");
        }

    }
}
