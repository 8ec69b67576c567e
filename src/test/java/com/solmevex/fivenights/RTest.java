/*
 * Checks every int constant in R's nested classes against the symbol table aapt writes for the
 * same resources.
 */
package com.solmevex.fivenights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Test;

public class RTest {

	@Test
	public void eachIdIsTheOneAaptGivesItsResource() throws Exception {
		// Fails unless aapt exits with 0; the text-symbols option makes it write target/R.txt.
		assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target", "--output-text-symbols", "target").inheritIO().start().waitFor());
		String symbols = new String(Files.readAllBytes(Paths.get("target/R.txt")));
		// Only int fields are compared, so int[] styleable arrays are skipped; styleable indices
		// must match in decimal, other ids as eight-digit hex, each ending a line.
		for (Class<?> type : R.class.getClasses())
			for (Field field : type.getFields())
				if (field.getType() == int.class)
					assertTrue(field.getName(), symbols.contains(type.getSimpleName() + " " + field.getName() + String.format(type == R.styleable.class ? " %d\n" : " 0x%08x\n", field.get(null))));
	}
}
