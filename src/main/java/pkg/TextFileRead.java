/*
 * Reads a whole text file as Shift_JIS into one string, trimming each line and ending each line
 * with a newline. On an open, read or close failure, it constructs ErrorMsg and returns that
 * message text in place of the file contents. main reads one fixed path and prints the result.
 */
package pkg;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

/*
 * テキストファイル入力<br>
 *
 */
public class TextFileRead {
    private String fname;

    public TextFileRead(String filename) {
        fname = new String(filename);
    }

    public String readTextFile() {
        BufferedReader br = null;
        String sx = "";

        // オープン
        System.out.println("fread12");
        System.out.println("fbname=" + fname);
        try {

            FileInputStream fis = new FileInputStream(fname);
            InputStreamReader isr = new InputStreamReader(fis, "Shift_JIS");
            br = new BufferedReader(isr);

            String swk = null;
            System.out.println("fread20");
            // Lines are trimmed before joining, so leading and trailing blanks are lost; for
            // example, the lines "  a " and "b" give "a\nb\n", and an empty file gives "".
            swk = br.readLine();
            System.out.println("swk=" + swk);
            while (swk != null) {
                sx = sx.concat(swk.trim()).concat("\n");
                System.out.println("swk=" + swk);
                System.out.println("fread24");
                swk = br.readLine();
            }

        } catch (FileNotFoundException e) {
            new ErrorMsg("file not found");
            sx = "file not found";
        } catch (IOException e) {
            new ErrorMsg("file cannot read");
            sx = "file cannot read";
        } finally {

            // A failure to close replaces whatever was read with its own message.
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                new ErrorMsg("file cannot close");
                sx = "file cannot close";
            }
        }
        System.out.println("fread45");
        return sx;
    }

    public static void main(String[] args) {
        TextFileRead reader = new TextFileRead("c:\\aa.txt");
        String textdata = new String(reader.readTextFile());
        System.out.println(textdata);

    }

}
