/*
 * Swaps what the main window's first or second tab shows between a default panel and a newly built
 * work panel, then revalidates and repaints. tab1Changeable and tab2Changeable remember what each
 * tab currently shows, so each swap removes exactly that component. They are copied from
 * MainWindow when this class first loads, so those MainWindow fields must be set before then.
 */
package Visual;

import java.awt.Component;

public class ActivateUI {
	public static Component tab1Changeable = MainWindow.allSelectorsPane;
	public static Component tab2Changeable = MainWindow.filesPanel;
	
	public static void activateEngineWindow() {
		// Each activation builds a new window, so the one from an earlier activation is replaced
		// rather than reused.
		ControlPanel.engineWindow = new EngineWindow();
		MainWindow.tab1.remove(tab1Changeable);
		MainWindow.tab1.add(ControlPanel.engineWindow);
		// Swing does not lay out or redraw a container after add and remove on its own, so
		// revalidate and repaint are needed for the swap to show.
		MainWindow.tab1.revalidate();
		MainWindow.tab1.repaint();
		tab1Changeable = ControlPanel.engineWindow;
	}
	
	public static void restoreEngineWindow() {
		MainWindow.tab1.remove(tab1Changeable);
		MainWindow.tab1.add(MainWindow.allSelectorsPane);
		MainWindow.tab1.revalidate();
		MainWindow.tab1.repaint();
		tab1Changeable = MainWindow.allSelectorsPane;
	}

	public static void activateShooshxWindow() {
		ControlPanel.shooshxWindow = new ShooshxWindow();
		MainWindow.tab1.remove(tab1Changeable);
		MainWindow.tab1.add(ControlPanel.shooshxWindow);
		MainWindow.tab1.revalidate();
		MainWindow.tab1.repaint();
		tab1Changeable = ControlPanel.shooshxWindow;
	}
	
	public static void restoreShooshxWindow() {
		MainWindow.tab1.remove(tab1Changeable);
		MainWindow.tab1.add(MainWindow.allSelectorsPane);
		MainWindow.tab1.revalidate();
		MainWindow.tab1.repaint();
		tab1Changeable = MainWindow.allSelectorsPane;
	}

	public static void activateShooshxManager() {
		ControlPanel.shooshxManager = new ShooshxManager();
		// The manager also takes the control panel's place, so restoreShooshxManager adds
		// controlPanel back after allSelectorsPane.
		MainWindow.tab1.remove(MainWindow.controlPanel);
		MainWindow.tab1.remove(tab1Changeable);
		MainWindow.tab1.add(ControlPanel.shooshxManager);
		MainWindow.tab1.revalidate();
		MainWindow.tab1.repaint();
		tab1Changeable = ControlPanel.shooshxManager;
	}
	
	public static void restoreShooshxManager() {
		MainWindow.tab1.remove(tab1Changeable);
		MainWindow.tab1.add(MainWindow.allSelectorsPane);
		MainWindow.tab1.add(MainWindow.controlPanel);
		MainWindow.tab1.revalidate();
		MainWindow.tab1.repaint();
		tab1Changeable = MainWindow.allSelectorsPane;
	}
	
	public static void activateFileChooserChanger(int action, int type, boolean overrideOtherFiles) {
		FilesPanel.fileChooserChanger = new FileChooserChanger(action, type, overrideOtherFiles);
		MainWindow.tab2.remove(tab2Changeable);
		MainWindow.tab2.add(FilesPanel.fileChooserChanger);
		MainWindow.tab2.revalidate();
		MainWindow.tab2.repaint();
		tab2Changeable = FilesPanel.fileChooserChanger;
	}
	
	public static void restoreFileChooserChanger() {
		MainWindow.tab2.remove(tab2Changeable);
		MainWindow.tab2.add(MainWindow.filesPanel);
		MainWindow.tab2.revalidate();
		MainWindow.tab2.repaint();
		tab2Changeable = MainWindow.filesPanel;
	}
}
