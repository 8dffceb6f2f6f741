/*
 * Tests the search bar of the code panels. setUp writes three survivors and a folder, so the
 * survivors panel shows four cards. A search lays the matching cards out again from the origin. An
 * empty search restores every card to its old place. In the selected panel a search filters the
 * teams, while Remove still acts on the card shown.
 */
package Visual;

import static Visual.Workspace.*;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class SearchTest {

	@Before
	public void setUp() throws Exception {
		prepare();
		for (String name : new String[] {"alpha1", "alpha2", "beta"}) write("codes/survivors/" + name + ".asm", "nop\n");
		write("codes/gamma/inner.asm", "nop\n");
		openMainWindow();
	}

	static void search(CodeSelectorPanel panel, String text) throws Exception {
		JTextField searchBar = field(panel, "searchBar");
		// postActionEvent fires the field's action listeners as pressing Enter would, which runs
		// the search.
		onEdt(() -> { searchBar.setText(text); searchBar.postActionEvent(); });
	}

	/** The cards the panel shows, by name, with their places. */
	static Map<String, Point> shown(CodeSelectorPanel panel) throws Exception {
		Map<String, Point> shown = new HashMap<>();
		for (Component card : ((JPanel) field(panel, "selectorsPanel")).getComponents())
			shown.put(((CodeSelector) card).getFileName(), card.getLocation());
		return shown;
	}

	@Test
	public void searchShowsTheMatchingCodesFromTheOriginAndEmptyTextShowsAllAgain() throws Exception {
		CodeSelectorPanel survivors = AllSelectorsPane.survivorsPanel;
		Map<String, Point> all = shown(survivors);
		assertEquals(4, all.size());

		search(survivors, "alp");
		Map<String, Point> found = shown(survivors);
		assertEquals(2, found.size());
		// The two matches take the first two places of a row, 200 apart, in either order, since
		// the points are compared as map keys.
		assertEquals(Map.of(new Point(0, 0), 1, new Point(200, 0), 1),
				Map.of(found.get("alpha1"), 1, found.get("alpha2"), 1));

		click(button(card(survivors, "alpha1"), "Add"));
		// A card found by search still adds to the selection, here as team 0.
		assertEquals("alpha1", AllSelectorsPane.selectedPanel.teams.get(0).selector1.getFileName());

		search(survivors, "");
		assertEquals(all, shown(survivors));
	}

	@Test
	public void searchInSelectedFiltersTheTeamsAndRemoveWorksOnWhatIsShown() throws Exception {
		click(button(card(AllSelectorsPane.survivorsPanel, "alpha1"), "Add"));
		click(button(card(AllSelectorsPane.survivorsPanel, "beta"), "Add"));
		CodeSelectorPanel selected = AllSelectorsPane.selectedPanel;
		Point alphaPlace = shown(selected).get("alpha1");

		search(selected, "bet");
		// Only beta is shown, moved to the origin.
		assertEquals(Map.of("beta", new Point(0, 0)), shown(selected));
		click(button(selected.teams.get(1).selector1, "Remove"));
		// After beta is removed, alpha1 is shown again at the place it had before the search.
		assertEquals(Map.of("alpha1", alphaPlace), shown(selected));
	}
}
