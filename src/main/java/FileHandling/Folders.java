package FileHandling;

import java.io.File;

public class Folders {
	/**
	 * Opens a folder the way FileLoader.openFile opens a file, through cmd.
	 * @param folder
	 * 		The folder to open
	 */
	public static void openFolder(File folder) {
		FileLoader.openFile(folder);
	}
}
