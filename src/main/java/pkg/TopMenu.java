/*
 * Installs an AWT menu bar on the given frame, with a File menu holding Open, Save and Exit
 * separated by lines.
 */
package pkg;

import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class TopMenu {
	public TopMenu(Frame x, ActionListener l){
		MenuBar menuBar = new MenuBar();
		x.setMenuBar(menuBar);
		Menu menuFile = new Menu("File");
		menuBar.add(menuFile);
		// One listener handles all three items; unless it is changed, each event's action command
		// is the item label.
		MenuItem menuOpen = new MenuItem("Open...",new MenuShortcut(KeyEvent.VK_O));
		menuFile.add(menuOpen);
		menuOpen.addActionListener(l);
		menuFile.addSeparator();
		MenuItem menuSave = new MenuItem("Save", new MenuShortcut(KeyEvent.VK_S));
		menuFile.add(menuSave);
		menuSave.addActionListener(l);
		menuFile.addSeparator();
		MenuItem menuExit = new MenuItem("Exit");
		menuFile.add(menuExit);
		menuExit.addActionListener(l);
	}
}
