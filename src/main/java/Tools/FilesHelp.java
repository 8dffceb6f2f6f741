package Tools;

import java.io.File;

public class FilesHelp {
	public static String getFileExtension(File file) {
        String ext = "";
        // The extension is whatever follows the last dot; "a.tar.gz" gives "gz", and "a." gives "".
        int dot = file.getName().lastIndexOf('.');
        if (dot != -1) {
            ext = file.getName().substring(dot + 1, file.getName().length());
        }
        return ext;
    }
	
	public static String getFileName(File file) {
        // Cuts at the last dot, so "a.tar.gz" gives "a.tar"; a name with no dot is returned whole.
        int dot = file.getName().lastIndexOf('.');
        if (dot == -1) 
            return file.getName();
        return file.getName().substring(0, dot);
    }
}
