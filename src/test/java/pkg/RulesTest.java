/*
 * Pins the rules beneath the windows: FlpLine's split of an image line into fields and back,
 * flpCheck's kind names, ImgLine's filtering of a record's lines, SelectedRecord's record list,
 * Shift_JIS reading and writing, and ToolBox's number, character and date helpers. Most tests call
 * these classes directly; the errorShown checks show which failures open an ERROR MESSAGE window
 * instead of throwing. Clock-dependent results are compared with values taken just before and just
 * after the call, so a tick in between cannot fail a test.
 */
package pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The rules the jobs rest on: line parsing, record lists, Shift_JIS files and ToolBox. */
public class RulesTest extends Gui {

    /**
     * resolveString fills the public fields, and assembleIMGdata rebuilds the line from them.
     */
    static FlpLine parse(String line) {
        FlpLine parsed = new FlpLine();
        parsed.resolveString(line);
        return parsed;
    }

    @Test
    public void flpLineParsesAndReassemblesEachKind() {
        FlpLine text = parse("012342y23全角");
        // Field widths, traced on 012342y23全角: ypos 01 (2 characters), tpos 234 (3), then kind,
        // yort, ybai and tbai at 1 each, and the rest as image data.
        assertEquals(Arrays.asList("01", "234", "2", "y", "2", "3", "全角"),
                Arrays.asList(text.ypos, text.tpos, text.kind, text.yort, text.ybai, text.tbai, text.imgdata));
        assertEquals("012342y23全角", text.assembleIMGdata());
        assertEquals("12345", parse("000040y11(VAL)12345").valdata);
        assertEquals("yyyy/mm/dd", parse("000050y11(NOW)yyyy/mm/dd").nowformat);
        FlpLine nub = parse("000060y11(NUB)02,07,000123");
        assertEquals(Arrays.asList("02", "07", "000123"), Arrays.asList(nub.nubkaisuu, nub.nubnow, nub.nubsyokichi));
        // The NUB counter value is written back as 00: 07 is parsed, 00 is reassembled.
        assertEquals("000060y11(NUB)02,00,000123", nub.assembleIMGdata());
        FlpLine trm = parse("000070y11(TRM)m,12,yyyy/mm");
        assertEquals(Arrays.asList("m", "12", "yyyy/mm"), Arrays.asList(trm.trmymd, trm.trmkikan, trm.trmformat));
        // An unclosed (VAL gives null instead of a line.
        assertNull(parse("000040y11(VAL").assembleIMGdata());
        for (String line : new String[] {"000021x11ABC", "000040y11(VAL)12345", "000050y11(NOW)yyyy/mm/dd",
                "000070y11(TRM)m,12,yyyy/mm"}) {
            // Reassembly always writes y in the yort position, so a line with x comes back with y.
            assertEquals(line.replace('x', 'y'), parse(line).assembleIMGdata());
        }
    }

    @Test
    public void flpCheckNamesEachKindAndRefusesShortAndUnknownLines() {
        // flpCheck names the line's kind (TXT, VAL, NOW, NUB, TRM) plus HLF or FLL. It answers
        // ERROR for lines that are too short or that lack their comma fields, and ??REC for an
        // unknown tag, kind 3 with half-width text, or an unclosed tag.
        String[][] answers = {{"000021y11ABC", "TXTHLF"}, {"000032y11全角", "TXTFLL"},
            {"000040y11(VAL)1", "VALHLF"}, {"000050y11(NOW)HH", "NOWHLF"}, {"000060y11(NUB)01,00,1", "NUBHLF"},
            {"000070y11(TRM)d,05,dd", "TRMHLF"}, {"00002", "ERROR"}, {"", "ERROR"}, {"000060y11(NUB)01", "ERROR"},
            {"000070y11(TRM)d,0", "ERROR"}, {"000080y11(XYZ)abc", "??REC"}, {"000083y11ABCDE", "??REC"}, {"000040y11(VAL", "??REC"}};
        for (String[] answer : answers) {
            assertEquals(answer[0], answer[1], parse(answer[0]).flpCheck());
        }
    }

