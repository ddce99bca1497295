/*
 * Holds image records as three parallel lists (record number, name and full record text), where
 * index i of each list belongs to the same record. readRecord parses text split on the FNO:
 * marker, the add and rewrite methods append, sortSelectedData reorders by number, and
 * constructFiledata joins the records back into file text with FNO: before each. selectedcnt is a
 * cached count that only readRecord and getreccnt refresh, so code that reads it directly after an
 * add sees the old count until getreccnt runs.
 */
package pkg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectedRecord {
    /**
     * Record text without its FNO: prefix, for example "01:014ABC\n".
     */
    List selecteddata = new ArrayList();
    List recno = new ArrayList();
    List recname = new ArrayList();
    String fname;
    int selectedcnt;

    public void readRecord(String filename, String stream) {

        fname = new String(filename);
        String[] strwk;
        int cnt;
        int i;
        selectedcnt = 0;

        if (!stream.equals(null) && !stream.equals("")) {
            // For example, "FNO:01:014ABC\nFNO:02:014DEF\n" splits into "", "01:014ABC\n" and
            // "02:014DEF\n"; the empty leading piece fails the length test, which gives numbers 01
            // and 02 and names ABC and DEF.
            strwk = stream.split("FNO:");
            cnt = strwk.length;

            if (cnt > 0) {
                for (i = 0; i < cnt; i++) {
                    if (strwk[i].length() > 6) {
                        String strwkwk = new String(strwk[i].substring(0, 6));
                        // Keeps only pieces that start with two digits and a colon; any other text
                        // between markers is dropped.
                        if (strwkwk.matches("^[0-9][0-9]:.*")) {
                            selecteddata.add(strwk[i]);
                        }
                    }
                }
                selectedcnt = selecteddata.size();
                if (selectedcnt > 0) {
                    for (i = 0; i < selectedcnt; i++) {
                        String swk = new String((String) selecteddata.get(i));
                        recno.add(swk.substring(0, 2));
                        // The name runs from index 6 to the first newline, or to the end of a
                        // last record that has none.
                        recname.add(swk.substring(6, (swk + "\n").indexOf('\n')));
                    }
                }else {
                    // When no piece is valid, all three lists end up empty, so hasRecord then
                    // returns false.
                    new ErrorMsg(fname + "イメージデータが含まれていません");
                    selecteddata.clear();
                    recno.clear();
                    recname.clear();
                }

            }
        }
    }

    public boolean hasRecord() {
        if (recno.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    public String getFilename() {
        return fname;
    }

    public void setFilename(String name) {
        fname = new String(name);
    }

    public int getreccnt() {
        // Recomputed from the data list on each call, which also refreshes the cached count that
        // other code reads directly.
        selectedcnt = selecteddata.size();
        return selectedcnt;
    }

    public String recNo(int i) {
        return (String) recno.get(i);
    }

    public String recName(int i) {
        return (String) recname.get(i);
    }

    public String selectedData(int i) {
        return (String) selecteddata.get(i);
    }

    public void sortSelectedData() {
        List recnowk = new ArrayList();
        List recnamewk = new ArrayList();
        List selecteddatawk = new ArrayList();
        int i;
        // Sorts number strings, which matches numeric order as long as numbers are two zero-padded
        // digits; for example, ["05","01"] becomes ["01","05"].
        for (i = 0; i < selectedcnt; i++) {
            recnowk.add(recno.get(i));
        }
        Collections.sort(recnowk);
        int j = 0;
        for (i = 0; i < selectedcnt; i++) {
            // Each match is removed from the originals, so when two records share a number,
            // indexOf finds the next one and no record is taken twice.
            j = recno.indexOf(recnowk.get(i));
            recnamewk.add(recname.get(j));
            selecteddatawk.add(selecteddata.get(j));
            recno.remove(j);
            recname.remove(j);
            selecteddata.remove(j);
        }
        recno.clear();
        recname.clear();
        selecteddata.clear();
        for (i = 0; i < recnowk.size(); i++) {
            recno.add(recnowk.get(i));
            recname.add(recnamewk.get(i));
            selecteddata.add(selecteddatawk.get(i));
        }
    }

    public void rewiteImageRec(int index, String no, String name, String data) {
        // The replacement is appended, so the record moves from index to the end of the lists;
        // sortSelectedData puts the lists back in number order.
        recno.remove(index);
        recname.remove(index);
        selecteddata.remove(index);
        recno.add(no);
        recname.add(name);
        selecteddata.add(data);
        System.out.println("Sr selected=" + selecteddata.get(index));
    }

    public void addImageRec(String no, String name, String data) {
        recno.add(no);
        recname.add(name);
        selecteddata.add(data);
    }

    public String constructFiledata() {
        String filedata = new String("");
        // Records built by the dialog already end with a newline, so each lands on its own line;
        // for example, two records give "FNO:01:014ABC\nFNO:02:014DEF\n".
        for (int i = 0; i < this.getreccnt(); i++) {
            String stwk = new String("FNO:" + selecteddata.get(i));
            System.out.println("stwk=" + stwk + "i=" + i);
            filedata = filedata.concat(stwk);
            System.out.println("filedata=" + filedata);
        }
        return filedata;
    }
}
