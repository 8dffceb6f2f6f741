/*
 * Shared helpers for the UI tests, which import them statically. prepare resets the folders each
 * test uses. write and read handle text files. openMainWindow starts a new main window. The rest
 * run actions on the Swing event thread, find buttons, cards and private fields, catch modal
 * dialogs and capture printed output.
 */
package Visual;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Lays out the folders the program reads and writes in the tests' working folder (target/run),
 * with res/images, res/NASM and res/ChromeDriver linked from the project, and drives the UI.
 */
class Workspace {
	/**
	 * The project folder comes from the basedir property, or two levels above the working folder
	 * when it is unset.
	 */
	static final Path base = Paths.get(System.getProperty("basedir", "../..")).toAbsolutePath();

	static void prepare() throws Exception {
		// scores.csv is deleted with the folders so nothing is left from an earlier run; delete
		// skips paths that do not exist.
		for (String folder : new String[] {"codes", "res/corewars8086", "scores.csv"})
			delete(Paths.get(folder));
		for (String folder : new String[] {"codes/survivors", "codes/zombies", "res/corewars8086/survivors", "res/corewars8086/zombies"})
			Files.createDirectories(Paths.get(folder));
		// NOFOLLOW_LINKS counts a link that already exists even when its target is gone, so each
		// link is created only once and createSymbolicLink never meets an existing one.
		for (String linked : new String[] {"images", "NASM", "ChromeDriver"})
			if (!Files.exists(Paths.get("res", linked), java.nio.file.LinkOption.NOFOLLOW_LINKS))
				Files.createSymbolicLink(Paths.get("res", linked), base.resolve("res").resolve(linked));
	}

	static void delete(Path path) throws IOException {
		if (!Files.exists(path)) return;
		try (Stream<Path> all = Files.walk(path)) {
			// Reverse order puts every file before its folder, so each folder is empty when its
			// turn comes; a failed delete is ignored.
			all.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		}
	}

	static File write(String path, String text) throws IOException {
		// Parent folders are created first, so a test can write into a new folder such as codes/my
		// team.
		Files.createDirectories(Paths.get(path).toAbsolutePath().getParent());
		return Files.writeString(Paths.get(path), text).toFile();
	}

	static String read(String path) throws IOException {
		return Files.readString(Paths.get(path));
	}

	static void openMainWindow() throws Exception {
		// A frame left from an earlier test is disposed before main builds a new one on the event
		// thread.
		if (MainWindow.frame != null) onEdt(MainWindow.frame::dispose);
		SwingUtilities.invokeAndWait(() -> MainWindow.main(new String[0]));
		// Points ActivateUI's changeable panels for tabs 1 and 2 at the new window's selectors
		// pane and files panel.
		ActivateUI.tab1Changeable = MainWindow.allSelectorsPane;
		ActivateUI.tab2Changeable = MainWindow.filesPanel;
	}

	static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	static void click(AbstractButton button) throws Exception {
		onEdt(button::doClick);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		// getDeclaredField finds only fields declared on the owner's own class. The cast to T is
		// unchecked, so a wrong type fails where the caller uses the value.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/**
	 * Only the container's direct children are searched, and the text must match exactly.
	 */
	static AbstractButton button(Container container, String text) {
		for (Component child : container.getComponents())
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				return (AbstractButton) child;
		throw new AssertionError("no button " + text);
	}

	/** Clicks the button without waiting for it, as a modal dialog blocks the click, and returns the dialog it shows. */
	static JDialog dialogAfter(AbstractButton button) throws Exception {
		SwingUtilities.invokeLater(button::doClick);
		// Polls every 50 ms for about 5 seconds and returns the first dialog that is showing.
		for (int i = 0; i < 100; i++, Thread.sleep(50))
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) return (JDialog) window;
		throw new AssertionError("no dialog");
	}

	static CodeSelector card(CodeSelectorPanel panel, String name) {
		for (CodeSelector card : panel.displayedSelectors)
			if (card.getFileName().equals(name)) return card;
		throw new AssertionError("no card " + name);
	}

	/** Runs the action with standard output captured and returns what it printed. */
	static String printed(ThrowingRunnable action) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			action.run();
		} finally {
			// System.out is restored even when the action throws, so a failure never leaves output
			// captured.
			System.setOut(old);
		}
		return out.toString();
	}

	/**
	 * Unlike Runnable, run may throw checked exceptions such as those from click and join.
	 */
	interface ThrowingRunnable {
		void run() throws Exception;
	}
}
