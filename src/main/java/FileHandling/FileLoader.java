package FileHandling;

import Tools.FilesHelp;

import Visual.CodeSelector;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Scanner;

public class FileLoader {

	public static final File survivorsDir = new File("codes/survivors");
	public static final File zombiesDir = new File("codes/zombies");
	public static final File codesDir = new File("codes");

	/**
	 * Creates a new array of CodeSelectors with the elements of the first array plus the
	 * elements of the second array which are being positioned according to the last element
	 * of the original (first) array.
	 * @param first
	 * 		The original array of CodeSelector
	 * @param second
	 * 		The second array that is being combined to it.
	 * @return
	 * 		The new array that combines both arrays.
	 */
	public static ArrayList<CodeSelector> mergeSelectors(ArrayList<CodeSelector> first, ArrayList<CodeSelector> second){
		// Only the first list is copied; the second list's selectors are moved and reused, not
		// copied.
		ArrayList<CodeSelector> merged = new ArrayList<CodeSelector>();

		for(int i = 0; i < first.size(); i++) merged.add(first.get(i));

		// An empty first list starts the grid at the origin: x is one step left of it.
		int x = -200, y = 0;
		if(!merged.isEmpty()){
			x = merged.get(merged.size() - 1).getX();
			y = merged.get(merged.size() - 1).getY();
		}

		for(int i = 0; i < second.size(); i++){
			// Selectors are laid out in a grid 200 apart, wrapping at x 1000, so five per row: x
			// 0, 200, 400, 600, 800.
			x += 200;

			if(x >= 1000){
				x = 0;
				y += 200;
			}

			second.get(i).setLocation(x, y);
			merged.add(second.get(i));
		}

		return merged;
	}

	/**
	 * Creates a positioned CodeSelector for every file in a given directory.
	 * Files with the same name (compiled and assembly) share one selector.
	 * @param dir
	 * 		The given directory.
	 * @param zombies
	 * 		Whether the selectors are for zombies.
	 * @param fileExceptions
	 * 		Files whose names should be skipped.
	 * @return
	 * 		The created selectors.
	 */
	public static ArrayList<CodeSelector> getSelectorsByDir(File dir, boolean zombies, File ... fileExceptions){
		ArrayList<CodeSelector> selectors = new ArrayList<CodeSelector>();
		File[] files = dir.listFiles();

		if(files == null){
			return selectors;
		}

		int x = 0, y = 0;

		for(int i = 0; i < files.length; i++){

			// Skip files whose name matches one of the exceptions
			if(!isFileAccepted(files[i], fileExceptions)){
				// No need to loop through what remains
				if(i == (files.length - 1)) break; 
				else continue;
			}

			/* If doesn't exist in the selectors array then add it. for NASM, the file name is
			being used to recognize compiled & assembly files of the same file!
			 */
			if(!selectorExists(selectors, files[i])){
				// The selector is keyed by the name without extension so a compiled and assembly
				// pair shares one.
				CodeSelector currSelector = new CodeSelector(FilesHelp.getFileName(files[i]), x, y, CodeSelector.ADD, files[i].isDirectory() ? CodeSelector.FOLDER : CodeSelector.FILE, Color.BLACK, zombies, false);

				// Check if the current file is a directory, if so set the folder field
				if(files[i].isDirectory()){currSelector.folder = files[i];}

				else{
					String ext = FilesHelp.getFileExtension(files[i]);

					// If the current selector is non-extension (compiled)
					if(ext.equals("")) 
						currSelector.binFile = files[i];

					// If the current selector is assembly (asm or txt)
					else if(ext.equals("asm") || ext.equals("txt"))
						currSelector.txtFile = files[i];
				}

				selectors.add(currSelector);

				// Only new selectors advance the grid position; files merged into an existing
				// selector take no slot.
				x += 200;

				if(x >= 1000){
					x = 0;
					y += 200;
				}
			}

			// If the selector exists, then attach this file to it according to its extension
			else{
				// Non-null here unless the file is a directory, since selectorExists just matched
				// the same name.
				CodeSelector currSelector = getSelectorByFile(selectors, files[i]);
				String ext = FilesHelp.getFileExtension(files[i]);

				if(currSelector != null){
					// If the current selector is non-extension (compiled)
					if(ext.equals("")) 
						currSelector.binFile = files[i];

					// If the current selector is assembly (asm or txt)
					else if(ext.equals("asm") || ext.equals("txt"))
						currSelector.txtFile = files[i];
				}
			}
		}

		return selectors;
	}

