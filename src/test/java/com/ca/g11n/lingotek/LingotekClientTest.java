package com.ca.g11n.lingotek;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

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
			System.setProperty("lingotek.url", new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine());
			List<String> names = Arrays.asList("a.properties", "sub/b.properties");
			for(String name : names){
				File source = new File(tmp.getRoot(), name);
				source.getParentFile().mkdirs();
				Files.write(source.toPath(), name.getBytes());
			}
			Files.write(new File(tmp.getRoot(), "list.txt").toPath(), names);
			LingotekClient.main(new String[] {tmp.getRoot() + "/list.txt"});
			for(String name : names){
				File source = new File(tmp.getRoot(), name);
				assertArrayEquals(name.getBytes(), Files.readAllBytes(new File(source.getParent(), "fr/" + source.getName()).toPath()));
				assertFalse(Arrays.toString(source.getParentFile().list()).contains(".zip"));
			}
		} finally {
			stub.destroy();
		}
	}

	@Test
	public void readKeepsBlankLinesAndGivesNothingForMissingFile() throws Exception {
		File file = tmp.newFile();
		Files.write(file.toPath(), Arrays.asList("clé", "", "b"));
		assertEquals(Arrays.asList("clé", "", "b"), LingotekClient.readMonoLingualTxtFile(file.getPath(), "UTF-8"));
		assertEquals(0, LingotekClient.readMonoLingualTxtFile(file + "x", "UTF-8").size());
	}
}
