/*
 * Tests runs on the Shooshx web page through the Selenium browser the loader opens, with the page
 * address set to a local page under stubs. setUp clicks x1's Single button before adding it, then
 * adds x2, the binary y and the zombie z. start opens the Shooshx window, fills its competition or
 * debug number and waits for the loader thread. The tests check what is pasted into the page and
 * the number of wars, the message for an empty number, and that debug runs pause at the given
 * step, can be moved by the manager and end on Cancel.
 */
package Visual;

import static Visual.Workspace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import DalviLor.ShooshxLoader;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;

public class ShooshxTest {
	/**
	 * Every browser the loaders open is kept here so quitBrowsers can close it after each test.
	 */
	final List<WebDriver> browsers = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		prepare();
		// Sets the shooshx.link property to the local page file under the project's stubs folder.
		System.setProperty("shooshx.link", base.resolve("stubs/shooshx/page.html").toUri().toString());
		write("codes/survivors/x1.asm", "mov ax, 1\n");
		write("codes/survivors/x2.asm", "mov bx, 2\n");
		Files.write(Paths.get("codes/survivors/y"), new byte[] {(byte) 0x90});
		write("codes/zombies/z.asm", "mov cx, 3\n");
		openMainWindow();
		CodeSelector x1 = card(AllSelectorsPane.survivorsPanel, "x1");
		click(button(x1, "Single"));
		click(button(x1, "Add"));
		click(button(card(AllSelectorsPane.survivorsPanel, "x2"), "Add"));
		click(button(card(AllSelectorsPane.survivorsPanel, "y"), "Add"));
		click(button(card(AllSelectorsPane.zombiesPanel, "z"), "Add"));
	}

	@After
	public void quitBrowsers() {
		for (WebDriver browser : browsers) browser.quit();
	}

	/** Starts a run from a new Shooshx window and returns its page. */
	JavascriptExecutor start(boolean competition, String number) throws Exception {
		click(field(MainWindow.controlPanel, "runShooshx"));
		ShooshxWindow window = ControlPanel.shooshxWindow;
		if (competition) {
			click(field(window, "compBox"));
			// After compBox is ticked, debugBox must be unticked.
			assertFalse(((JCheckBox) field(window, "debugBox")).isSelected());
		}
		JTextField field = field(window, competition ? "compField" : "debugField");
		onEdt(() -> field.setText(number));
		// Clearing the loader lets the wait below tell the loader made by this click from an
		// earlier one.
		ControlPanel.shooshxLoader = null;
		click(field(window, "start"));
		// A started run puts the manager in the first place of tab 1.
		assertEquals(ControlPanel.shooshxManager, MainWindow.tab1.getComponent(0));
		// Waits up to a minute, in 50 ms steps, until the new loader thread exists and has been
		// started.
		for (int i = 0; i < 1200 && (ControlPanel.shooshxLoader == null || ControlPanel.shooshxLoader.getState() == Thread.State.NEW); i++)
			Thread.sleep(50);
		// The loader's private browser field is read by reflection and kept for quitting.
		browsers.add(field(ControlPanel.shooshxLoader, "browser"));
		return (JavascriptExecutor) browsers.get(browsers.size() - 1);
	}

	static void waitForStep(JavascriptExecutor page, long step) throws Exception {
		// Polls the page's step variable for up to a minute, then waits one more second. The
		// checks confirm that it stayed at that step and that the pause button reads Resume,
		// meaning the run is paused there. The step is passed as a long because the script returns
		// whole numbers as Long.
		for (int i = 0; i < 1200 && !page.executeScript("return step").equals(step); i++) Thread.sleep(50);
		Thread.sleep(1000);
		assertEquals(step, page.executeScript("return step"));
		assertEquals("Resume", page.executeScript("return document.getElementById('btnPause').textContent"));
	}

	static void managerStart(String round) throws Exception {
		JTextField rounds = field(ControlPanel.shooshxManager, "roundsField");
		onEdt(() -> rounds.setText(round));
		click(field(ControlPanel.shooshxManager, "start"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void competitionPastesTheSelectedCodesAndRunsTheWars() throws Exception {
		JavascriptExecutor page = start(true, "5");
		// A competition run ends by itself, so its loader thread finishes within the 30 seconds.
		ControlPanel.shooshxLoader.join(30000);
		assertFalse(ControlPanel.shooshxLoader.isAlive());

		Map<String, Map<String, Object>> players = (Map<String, Map<String, Object>>) page.executeScript("return players");
		// x1 and x2 are pasted together as player A named x, and y as player B.
		assertEquals(List.of("A", "B"), new ArrayList<>(players.keySet()));
		assertEquals("x", players.get("A").get("name"));
		assertEquals(List.of("mov ax, 1\n", "mov bx, 2\n"), players.get("A").get("code"));
		assertEquals("y", players.get("B").get("name"));
		// y has no .asm, so its code reaches the page as a db line of its bytes.
		assertEquals("db 0x90\n", ((List<?>) players.get("B").get("code")).get(0));
		assertEquals(List.of("mov cx, 3\n"), page.executeScript("return zombies[0].code"));
		assertEquals("z0", page.executeScript("return zombies[0].name"));
		// All 5 wars typed into compField are run.
		assertEquals("5/5", page.executeScript("return document.getElementById('battlesRan').textContent"));
	}

	@Test
	public void aStartWithoutANumberSaysSoAndStartsNothing() throws Exception {
		click(field(MainWindow.controlPanel, "runShooshx"));
		ShooshxWindow window = ControlPanel.shooshxWindow;
		click(field(window, "compBox"));
		ControlPanel.shooshxLoader = null;
		JDialog message = dialogAfter(field(window, "start"));
		assertEquals("Wrong Input", message.getTitle());
		onEdt(message::dispose);
		assertNull(ControlPanel.shooshxLoader);
		// The Shooshx window stays open after the message.
		assertTrue(window.isShowing());
	}

	@Test
	public void debugStopsAtTheRoundAndTheManagerRestartsItUntilCancel() throws Exception {
		JavascriptExecutor page = start(false, "3000");
		waitForStep(page, 3000);
		// Typing 1500 in the manager's rounds field and pressing Start reruns the debug war so
		// that it pauses at the new step.
		managerStart("1500");
		waitForStep(page, 1500);
		ShooshxLoader first = ControlPanel.shooshxLoader;
		// Cancel ends the loader thread, returns tab 1 to the selectors pane and shows the control
		// panel again.
		click(field(ControlPanel.shooshxManager, "cancel"));
		first.join(5000);
		assertFalse(first.isAlive());
		assertEquals(MainWindow.allSelectorsPane, MainWindow.tab1.getComponent(0));
		assertTrue(MainWindow.controlPanel.isShowing());

		// A second debug run after Cancel works the same way with smaller steps.
		page = start(false, "200");
		waitForStep(page, 200);
		managerStart("150");
		waitForStep(page, 150);
	}
}
