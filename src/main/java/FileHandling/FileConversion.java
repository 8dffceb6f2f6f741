package FileHandling;

import Tools.FilesHelp;

import com.google.common.io.Files;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class FileConversion {

	/**
	 * Paths use '/' separators, which Java takes on Windows as well, and are relative to the
	 * working directory, so they resolve when run from the project root.
	 */
	public static final File survivors = new File("codes/survivors");
	public static final File zombies = new File("codes/zombies");

	private static final File engSurvs = new File("res/corewars8086/survivors");
	private static final File engZoms = new File("res/corewars8086/zombies");
	private static final File nasm = new File("res/NASM/nasm.exe");
	private static final File ndisasm = new File("res/NASM/ndisasm.exe");

	/**
	 * Adds the string prefix "db 0x" to the beginning of all lines, so the lines become values for NASM.
	 * @param s
	 * 		The given content
	 * @return
	 * 		The same list, with the prefix added to every line.
	 */
	public static ArrayList<String> readyHexContent(ArrayList<String> s){
		// Modifies the given list in place; the returned list is the same object.
		for(int i = 0; i < s.size(); i++){
			s.set(i, "db 0x" + s.get(i));
		}

		return s;
	}


	/**
	 * Copies the compiled files and assembles and moves the assembly files of the given lists
	 * to the core wars directories.
	 * @param survs
	 * 		The survivor files
	 * @param zoms
	 * 		The zombie files
	 */
	public static void readyEngineFiles(ArrayList<File> survs, ArrayList<File> zoms){
		for(int i = 0; i < survs.size(); i++){
			String ext = FilesHelp.getFileExtension(survs.get(i));

			if(ext.equals("")){
				try{
					// Files without an extension are treated as already compiled and copied as
					// they are; copy fails if the target exists.
					Files.copy(survs.get(i), new File(engSurvs.getAbsolutePath() + "/" + survs.get(i).getName()));
				}catch(IOException e){
					e.printStackTrace();
				}
			}

			else if(ext.equals("asm") || ext.equals("txt")){
				try{
					// assembleFile waits for NASM, so the output is there before the move.
					assembleFile(survs.get(i), true);
					// NASM writes its output next to the source, named without the extension.
					File newFile = new File(survs.get(i).getAbsoluteFile().getParent() + "/" + FilesHelp.getFileName(survs.get(i)));
					Files.move(newFile, new File(engSurvs.getAbsolutePath() + "/" + newFile.getName()));
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}

		for(int i = 0; i < zoms.size(); i++){
			String ext = FilesHelp.getFileExtension(zoms.get(i));

			if(ext.equals("")){
				try{
					Files.copy(zoms.get(i), new File(engZoms.getAbsolutePath() + "/" + zoms.get(i).getName()));
				}catch(IOException e){
					e.printStackTrace();
				}
			}

			else if(ext.equals("asm") || ext.equals("txt")){
				try{
					assembleFile(zoms.get(i), true);
					File newFile = new File(zoms.get(i).getAbsoluteFile().getParent() + "/" + FilesHelp.getFileName(zoms.get(i)));
					Files.move(newFile, new File(engZoms.getAbsolutePath() + "/" + newFile.getName()));
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Assembles a given file to a file without extension.
	 * @param file
	 * 		The given file
	 */
	public static void assembleFile(File file, boolean overrideOppositeFile){
		// If the opposite file exists then continue (the asm file for a non-extension file, etc')
		if(!overrideOppositeFile && oppositeFileExists(file)) return;

		File finalDir = file.getParentFile();

		// The -f bin is simply for readability, bin is the default output format anyway. Each
		// argument is passed as one, spaces and all.
		String[] command = {nasm.getAbsolutePath(), "-f", "bin", file.getName()};

		try{
			// Runs in the file's folder so the relative output lands beside the source, and waits
			// until NASM has written it; its messages go to this program's output.
			new ProcessBuilder(command).directory(finalDir).inheritIO().start().waitFor();
		}catch(IOException | InterruptedException e){
			e.printStackTrace();
		}
	}


	public static void assembleAllFiles(File dir, boolean overrideOppositeFiles){
		// listFiles returns null when dir is not a readable directory, which makes the loop throw.
		File[] files = dir.listFiles();

		for(int i = 0; i < files.length; i++){
			// Only sources are assembled, the way readyEngineFiles tells them apart.
			String ext = FilesHelp.getFileExtension(files[i]);
			if(ext.equals("asm") || ext.equals("txt")) assembleFile(files[i], overrideOppositeFiles);
		}
	}

	public static void disassembleFile(File file, boolean overrideOppositeFile){
		// If the opposite file exists then continue (the asm file for a non-extension file, etc')
		if(!overrideOppositeFile && oppositeFileExists(file)) return;

		File finalDir = file.getAbsoluteFile().getParentFile();

		// -b 16 disassembles as 16-bit code; each argument is passed as one, spaces and all.
		String[] command = {ndisasm.getAbsolutePath(), "-b", "16", file.getName()};
		// ndisasm's output is written to name.asm beside the binary.
		File output = new File(finalDir.getAbsolutePath() + "/" + FilesHelp.getFileName(file) + ".asm");

		try{
			// Waits until ndisasm has written all of it, so the whole output gets cleaned.
			new ProcessBuilder(command).directory(finalDir).inheritIO().redirectOutput(output).start().waitFor();
		}catch(IOException | InterruptedException e){
			e.printStackTrace();
		}

		cleanDisassembledFile(output);
	}

	public static void disassembleAllFiles(File dir, boolean overrideOppositeFiles){
		File[] files = dir.listFiles();

		for(int i = 0; i < files.length; i++){
			// Only compiled files (no extension) are disassembled, so no source is overwritten.
			if(files[i].isFile() && FilesHelp.getFileExtension(files[i]).equals("")) disassembleFile(files[i], overrideOppositeFiles);
		}
	}

	/**
	 * Checks whether or not opposite file exists.
	 * (For NASM, it would be non-extension file for an asm file and an asm file for a non-extension file)
	 * @param file
	 * 	  	The given file
	 * @return
	 * 		Whether or not the opposite file exists.
	 */
	public static boolean oppositeFileExists(File file){
		String ext = FilesHelp.getFileExtension(file);

		// If there is no extension, search for asm with the same name
		if(ext.equals("")){
			return new File(file.getParentFile().getAbsolutePath() + "/" + file.getName() + ".asm").exists();
		}
		// If the file is asm or txt then search for non-extension file with the same name
		else if(ext.equals("asm") || ext.equals("txt")){
			return new File(file.getParentFile().getAbsolutePath() + "/" + FilesHelp.getFileName(file)).exists();
		}

		// Just for other kinds of files, simply return true
		else return true;
	}

	/**
	 * Removes the first two space separated columns of every line in a given disassembled file.
	 * @param file
	 * 		A disassembled file
	 */
	private static void cleanDisassembledFile(File file){
		ArrayList<String> lines = FileLoader.getFileContent(file);
		FileLoader.removeFileContent(file);

		String all = "";

		// Go through lines
		for(int i = 0; i < lines.size(); i++){
			String line = lines.get(i);

			// Counts the two leading columns, offset and byte values, in ndisasm output, e.g.
			// "00000000  B80100  mov ax,0x1" becomes "mov ax,0x1".
			int count = 2;
			boolean search = true;

			// Go through the current line
			for(int k = 0; k < line.length(); k++){

				// If the character is a space and it's the first space after a chunk of non-space characters
				if(search && (line.charAt(k) == ' ') && (count != 0)){
					// Finished the first loop of appropriate "post"-spaces
					count--;
					// Stop searching for spaces
					search = false;
				}

				// If the character isn't a space, then start searching for spaces
				else if(line.charAt(k) != ' '){
					search = true;
				}

				/* If enough of the "post"-spaces have been occurred, meaning passed through a chunk of non-space characters
				 * then get the substring starting with the first non-space character after them.
				 */
				if(count == 0 && line.charAt(k) != ' '){
					all += line.substring(k, line.length()) + "\n";
					break;
				}
			}
		}

		// Override the file content with all lines.
		try{
			FileWriter fw = new FileWriter(file);
			fw.write(all);
			fw.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}

}
