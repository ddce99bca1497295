/*
 * Drives the image editor through a real FllpImgEditor opened on a one-record file, and reads back
 * what it draws. Each preview line is a MyTextPanel whose data carries the line's text, position
 * and colour. The selected line is the one drawn BLACK, so selected() finds the selection by
 * colour alone; other lines are grey, or RED when their check fails. Every Swing step runs on the
 * event thread through edt, and the base class disposes all windows after each test.
 */
package pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Window;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

/** Jobs 8-12: the image editor's preview and buttons, driven through its real window. */
public class EditorJobsTest extends Gui {

    /**
     * Matches the editor's yyyy/mm/dd output; in java.time, MM is the month.
     */
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");

    /** Opens the editor on one record, as the main window's edit button does. */
    static Window editor(String lines) throws Exception {
        SelectedRecord sr = new SelectedRecord();
        // Wraps the given lines in a record numbered 80 named TEST, followed by REND and a blank
        // line; the editor is opened on record index 0.
        sr.readRecord("t.flp", "FNO:80:014TEST\n" + lines + "REND\n\n");
        edt(() -> new FllpImgEditor(sr, 0));
        return window("ImageEditor");
    }

    /** The preview's drawn lines, in line order. */
    static List<MyTextPanelData> preview() {
        List<MyTextPanelData> lines = new ArrayList<MyTextPanelData>();
        // all walks the component tree depth-first in add order, so the list follows the editor's
        // line order.
        for (MyTextPanel panel : all(window("ImageEditor"), MyTextPanel.class)) {
            lines.add(panel.data);
        }
        return lines;
    }

    static List<Color> colors() {
        List<Color> colors = new ArrayList<Color>();
        for (MyTextPanelData line : preview()) {
            colors.add(line.clor);
        }
        return colors;
    }

    /**
     * Returns -1 when no line is black.
     */
    static int selected() {
        return colors().indexOf(BLACK);
    }

    @Test
    public void previewDrawsEveryLineWithTheSelectedOneBlack() throws Exception {
        // The date is taken both before and after the editor opens, so a run that crosses midnight
        // passes with either date.
        String today = LocalDate.now().format(DAY);
        Window editor = editor("000021y11ABC\n000032y11全角\n000040y11(VAL)12345\n"
                + "000050y11(NOW)yyyy/mm/dd\n000060y11(NUB)01,00,000123\n000070y11(TRM)d,05,yyyy/mm/dd\n");
        String later = LocalDate.now().format(DAY);
        List<String> shown = new ArrayList<String>();
        for (MyTextPanelData line : preview()) {
            shown.add(line.msg);
        }
        // Plain, full-width and (VAL) lines show their text as is. (NUB) with start value 000123
        // shows 000123, and (TRM) d,05 shows the date five days ahead.
        assertEquals(Arrays.asList("ABC", "全角", "12345"), shown.subList(0, 3));
        assertTrue(shown.get(3).equals(today) || shown.get(3).equals(later));
        assertEquals("000123", shown.get(4));
        assertTrue(shown.get(5).equals(LocalDate.parse(today, DAY).plusDays(5).format(DAY))
                || shown.get(5).equals(LocalDate.parse(later, DAY).plusDays(5).format(DAY)));
        Color grey = new Color(180, 180, 180);
        assertEquals(Arrays.asList(BLACK, grey, grey, grey, grey, grey), colors());
        // From 000021: the first two digits, 00, give posyoko 0, and the next three, 002, give
        // postate 2.
        assertEquals(0, preview().get(0).posyoko);
        assertEquals(2, preview().get(0).postate);
        assertFalse(errorShown());
        assertTrue(editor.isShowing());
    }

    @Test
    public void previewDrawsEachLineThatFailsItsCheckRed() throws Exception {
        editor("000021y11OK\n000032y11ABC\n000041y11全角\n000050y11(VAL)1234567890123456\n"
                + "000060y11(VAL)123456789012345\n000070y11(NUB)01,00,1234567890\n000080y11(NUB)01,00,123456789\n");
        Color grey = new Color(180, 180, 180);
        // Line by line: OK is selected, so black. ABC (kind 2, half-width), 全角 (kind 1,
        // full-width), the 16-digit VAL and the 10-digit NUB fail and are red. The 15-digit VAL
        // and the 9-digit NUB pass and stay grey. One red line is enough to open the error window.
        assertEquals(Arrays.asList(BLACK, RED, RED, RED, grey, RED, grey), colors());
        assertTrue(errorShown());
        ImgPrint print = new ImgPrint();
        // A failing line is drawn first and a passing one second; the second must still come out
        // black, so a failure does not carry over between imgPrint calls.
        print.imgPrint("000032y11ABC");
        assertEquals(BLACK, ((MyTextPanel) print.imgPrint("000021y11OK")).data.clor);
    }

