/*
 * Mutable holder for a document's id, file path and file name. Each field stays null until its
 * setter is called.
 */
package com.ca.g11n.lingotek;

public class Document {

	private String documentId;
	private String filePath;
	private String fileName;

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