	private static boolean isFileAccepted(File file, File[] exceptions){
		String name = FilesHelp.getFileName(file);

		for(int i = 0; i < exceptions.length; i++){
			// If the name of the current file is equal to the current file exception
			if(name.equals(FilesHelp.getFileName(exceptions[i]))) return false;
		}

		return true;
	}

	private static boolean selectorExists(ArrayList<CodeSelector> selectors, File file){
		// We don't want directories
		if(file.isDirectory()) return false;

		final String checkName = FilesHelp.getFileName(file);

		for(int i = 0; i < selectors.size(); i++){
			if(selectors.get(i).getFileName().equals(checkName)) return true;
		}

		return false;
	}

	private static CodeSelector getSelectorByFile(ArrayList<CodeSelector> selectors, File file){
		for(int i = 0; i < selectors.size(); i++){
			if(selectors.get(i).getFileName().equals(FilesHelp.getFileName(file)))
				return selectors.get(i);
		}
		return null;
	}

	/**
	 * Copy file content to clipboard
	 * @param file
	 * 		The file whose content is copied.
	 */
	public static void copyFileContent(File file){
		final Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
		String content = "";

		try{
			Scanner sc = new Scanner(file);

			while(sc.hasNextLine()){
				// Every line ends in "\n", so the clipboard text gains a trailing newline.
				content += sc.nextLine() + "\n";
			}
			sc.close();

			final StringSelection sl = new StringSelection(content);
			cb.setContents(sl, null);

		}catch(FileNotFoundException e){
			e.printStackTrace();
		}
	}


	/**
	 * Gets the lines of the file and has all is lines in it. (Simple)
	 * @param file
	 * 		The file.
	 * @return
	 * 		The lines of the file in an array.
	 */
	public static ArrayList<String> getFileContent(File file){
		ArrayList<String> lines = new ArrayList<String>();

		try{
			Scanner sc = new Scanner(file);

			while(sc.hasNextLine()){
				lines.add(sc.nextLine());
			}
			sc.close();
			return lines;
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}

		return lines;
	}

	/**
	 * Gets the content of the given file, as hex values.
	 * @param file
	 * 	  	The file that will be analyzed.
	 * @return
	 * 		An ArrayList of strings which represent all byte values of the given file in hex.
	 */
	public static ArrayList<String> getFileHexContent(File file){
		ArrayList<String> hexs = new ArrayList<String>();

		try{
			InputStream input = new FileInputStream(file);
			// Bytes come out as lowercase hex without padding, so values under 16 are one digit,
			// e.g. 10 gives "a".
			int byteRead;

			// Go through the current byte, and if read, then it is not end of file
			while((byteRead = input.read()) != -1)
				hexs.add(Integer.toHexString(byteRead));
			
			input.close();
			return hexs;

		}catch(IOException e){
			e.printStackTrace();
		}

		return hexs;
	}

	/**
	 * Takes the values of the given ArrayList of strings and converts them to one String.
	 * The new string is placed in the clipboard.
	 * @param s
	 * 		The given ArrayList of strings
	 */
	public static void copyContent(ArrayList<String> s){
		final Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
		String content = "";

		for(int i = 0; i < s.size(); i++){
			content += s.get(i) + "\n";
		}

		final StringSelection sl = new StringSelection(content);
		cb.setContents(sl, null);
	}

	/**
	 * Clears the content of the given file.
	 * @param file
	 * 		The file to clear.
	 */
	public static void removeFileContent(File file){
		try {
			// Opening a PrintWriter truncates the file to zero length, creating it if absent.
			new PrintWriter(file).close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Simply opens a given file
	 * @param file
	 * 		The file we want to open
	 */
	public static void openFile(File file){
		// The path is passed to cmd as one argument, spaces and all; cmd opens the file with its
		// associated program.
		String[] command = {"cmd", "/c", file.getAbsolutePath()};
		try {
			Runtime.getRuntime().exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
