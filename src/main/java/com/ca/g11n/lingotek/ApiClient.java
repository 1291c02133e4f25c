package com.ca.g11n.lingotek;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.file.Files;

public class ApiClient {

	public static String projectId = "1";
	public static String format = "JAVA_PROPERTIES";
	public static String encoding = "UTF-8";
	public static String sourceLanguage = "en";
	public static String targetLanguage = "fr";
	public static String tmVaultId = "1";

	public static String uploadFile(String projectId, String format, String documentName, String encoding, String sourceLanguage, String targetLanguage, String tmVaultId, File file) {
		try {
			URLConnection conn = url("uploadFile", "projectId", projectId, "format", format, "documentName", documentName, "encoding", encoding, "sourceLanguage", sourceLanguage, "targetLanguage", targetLanguage, "tmVaultId", tmVaultId).openConnection();
			conn.setDoOutput(true);
			// setDoOutput must come before getOutputStream; the file bytes become the request
			// body, and reading the input stream then gets the reply.
			Files.copy(file.toPath(), conn.getOutputStream());
			return new String(conn.getInputStream().readAllBytes());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getDocumentProgress(String documentId) {
		try {
			return new String(url("getDocumentProgress", "documentId", documentId).openStream().readAllBytes());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void downloadDocument(String documentId, String targetLanguage, String folder) {
		try {
			// For documentId "7" and targetLanguage "fr" this writes folder/7_fr.zip; an existing
			// file of that name makes the copy fail.
			Files.copy(url("downloadDocument", "documentId", documentId, "targetLanguage", targetLanguage).openStream(), new File(folder, documentId + "_" + targetLanguage + ".zip").toPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * params alternate names and values, so there must be an even number of them. Only values are
	 * URL-encoded: url("getDocumentProgress", "documentId", "a b") gives
	 * .../getDocumentProgress?documentId=a+b.
	 */
	private static URL url(String method, String... params) throws IOException {
		String url = System.getProperty("lingotek.url", "http://localhost:8080") + "/" + method;
		for(int i=0; i<params.length; i+=2){
			url += (i == 0 ? "?" : "&") + params[i] + "=" + URLEncoder.encode(params[i+1], "UTF-8");
		}
		return new URL(url);
	}
}