    @Test
    public void imgLineKeepsOnlyImageLinesAndRebuildsTheRecord() {
        // Only 000021y11ABC survives. The kind 3 line, the line with a five-digit position and the
        // line with ybai 5 are all dropped.
        ImgLine lines = new ImgLine("07:014ﾃｽﾄ\n000021y11ABC\n000023y11BAD\n00002y11SHORT\n000021y51BAD\nREND\n");
        assertEquals("07", lines.recNo());
        assertEquals("ﾃｽﾄ", lines.recName());
        assertEquals(1, lines.getLineCnt());
        assertEquals("07:014ﾃｽﾄ\n000021y11ABC\nREND\n\n", lines.getImgString());
        ImgLine empty = new ImgLine("08:014EMPTY\nREND\n");
        // A record with no lines gets one placeholder line, 000001y11, when it is rebuilt; once
        // that line is deleted, getImgString returns null.
        assertEquals("08:014EMPTY\n000001y11\nREND\n\n", empty.getImgString());
        empty.deleteLinedata(0);
        assertEquals(null, empty.getImgString());
    }

    @Test
    public void readRecordKeepsOnlyNumberedRecordsAndSortKeepsTheListsTogether() {
        SelectedRecord sr = new SelectedRecord();
        // A record starts only at FNO: followed by two digits and a colon, so FNO:AB and FNO:1 are
        // dropped. The text before the first record (head) is dropped too, and each following line
        // belongs to the record above it.
        sr.readRecord("f.flp", "head\nFNO:20:014B\nx\nFNO:AB:014NO\nFNO:1\nFNO:03:014A\ny\n");
        assertEquals(2, sr.getreccnt());
        assertEquals(Arrays.asList("20", "B", "03", "A"), Arrays.asList(sr.recNo(0), sr.recName(0), sr.recNo(1), sr.recName(1)));
        assertEquals("FNO:20:014B\nx\nFNO:03:014A\ny\n", sr.constructFiledata());
        sr.sortSelectedData();
        // Sorting by number moves recNo, recName and selectedData together; selectedData holds the
        // record without its FNO: prefix.
        assertEquals(Arrays.asList("03", "A", "03:014A\ny\n", "20", "B", "20:014B\nx\n"), Arrays.asList(
                sr.recNo(0), sr.recName(0), sr.selectedData(0), sr.recNo(1), sr.recName(1), sr.selectedData(1)));
        SelectedRecord last = new SelectedRecord();
        // A last record with no trailing newline still gets its name.
        last.readRecord("h.flp", "FNO:07:014LAST");
        assertEquals("LAST", last.recName(0));
        assertFalse(errorShown());
        new SelectedRecord().readRecord("g.flp", "FNO:\nFNO:xx\n");
        // When every FNO: line is malformed there are no records, and readRecord shows an error.
        assertTrue(errorShown());
    }

    @Test
    public void textFilesRoundTripInShiftJisAndAMissingFileIsReported() throws Exception {
        File f = new File(folder.getRoot(), "a.flp");
        assertFalse(new TextFileWrite(f.getPath()).fileExist());
        // Writing returns OK, and the bytes on disk are the Shift_JIS encoding of the text as
        // given, spaces included.
        assertEquals("OK", new TextFileWrite(f.getPath()).writeTextFile("FNO:01:014ｶﾅ\n 全角  \n"));
        assertArrayEquals("FNO:01:014ｶﾅ\n 全角  \n".getBytes("Shift_JIS"), Files.readAllBytes(f.toPath()));
        // Reading trims each line: " 全角  " comes back as 全角.
        assertEquals("FNO:01:014ｶﾅ\n全角\n", new TextFileRead(f.getPath()).readTextFile());
        assertFalse(errorShown());
        // A missing file gives back the text file not found and shows an error, instead of
        // throwing.
        assertEquals("file not found", new TextFileRead(new File(folder.getRoot(), "none").getPath()).readTextFile());
        assertTrue(errorShown());
    }

