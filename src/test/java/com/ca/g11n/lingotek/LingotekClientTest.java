/*
 * Tests the command-line client end to end against a Python stub server, and tests the text-file
 * reader. The first test reads the stub's base address from its first output line and writes two
 * sources and a list naming them. It runs LingotekClient in a separate JVM in that folder and
 * expects each translation beside its source under fr.
 */
package com.ca.g11n.lingotek;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LingotekClientTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void mainUnpacksEachTranslationBesideItsSource() throws Exception {
		Process stub = new ProcessBuilder("python3", "stubs/lingotek_stub.py", "0").start();
		try {
			String url = new Scanner(stub.getInputStream()).nextLine();
			Path dir = tmp.getRoot().toPath();
			tmp.newFolder("sub");
			Files.writeString(dir.resolve("a.txt"), "A");
			Files.writeString(dir.resolve("sub/b.txt"), "B");
			Files.writeString(dir.resolve("list"), "a.txt\nsub/b.txt");
			new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "-Dlingotek.url=" + url, LingotekClient.class.getName(), "list").directory(dir.toFile()).start().waitFor();
			assertEquals("A", Files.readString(dir.resolve("fr/a.txt")));
			assertEquals("B", Files.readString(dir.resolve("sub/fr/b.txt")));
			// The nine paths are the root, sub, list, both sources, fr, sub/fr and both
			// translations, so any leftover zip fails the test.
			assertEquals(9, Files.walk(dir).count());
		} finally {
			stub.destroy();
		}
	}

	@Test
	public void readKeepsBlankLinesAndGivesNothingForMissingFile() throws Exception {
		Path file = tmp.newFile().toPath();
		Files.writeString(file, "clé\n\nb");
		// The blank middle line must be kept, and é must be decoded with the given charset.
		assertEquals(Arrays.asList("clé", "", "b"), LingotekClient.readMonoLingualTxtFile(file.toString(), "UTF-8"));
		// A path that does not exist gives an empty list, not an exception.
		assertEquals(0, LingotekClient.readMonoLingualTxtFile(file + "x", "UTF-8").size());
	}
}
