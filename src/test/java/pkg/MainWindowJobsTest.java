/*
 * Exercises the main window's jobs end to end on its real components: starting, opening a file,
 * saving, making a new file, adding a record, and going to the editor and back. Each test reads
 * its outcome only from what is shown (the record Choice, labels, error windows) or from the file
 * on disk. These actions replace one window with another, so the helpers look the main window up
 * again by title instead of keeping a reference.
 */
package pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Choice;
import java.awt.Menu;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

/** Jobs 1-3, 5-7 and 13 of the main window, driven through its real buttons, choices and menu. */
public class MainWindowJobsTest extends Gui {

    @Test
    public void startOpensTheMainWindowWithItsFileMenu() throws Exception {
        edt(() -> JFrameAplication.main(new String[0]));
        assertNotNull(main());
        Menu file = main().getMenuBar().getMenu(0);
        // Indices 0, 2 and 4 carry the three commands.
        assertEquals("Open...", file.getItem(0).getLabel());
        assertEquals("Save", file.getItem(2).getLabel());
        assertEquals("Exit", file.getItem(4).getLabel());
        // No file is open, so the record list is empty.
        assertEquals(0, records().getItemCount());
    }

    @Test
    public void openListsTheFilesRecords() throws Exception {
        open(flp(TWO));
        // Items read "number name", in file order.
        assertEquals(Arrays.asList("05 ﾃｽﾄｶﾅ", "10 SECOND"), items(records()));
        assertFalse(errorShown());
    }

    @Test
    public void openingAFileWithoutRecordsShowsAnErrorAndKeepsTheWindow() throws Exception {
        open(flp("no image records here\n"));
        assertTrue(errorShown());
        Window error = window("ERROR MESSAGE");
        edt(() -> click(error, "OK"));
        // The check is on the error dialog's owner, not the main window: once OK is pressed, the
        // owner is no longer displayable, while the main window keeps its empty list.
        assertFalse(error.getOwner().isDisplayable());
        assertEquals(0, records().getItemCount());
    }

    @Test
    public void saveWritesTheRecordsBackAndReopeningGivesThem() throws Exception {
        File f = flp(TWO);
        byte[] before = Files.readAllBytes(f.toPath());
        open(f);
        // Deleting the file first shows that Save writes a new file rather than leaving the old
        // bytes in place.
        assertTrue(f.delete());
        edt(() -> menu("Save"));
        // The bytes are equal: reading the file and then calling constructFiledata reproduces TWO
        // exactly, in Shift_JIS.
        assertArrayEquals(before, Files.readAllBytes(f.toPath()));
        open(f);
        assertEquals(Arrays.asList("05 ﾃｽﾄｶﾅ", "10 SECOND"), items(records()));
    }

    @Test
    public void newFileMakesNewdataWithItsFirstRecordAndRefusesAFullWidthName() throws Exception {
        edt(() -> JFrameAplication.main(new String[0]));
        edt(() -> click(main(), "新規ファイル作成"));
        Window dialog = window("MakeNewFile");
        edt(() -> {
            // A full-width name is refused: an error shows, and the dialog stays open with the
            // text kept.
            field(dialog, "").setText("テスト");
            click(dialog, "作成");
        });
        assertTrue(errorShown());
        assertTrue(dialog.isShowing());
        edt(() -> {
            field(dialog, "テスト").setText("ｼﾝｷ");
            click(dialog, "作成");
        });
        assertFalse(dialog.isShowing());
        // A half-width katakana name is accepted; the new file gets record 01 and the label shows
        // newdata.flp.
        assertEquals(Arrays.asList("01 ｼﾝｷ"), items(records()));
        boolean named = false;
        for (JLabel label : all(main(), JLabel.class)) {
            named |= "newdata.flp".equals(label.getText());
        }
        assertTrue(named);
    }

    @Test
    public void addOffersOnlyFreeNumbersAndListsTheNewRecord() throws Exception {
        open(flp(TWO));
        edt(() -> click(main(), "イメージ追加"));
        Window dialog = window("MakeNewFile");
        Choice numbers = all(dialog, Choice.class).get(0);
        List<String> offered = items(numbers);
        assertEquals(97, offered.size());
        assertFalse(offered.contains("05") || offered.contains("10"));
        edt(() -> {
            numbers.select("07");
            field(dialog, "").setText("ADD");
            click(dialog, "作成");
        });
        // The new record is appended at the end of the list, not placed in number order, and it is
        // selected.
        assertEquals(Arrays.asList("05 ﾃｽﾄｶﾅ", "10 SECOND", "07 ADD"), items(records()));
        assertEquals("07 ADD", records().getSelectedItem());
    }

    @Test
    public void editOpensTheEditorOnTheSelectedRecord() throws Exception {
        open(flp(TWO));
        edt(() -> {
            // Choice index 1 is record 10; after the editor opens, the main window is gone and the
            // editor shows the record's name, SECOND.
            records().select(1);
            click(main(), "イメージ編集");
        });
        assertNull(main());
        Window editor = window("ImageEditor");
        boolean shown = false;
        for (JLabel label : all(editor, JLabel.class)) {
            shown |= "SECOND".equals(label.getText());
        }
        assertTrue(shown);
    }

    @Test
    public void endWritesTheRecordBackSortedAndReturnsToTheMainWindow() throws Exception {
        // The records are out of number order in the file: 10 comes before 05.
        File f = flp("FNO:10:014SECOND\n000001y11HELLO\nREND\n\nFNO:05:014FIRST\n000021y11ABC\nREND\n\n");
        open(f);
        edt(() -> click(main(), "イメージ編集"));
        Window editor = window("ImageEditor");
        edt(() -> {
            field(editor, "HELLO").setText("XYZ");
            click(editor, "修正");
            click(editor, "終了");
        });
        assertFalse(editor.isShowing());
        // On the new main window, the edited record is still the selected one.
        assertEquals("10 SECOND", records().getSelectedItem());
        edt(() -> menu("Save"));
        // After 終了 and Save, the file lists 05 before 10, and record 10's line now reads XYZ: the
        // record is written back in sorted order.
        assertEquals("FNO:05:014FIRST\n000021y11ABC\nREND\n\nFNO:10:014SECOND\n000001y11XYZ\nREND\n\n",
                new String(Files.readAllBytes(f.toPath()), "Shift_JIS"));
    }
}