    @Test
    public void toolBoxNumbersAndCharacterChecks() {
        ToolBox tool = new ToolBox();
        // Traced: in 12a the non-digit becomes 0, giving 120, which is padded left to 00120. 12345
        // at width 2 keeps its last digits, 45, and null at width 3 gives 000. atoInt reads 1x3 as
        // 103 the same way.
        assertEquals("00120", tool.checkNumString("12a", 5));
        assertEquals("45", tool.checkNumString("12345", 2));
        assertEquals("000", tool.checkNumString(null, 3));
        assertEquals(103, tool.atoInt("1x3"));
        // isAllHankaku2 accepts half-width katakana, including ｯ and ﾟ, while isAllHankaku rejects
        // ｱ.
        assertTrue(tool.isAllHankaku2("AZ09 ｱｯﾟ"));
        assertFalse(tool.isAllHankaku2("Aア"));
        assertFalse(tool.isAllHankaku("ｱ"));
        assertTrue(tool.isAllZenkaku("全角アイウ１"));
        assertFalse(tool.isAllZenkaku("全角A"));
        assertFalse(tool.isAllZenkaku("全ｱ"));
        // checkNumLength is true up to the given digit count: 15 digits pass and 16 fail.
        assertTrue(tool.checkNumLength("123456789012345", 15));
        assertFalse(tool.checkNumLength("1234567890123456", 15));
    }

    @Test
    public void setWeekNamesKnownDates() {
        ToolBox tool = new ToolBox();
        // Known weekdays, including the leap day 2000/2/29; 2014/1/1 being Wednesday shows that
        // months count from 1.
        assertEquals("Wed", tool.SetWeek(2014, 1, 1));
        assertEquals("Tue", tool.SetWeek(2000, 2, 29));
        assertEquals("Wed", tool.SetWeek(2000, 3, 1));
        assertEquals("Fri", tool.SetWeek(2024, 3, 1));
    }

    /**
     * Now shifted by amount units of field, formatted with SimpleDateFormat, where MM is the month
     * and mm the minutes.
     */
    static String clock(int field, int amount, String pattern) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date());
        now.add(field, amount);
        return new SimpleDateFormat(pattern).format(now.getTime());
    }

    @Test
    public void timeFormatsFollowTheClock() {
        ToolBox tool = new ToolBox();
        String before = clock(Calendar.YEAR, 0, "yyyy/MM/dd HH:mm EEE");
        // The program's own pattern letters differ: mm is the month, MM the minutes, and www the
        // weekday name.
        String now = tool.setTimeFormat("yyyy/mm/dd HH:MM www");
        String after = clock(Calendar.YEAR, 0, "yyyy/MM/dd HH:mm EEE");
        assertTrue(now, now.equals(before) || now.equals(after));
        String year = tool.setTimeFormat("yyyyy-yy");
        // In 2024, yyyyy-yy comes out as yyy20-24: the leading y letters stay, and the two-letter
        // groups take the century and year digits.
        assertTrue(year, year.equals("yyy" + before.substring(0, 2) + "-" + before.substring(2, 4))
                || year.equals("yyy" + after.substring(0, 2) + "-" + after.substring(2, 4)));
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR};
        char[] kinds = {'y', 'm', 'd', 'H'};
        for (int i = 0; i < kinds.length; i++) {
            before = clock(fields[i], 3, "yyyy/MM/dd HH:mm");
            // setTRMFormat adds 3 units of the kind named by y, m, d or H to now, giving the same
            // result as Calendar.add on the matching field.
            String moved = tool.setTRMFormat(kinds[i], 3, "yyyy/mm/dd HH:MM");
            after = clock(fields[i], 3, "yyyy/MM/dd HH:mm");
            assertTrue(moved, moved.equals(before) || moved.equals(after));
        }
    }
}
