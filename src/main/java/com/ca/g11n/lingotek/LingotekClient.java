/*
 * Reads a list of relative file paths from the text file named by the first argument and resolves
 * each against that list file's directory. It uploads each file through ApiClient and keeps the
 * returned id, absolute path and name in a Document. Once every file is uploaded, it takes each
 * document in turn: it polls its progress until it reaches 100, downloads it into the file's
 * directory, then unzips and deletes the archive there. All upload and download settings come from
 * static ApiClient fields.
 */
package com.ca.g11n.lingotek;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class LingotekClient {

	public static void main(String[] args) {
		
		List<Document> documents = new ArrayList<Document>();
		// Each line, blank ones included, is one path relative to the list file's directory; e.g.
		// /work/list.txt holding "a/b.properties" gives /work/a/b.properties.
		List<String> filePathList = readMonoLingualTxtFile(args[0], "UTF-8");
		File listFile = new File(args[0]);
		File resourceFile = null;
		String parentPath = listFile.getAbsoluteFile().getParent();
		for(int i=0; i< filePathList.size();i++){
			resourceFile = new File(parentPath + "/" + filePathList.get(i));
			Document document = new Document();
			String documentId = ApiClient.uploadFile(ApiClient.projectId, ApiClient.format, resourceFile.getName(), ApiClient.encoding, ApiClient.sourceLanguage, ApiClient.targetLanguage, ApiClient.tmVaultId, resourceFile);
			document.setDocumentId(documentId);
			document.setFilePath(resourceFile.getAbsolutePath());
			document.setFileName(resourceFile.getName());
			documents.add(document);
		}
		// Every upload finishes before any polling starts, and documents are then handled in list
		// order.
		for(int i=0; i<documents.size();i++){
			Document document = documents.get(i);
			
			// poll until the document has been fully translated
			while(true){
				// The progress text must parse as an int, or NumberFormatException ends main; the
				// loop exits only on exactly 100.
				int progress = Integer.parseInt(ApiClient.getDocumentProgress(document.getDocumentId()));
				if(progress==100){
					break;
				}
			}
			
			ApiClient.downloadDocument(document.getDocumentId(), ApiClient.targetLanguage, new File(document.getFilePath()).getParent() );
			try {
				// For id "abc" and target "de", the archive abc_de.zip in the file's directory is
				// extracted into that same directory.
				UnzipUtility.unzip(new File(document.getFilePath()).getParent()+"/"+document.getDocumentId() + "_" + ApiClient.targetLanguage+".zip", new File(document.getFilePath()).getParent());
				// Reached only if unzip did not throw, so a failed extraction leaves the archive
				// in place.
				UnzipUtility.deleteFile(new File(document.getFilePath()).getParent()+"/"+document.getDocumentId() + "_" + ApiClient.targetLanguage+".zip");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * On any read failure it prints a message and returns the lines read so far, possibly none,
	 * instead of throwing.
	 */
	public static List<String> readMonoLingualTxtFile(String filePath, String charset){
		System.out.println("Reading File:" + filePath);
		List<String> list = new ArrayList<String>();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), charset));
			String s = "";
			while((s = br.readLine()) != null){
				list.add(s);
			}
		} catch (UnsupportedEncodingException e) {
			System.out.println("ReadFile.java : readMonoLingualTxtFile() : Got UnsupportedEncoding Exception");
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			System.out.println("ReadFile.java : readMonoLingualTxtFile() : Got FileNotFound Exception");
			e.printStackTrace();
		} catch (IOException e) {
			System.out.println("ReadFile.java : readMonoLingualTxtFile() : Got IO Exception");
			e.printStackTrace();
		} finally {
			// br is still null when opening the file or decoder failed.
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return list;
	}
}
