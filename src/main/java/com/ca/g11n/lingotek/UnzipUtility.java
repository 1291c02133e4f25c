/*
 * Extracts every zip entry under a destination directory, creating folders and overwriting
 * existing files, and deletes single files.
 */
package com.ca.g11n.lingotek;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtility {

	public static void unzip(String zipFilePath, String destDirectory) throws IOException {
		try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFilePath))) {
			ZipEntry entry;
			while((entry = zis.getNextEntry()) != null){
				File file = new File(destDirectory, entry.getName());
				if(entry.isDirectory()){
					file.mkdirs();
				} else {
					// Parents are created here too, because an archive may list a file without a
					// directory entry for its folder.
					file.getParentFile().mkdirs();
					// The copy stops at the end of the current entry, so the loop can go on to the
					// next one.
					Files.copy(zis, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	public static void deleteFile(String filePath) {
		new File(filePath).delete();
	}
}
