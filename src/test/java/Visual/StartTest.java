/*
 * Tests the main window as it opens: its four tabs and their titles, the cards listed for
 * survivors and zombies, and opening a folder card in both the survivors and the selected panels.
 * A folder under codes shows as a card among the survivors. An .asm and a binary with the same
 * base name appear under that one name.
 */
package Visual;

import static Visual.Workspace.*;
import static org.junit.Assert.assertEquals;

import java.awt.Point;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractButton;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.Test;

public class StartTest {

	@Before
	public void setUp() throws Exception {
		prepare();
	}

	static Set<String> names(CodeSelectorPanel panel) {
		Set<String> names = new TreeSet<>();
		// Gathering the names into a set makes the checks independent of the cards' order.
		for (CodeSelector card : panel.displayedSelectors) names.add(card.getFileName());
		return names;
	}

	@Test
	public void mainListsTheCodesAndAFolderCardOpensItsCodes() throws Exception {
		write("codes/survivors/alpha.asm", "nop\n");
		write("codes/survivors/alpha", "x");
		write("codes/survivors/beta.asm", "nop\n");
		write("codes/extra/inner.asm", "nop\n");
		write("codes/zombies/z.asm", "nop\n");
		openMainWindow();

		JTabbedPane tabs = (JTabbedPane) MainWindow.frame.getContentPane();
		assertEquals(4, tabs.getTabCount());
		assertEquals("Codes", tabs.getTitleAt(0));
		assertEquals("Files & Folders", tabs.getTitleAt(1));
		assertEquals("Results", tabs.getTitleAt(2));
		assertEquals("Zalnovel", tabs.getTitleAt(3));
		CodeSelectorPanel survivors = AllSelectorsPane.survivorsPanel;
		// The folder extra is listed beside the codes alpha and beta.
		assertEquals(Set.of("alpha", "beta", "extra"), names(survivors));
		assertEquals(Set.of("z"), names(AllSelectorsPane.zombiesPanel));

		click(button(card(survivors, "extra"), "Open"));
		// Opening a folder card replaces the panel's cards with the folder's codes, and back
		// returns to the panel's own list.
		assertEquals(Set.of("inner"), names(survivors));
		click((AbstractButton) field(survivors, "back"));
		assertEquals(Set.of("alpha", "beta", "extra"), names(survivors));

		click(button(card(survivors, "alpha"), "Add"));
		// A folder card can be added like a code, here as team 1.
		click(button(card(survivors, "extra"), "Add"));
		CodeSelectorPanel selected = AllSelectorsPane.selectedPanel;
		click(button(selected.teams.get(1).selector1, "Open"));
		assertEquals(Set.of("inner"), names(selected));
		click((AbstractButton) field(selected, "back"));
		// After back, the selected panel shows its two teams again.
		assertEquals(2, ((JPanel) field(selected, "selectorsPanel")).getComponentCount());
		click(button(card(survivors, "beta"), "Add"));
		// The third team is placed at x 400, after the two 200-wide cards before it.
		assertEquals(new Point(400, 0), selected.teams.get(2).selector1.getLocation());
	}

	@Test
	public void anEmptySurvivorsFolderStartsTheOtherFoldersAtTheOrigin() throws Exception {
		write("codes/extra/inner.asm", "nop\n");
		write("codes/more/inner.asm", "nop\n");
		openMainWindow();
		Set<Point> places = new java.util.HashSet<>();
		for (CodeSelector card : AllSelectorsPane.survivorsPanel.displayedSelectors) places.add(card.getLocation());
		// With no codes in survivors, the two folder cards fill the first row from the origin.
		assertEquals(Set.of(new Point(0, 0), new Point(200, 0)), places);
	}
}
