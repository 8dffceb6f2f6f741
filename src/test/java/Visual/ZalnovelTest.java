/*
 * Tests the Zalnovel tuner. setUp writes two codes that each define one variable. tune picks both
 * files, names the variables and sets the range, step and wars. It then starts the engine in tuner
 * mode and captures what the tuner thread prints. The tests check the printed value,score lines
 * and the best value. They also check that only ticked files get the best value, and that
 * updateVariableValue changes only the exact name.
 */
package Visual;

import static Visual.Workspace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Zalnovel.Tuner;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class ZalnovelTest {
	ZalnovelPanel panel;

	@Before
	public void setUp() throws Exception {
		prepare();
		write("codes/survivors/x1.asm", "%define SIZE 2\ntimes SIZE nop\n");
		write("codes/survivors/x2.asm", "%define GAP 1\ntimes GAP nop\n");
		openMainWindow();
		panel = MainWindow.tunerPanel;
	}

	void choose(String button, String path) throws Exception {
		// The open buttons show a modal dialog whose first content component is the chooser.
		JFileChooser shown = (JFileChooser) dialogAfter(field(panel, button)).getContentPane().getComponent(0);
		onEdt(() -> { shown.setSelectedFile(new File(path).getAbsoluteFile()); shown.approveSelection(); });
	}

	void fill(String name, String text) throws Exception {
		JTextField field = field(panel, name);
		onEdt(() -> field.setText(text));
	}

	String tune(String min, String max) throws Exception {
		choose("openFile1", "codes/survivors/x1.asm");
		choose("openFile2", "codes/survivors/x2.asm");
		assertEquals("x1.asm", ZalnovelPanel.name1.getText());
		// tune always ticks useFile1; a test ticks useFile2 itself when file 2 should change as
		// well.
		click(field(panel, "useFile1"));
		fill("varName1", "SIZE");
		fill("varName2", "GAP");
		fill("min", min);
		fill("max", max);
		fill("interval", "2");
		fill("wars", "2");
		click(field(MainWindow.controlPanel, "runEngine"));
		EngineWindow window = ControlPanel.engineWindow;
		click(field(window, "tunerBox"));
		click(field(window, "defaultGroups"));
		return printed(() -> {
			click(field(window, "start"));
			// The tuner runs on a thread named Zalnovel, which is found among all live threads and
			// waited on for up to a minute so its output is captured.
			for (Thread thread : Thread.getAllStackTraces().keySet())
				if (thread.getName().equals("Zalnovel")) thread.join(60000);
		});
	}

	@Test
	public void autoTuneRunsAWarForEachValueAndLeavesTheBestInBothFiles() throws Exception {
		click(field(panel, "useFile2"));
		String printed = tune("1", "5");
		// With min 1, max 5 and interval 2, the values 1, 3 and 5 are tried. Each score here is
		// twice the value, so 5 is printed as best.
		assertTrue(printed, printed.contains("\n1,2.0\n"));
		assertTrue(printed, printed.contains("\n3,6.0\n"));
		assertTrue(printed, printed.contains("\n5,10.0\nbest,5\n"));
		assertEquals("%define SIZE 5\ntimes SIZE nop\n", read("codes/survivors/x1.asm"));
		assertEquals("%define GAP 5\ntimes GAP nop\n", read("codes/survivors/x2.asm"));
	}

	@Test
	public void anUntickedFileIsLeftAsItWas() throws Exception {
		String printed = tune("3", "3");
		assertTrue(printed, printed.endsWith("3,6.0\nbest,3\n"));
		assertEquals("%define SIZE 3\ntimes SIZE nop\n", read("codes/survivors/x1.asm"));
		// x2 was not ticked, so GAP keeps its 1.
		assertEquals("%define GAP 1\ntimes GAP nop\n", read("codes/survivors/x2.asm"));
	}

	@Test
	public void updateVariableValueLeavesLongerNamesThatHoldIt() throws Exception {
		File file = write("vars.asm", "%define MAX_SIZE 4\n%define SIZE 2\n%define SIZE_B 7\n");
		// Only the line defining exactly SIZE changes; MAX_SIZE and SIZE_B contain that name but
		// stay as they were.
		Tuner.updateVariableValue(file, "SIZE", 9);
		assertEquals("%define MAX_SIZE 4\n%define SIZE 9\n%define SIZE_B 7\n", read("vars.asm"));
	}
}
