/*
 * Shared base for the window tests. window() and all() find shown windows by title and components
 * by type or text by walking the live AWT tree. edt runs each UI step on the Swing event thread
 * and rethrows any Exception raised there. flp writes fixture text to a temporary file in
 * Shift_JIS. Tests start the program through JFrameAplication.main and openFile, the same path as
 * the menu, and read results only from shown components or from files. Because window() skips
 * windows that are not showing, a disposed window counts as gone.
 */
package pkg;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Base of the window tests: finds the program's real windows and components among the shown
 * ones, runs Swing calls on the event thread and disposes every window after each test (dispose,
 * not close, so no window ends the JVM).
 */
public abstract class Gui {

    /**
     * Two records, 05 with a half-width katakana name and 10 named SECOND, each ended by REND and
     * a blank line; the save test needs this exact layout to come back byte for byte.
     */
    static final String TWO = "FNO:05:014ﾃｽﾄｶﾅ\n000021y11ABC\nREND\n\n"
            + "FNO:10:014SECOND\n000001y11HELLO\nREND\n\n";
    static final Color BLACK = Color.BLACK;
    /**
     * Must equal the red the program paints for failed lines, because colors() is compared with
     * equals.
     */
    static final Color RED = new Color(200, 0, 0);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    interface Action {
        void run() throws Exception;
    }

    static void edt(Action a) throws Exception {
        // A one-element array lets the lambda hand its exception out of the event thread.
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                a.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    @After
    public void disposeWindows() throws Exception {
        edt(() -> {
            // Covers every window of the JVM, dialogs and error messages included, so no test sees
            // a window left over from an earlier one.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    File flp(String text) throws Exception {
        File f = folder.newFile();
        // Shift_JIS gives the full-width and half-width katakana in the fixtures the bytes the
        // program reads.
        Files.write(f.toPath(), text.getBytes("Shift_JIS"));
        return f;
    }

    /** The shown window with this title, or null. */
    static Window window(String title) {
        for (Window w : Window.getWindows()) {
            // Only Frames and Dialogs have titles; any other window gets null and never matches.
            String t = w instanceof Frame ? ((Frame) w).getTitle()
                    : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
            if (w.isShowing() && title.equals(t)) {
                return w;
            }
        }
        return null;
    }

    static JFrameAplication main() {
        return (JFrameAplication) window("FlpImageHelper");
    }

    static boolean errorShown() {
        return window("ERROR MESSAGE") != null;
    }

    /**
     * Searches depth-first, parent before its children, in each container's component order; a
     * match that is itself a container is still searched.
     */
    static <T extends Component> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    static void click(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                // Tests call this inside edt, so the button's listeners run on the event thread;
                // only the first button with matching text is clicked.
                b.doClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static JTextField field(Container c, String text) {
        for (JTextField f : all(c, JTextField.class)) {
            if (text.equals(f.getText())) {
                return f;
            }
        }
        throw new AssertionError("no field showing " + text);
    }

    static List<String> items(Choice choice) {
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < choice.getItemCount(); i++) {
            items.add(choice.getItem(i));
        }
        return items;
    }

    static Choice records() {
        // The record list is the main window's first Choice.
        return all(main(), Choice.class).get(0);
    }

    /** Picks a File menu item as a user does: its action event goes to its listeners. */
    static void menu(String label) {
        Menu file = main().getMenuBar().getMenu(0);
        for (int i = 0; i < file.getItemCount(); i++) {
            MenuItem item = file.getItem(i);
            if (label.equals(item.getLabel())) {
                // dispatchEvent delivers the pick to the item's listeners with the item's own
                // action command, the string actionPerformed compares.
                item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED,
                        item.getActionCommand()));
            }
        }
    }

    /** Starts the program and opens the file as File > Open... does once the chooser gives it. */
    static void open(File f) throws Exception {
        edt(() -> {
            // Starts the program only when no main window is showing, so a second open goes
            // through the current main window.
            if (main() == null) {
                JFrameAplication.main(new String[0]);
            }
            main().openFile(f.getPath());
        });
    }
}
