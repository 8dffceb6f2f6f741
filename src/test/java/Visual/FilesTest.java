/*
 * Tests the Files & Folders tab. The tab assembles and disassembles the survivors folder, and it
 * runs the same actions on a folder or file picked in a chooser that takes the tab's place. It
 * also opens folders and code texts. setUp writes two text codes, one binary code and a code
 * inside a folder whose name has a space, then opens the main window. What gets opened is checked
 * in the log file named by the CMD_LOG environment variable. setUp deletes that log, so each test
 * starts with no log.
 */
package Visual;

import static Visual.Workspace.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

public class FilesTest {
	static final File log = new File(System.getenv("CMD_LOG"));
	FilesPanel panel;

	@Before
	public void setUp() throws Exception {
		prepare();
		log.delete();
		write("codes/survivors/a.asm", "mov ax, 1\nnop\n");
		write("codes/survivors/b.asm", "nop\n");
		Files.write(Paths.get("codes/survivors/c"), new byte[] {(byte) 0xB8, 2, 0, (byte) 0x90});
		write("codes/my team/k.asm", "nop\n");
		openMainWindow();
		panel = MainWindow.filesPanel;
	}

	static String waitForLog(String expected) throws Exception {
		// Polls every 50 ms for about 5 seconds until the log holds the expected text, as it may
		// appear after the click returns. It returns whatever is there at the end, so a timeout
		// shows up in the caller's assertion.
		for (int i = 0; i < 100 && !(log.exists() && read(log.getPath()).contains(expected)); i++) Thread.sleep(50);
		return read(log.getPath());
	}

	@Test
	public void survivorsFolderIsAssembledAndDisassembledEachFileByItsKind() throws Exception {
		// e has no extension and holds text, and assembling gives it no binary: only a and b gain
		// one.
		write("codes/survivors/e", "nop\n");
		click(field(panel, "asmSurvs"));
		// a's two lines assemble to 4 bytes and b's single line to 1.
		assertEquals(4, Files.size(Paths.get("codes/survivors/a")));
		assertEquals(1, Files.size(Paths.get("codes/survivors/b")));
		assertEquals(List.of("a", "a.asm", "b", "b.asm", "c", "e"), listing());

		write("codes/survivors/d.asm", "nop\n");
		// c.asm is written from the binary c, while a.asm, b.asm and the text-only d.asm keep
		// their text, so existing texts are not overwritten here.
		click(field(panel, "disSurvs"));
		assertEquals("mov ax,0x2\nnop\n", read("codes/survivors/c.asm"));
		assertEquals("mov ax, 1\nnop\n", read("codes/survivors/a.asm"));
		assertEquals("nop\n", read("codes/survivors/b.asm"));
		assertEquals("nop\n", read("codes/survivors/d.asm"));

		// With folderBox ticked, disassembly rewrites a.asm from the binary a, replacing the
		// hand-written spacing.
		click(field(panel, "folderBox"));
		click(field(panel, "disSurvs"));
		assertEquals("mov ax,0x1\nnop\n", read("codes/survivors/a.asm"));
	}

	@Test
	public void chooserReplacesTheTabRunsTheChosenActionAndCancelReturns() throws Exception {
		write("codes/chosen/d.asm", "nop\nnop\n");
		Files.write(Paths.get("codes/chosen/e"), new byte[] {(byte) 0x90});
		click(field(panel, "asmFolder"));
		// The chooser replaces the files panel as the only component of tab 2.
		assertTrue(MainWindow.tab2.getComponent(0) instanceof FileChooserChanger);
		JFileChooser chooser = field(FilesPanel.fileChooserChanger, "fileChooser");
		// Approving the folder assembles its d.asm into the two-byte d.
		onEdt(() -> { chooser.setSelectedFile(new File("codes/chosen").getAbsoluteFile()); chooser.approveSelection(); });
		assertEquals(2, Files.size(Paths.get("codes/chosen/d")));
		// Cancelling puts the files panel back in the tab.
		onEdt(chooser::cancelSelection);
		assertEquals(panel, MainWindow.tab2.getComponent(0));

		click(field(panel, "disFolder"));
		JFileChooser folderChooser = field(FilesPanel.fileChooserChanger, "fileChooser");
		onEdt(() -> { folderChooser.setSelectedFile(new File("codes/chosen").getAbsoluteFile()); folderChooser.approveSelection(); });
		// Disassembling the chosen folder turns its binary e into e.asm.
		assertEquals("nop\n", read("codes/chosen/e.asm"));
		onEdt(folderChooser::cancelSelection);

		click(field(panel, "disFile"));
		JFileChooser fileChooser = field(FilesPanel.fileChooserChanger, "fileChooser");
		onEdt(() -> { fileChooser.setSelectedFile(new File("codes/survivors/c").getAbsoluteFile()); fileChooser.approveSelection(); });
		// Disassemble File works on the one chosen binary and writes its .asm beside it.
		assertEquals("mov ax,0x2\nnop\n", read("codes/survivors/c.asm"));
	}

	@Test
	public void openFolderAndACardsOpenShowWhatTheyOpen() throws Exception {
		click(field(panel, "openSurvs"));
		String opened = waitForLog("a.asm");
		// Opening the survivors folder logs its absolute path followed by its listing.
		assertTrue(opened, opened.startsWith("open: " + new File("codes/survivors").getAbsolutePath() + "\n"));
		assertTrue(opened, opened.contains("b.asm\nc\n"));

		log.delete();
		click(button(card(AllSelectorsPane.survivorsPanel, "a"), "Open"));
		// A card's Open opens the code's .asm, and the log shows the path and then the file's
		// text.
		assertEquals("open: " + new File("codes/survivors/a.asm").getAbsolutePath() + "\nmov ax, 1\nnop\n", waitForLog("nop"));

		// c has no .asm, so Open shows an error message instead of opening anything.
		JDialog message = dialogAfter(button(card(AllSelectorsPane.survivorsPanel, "c"), "Open"));
		assertEquals("Error Opening File", message.getTitle());
		assertTrue(labels(message).contains("There is no text file for this code"));
		onEdt(message::dispose);

		log.delete();
		// Opening the folder card lists its codes in the same panel, so k's card is found there
		// and its .asm is opened.
		click(button(card(AllSelectorsPane.survivorsPanel, "my team"), "Open"));
		click(button(card(AllSelectorsPane.survivorsPanel, "k"), "Open"));
		assertEquals("open: " + new File("codes/my team/k.asm").getAbsolutePath() + "\nnop\n", waitForLog("nop"));
	}

	static List<String> listing() {
		String[] names = new File("codes/survivors").list();
		Arrays.sort(names);
		return List.of(names);
	}

	/**
	 * Collects the text of every label in the container and its nested containers, one per line,
	 * so a message's text can be checked whatever its layout.
	 */
	static String labels(Container container) {
		String text = "";
		for (Component child : container.getComponents()) {
			if (child instanceof JLabel) text += ((JLabel) child).getText() + "\n";
			if (child instanceof Container) text += labels((Container) child);
		}
		return text;
	}
}
