/*
 * Drives the engine window end to end from the Codes tab. setUp writes two survivors, one as raw
 * bytes and one as text, and a text zombie, then adds all three to the selection. Each test opens
 * the engine window from the control panel. The tests check three things: a manual start copies
 * the chosen codes into res/corewars8086 and lists them in the engine's frame; an automated start
 * with an empty wars field only shows a message; and an automated run prints scores, then empties
 * the engine folders and scores.csv, twice in a row.
 */
package Visual;

import static Visual.Workspace.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import DalviLor.EngineLoader;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class EngineTest {

	@Before
	public void setUp() throws Exception {
		prepare();
		Files.write(Paths.get("codes/survivors/p1"), new byte[] {(byte) 0x90, (byte) 0x90, (byte) 0x90});
		write("codes/survivors/p2.asm", "nop\nnop\n");
		write("codes/zombies/z.asm", "nop\n");
		openMainWindow();
		click(button(card(AllSelectorsPane.survivorsPanel, "p1"), "Add"));
		click(button(card(AllSelectorsPane.survivorsPanel, "p2"), "Add"));
		click(button(card(AllSelectorsPane.zombiesPanel, "z"), "Add"));
	}

	static EngineWindow openEngineWindow() throws Exception {
		click(field(MainWindow.controlPanel, "runEngine"));
		// The engine window takes index 1 of the Codes tab, the place the selectors pane holds
		// otherwise.
		assertEquals(ControlPanel.engineWindow, MainWindow.tab1.getComponent(1));
		return ControlPanel.engineWindow;
	}

	static String engineShows() throws Exception {
		// An empty task on the event thread returns only after events queued before it, such as
		// showing the engine's frame, have run.
		onEdt(() -> { });
		// The engine's frame is found among all open frames by its title, and its text comes from
		// the first component of its content pane.
		for (Frame frame : Frame.getFrames())
			if (frame.getTitle().contains("engine (stand-in)")) return ((JTextArea) ((JFrame) frame).getContentPane().getComponent(0)).getText();
		throw new AssertionError("no engine window");
	}

	static String[] engineFiles() {
		String[] names = new File("res/corewars8086/survivors").list();
		Arrays.sort(names);
		return names;
	}

	@Test
	public void manualStartReadiesTheSelectedCodesAndOpensTheEngine() throws Exception {
		click(field(openEngineWindow(), "cancel"));
		assertEquals(MainWindow.allSelectorsPane, MainWindow.tab1.getComponent(1));

		click(field(openEngineWindow(), "start"));
		// Each survivor is written under its name without extension, so the sorted listing is p1
		// then p2.
		assertArrayEquals(new String[] {"p1", "p2"}, engineFiles());
		// The zombie's one text line becomes a one-byte file named z.
		assertEquals(1, new File("res/corewars8086/zombies/z").length());
		assertTrue(engineShows().contains("Survivors:\np1\np2\n\nZombies:\nz\n"));
		assertEquals(MainWindow.allSelectorsPane, MainWindow.tab1.getComponent(1));
	}

	@Test
	public void anAutomatedStartWithoutNumbersSaysSoAndStartsNothing() throws Exception {
		EngineWindow window = openEngineWindow();
		click(field(window, "autoBox"));
		// Clearing the loader first lets the assertNull below prove that this start made none.
		ControlPanel.engineLoader = null;
		// With no wars number, Start shows a modal message, so the click goes through dialogAfter.
		JDialog message = dialogAfter(field(window, "start"));
		assertEquals("Wrong Input", message.getTitle());
		onEdt(message::dispose);
		assertNull(ControlPanel.engineLoader);
		assertEquals(window, MainWindow.tab1.getComponent(1));
	}

	@Test
	public void automatedWarPrintsScoresCleansUpAndCanRunAgain() throws Exception {
		// Two runs show that nothing left by the first run stops a second one.
		for (int run = 0; run < 2; run++) {
			assertFalse(EngineLoader.isWarActive);
			EngineWindow window = openEngineWindow();
			click(field(window, "autoBox"));
			click(field(window, "defaultGroups"));
			JTextField wars = field(window, "warsField");
			onEdt(() -> wars.setText("3"));
			String printed = printed(() -> {
				click(field(window, "start"));
				// Waiting up to 10 seconds for the loader thread inside the lambda keeps all of
				// its printing inside the capture.
				ControlPanel.engineLoader.join(10000);
			});
			// Each survivor is printed once as name,score with its total over the three wars.
			assertEquals("p1,9\np2,6\n", printed);
			assertTrue(engineShows().startsWith("Groups per war: 4\nWars per group: 3\n"));
			// After the run the engine's survivors and zombies folders are empty and scores.csv is
			// gone.
			assertEquals(0, engineFiles().length);
			assertEquals(0, new File("res/corewars8086/zombies").list().length);
			assertFalse(new File("scores.csv").exists());
		}
	}
}