    @Test
    public void nextAndBackMoveTheSelectionAndWrap() throws Exception {
        Window editor = editor("000021y11A\n000041y11B\n000061y11C\n");
        // Back from the first of three lines wraps to the last (index 2), and Next from the last
        // wraps to 0.
        edt(() -> click(editor, "Back"));
        assertEquals(2, selected());
        edt(() -> click(editor, "Next"));
        assertEquals(0, selected());
        edt(() -> click(editor, "Next"));
        assertEquals(1, selected());
    }

    @Test
    public void fixPacksTheFieldsIntoTheSelectedLine() throws Exception {
        Window editor = editor("000021y11ABC\n000041y11DEF\n000040y11(VAL\n");
        edt(() -> {
            field(editor, "ABC").setText("XYZ");
            // The field showing 00 holds the first line's two-digit position; the 3 typed here
            // becomes posyoko 3 and is shown back zero-padded as 03.
            field(editor, "00").setText("3");
            click(editor, "修正");
        });
        MyTextPanelData line = preview().get(0);
        assertEquals("XYZ", line.msg);
        assertEquals(3, line.posyoko);
        assertEquals("DEF", preview().get(1).msg);
        assertEquals("03", field(editor, "03").getText());
        edt(() -> {
            // Back wraps to the third line, 000040y11(VAL, whose assembleIMGdata is null. After 修正
            // its fields still show (004 is its three-digit position), and the preview keeps only
            // the two lines that assemble.
            click(editor, "Back");
            click(editor, "修正");
        });
        assertEquals("004", field(editor, "004").getText());
        assertEquals(2, preview().size());
    }

    @Test
    public void deleteRemovesTheLineAndTheLastOneLeavesAPlaceholder() throws Exception {
        Window editor = editor("000021y11ABC\n000041y11DEF\n");
        // The first click deletes the selected first line, leaving DEF; the second deletes the
        // only line left, which leaves one empty line rather than none.
        edt(() -> click(editor, "削除"));
        assertEquals(1, preview().size());
        assertEquals("DEF", preview().get(0).msg);
        edt(() -> click(editor, "削除"));
        assertEquals(1, preview().size());
        assertEquals("", preview().get(0).msg);
    }

    @Test
    public void addAppendsATemplateLineOfEachKindAndCancelAddsNone() throws Exception {
        Window editor = editor("000021y11ABC\n");
        // Expected text of the new line for each dialog kind index 0-5. A null entry marks a date
        // kind, whose text must start with the current century: in 2024, 2024/100 gives "20".
        String[] expected = {"New Line", "新しいイメージデータ", "00000000", null, "000000000", null};
        for (int kind = 0; kind < 6; kind++) {
            edt(() -> click(editor, "追加"));
            Window dialog = window("CreateImageData");
            // Copies the loop variable into an effectively final local so the lambda can capture
            // it.
            int index = kind;
            edt(() -> {
                all(dialog, JComboBox.class).get(0).setSelectedIndex(index);
                click(dialog, "作成");
            });
            // Each add appends after the existing lines and selects the new one: after the first
            // add there are 2 lines and index 1 is black.
            assertEquals(kind + 2, preview().size());
            assertEquals(kind + 1, selected());
            String msg = preview().get(kind + 1).msg;
            assertTrue(msg, expected[kind] == null ? msg.startsWith(LocalDate.now().getYear() / 100 + "")
                    : expected[kind].equals(msg));
        }
        edt(() -> click(editor, "追加"));
        Window dialog = window("CreateImageData");
        edt(() -> click(dialog, "キャンセル"));
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without adding, so the count stays at 1 + 6 lines.
        assertEquals(7, preview().size());
        assertFalse(errorShown());
    }
}
