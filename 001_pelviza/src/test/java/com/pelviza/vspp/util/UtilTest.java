/*
 * Covers ExceptionParser's parse and print, a logger made by Log4jUtils, and Profile lookups from
 * a key=value file. stderrOf swaps System.err for an in-memory stream around
 * ExceptionParser.print. It restores the old stream in a finally block, so a throw does not leave
 * later output redirected.
 */
package com.pelviza.vspp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelviza.rtcs.Profile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.nio.file.Files;

import org.apache.log4j.Logger;
import org.junit.Test;

/** ExceptionParser, Log4jUtils and 001's Profile. */
public class UtilTest {

	static String stderrOf(Exception e) {
		PrintStream old = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setErr(new PrintStream(buf));
		try {
			ExceptionParser.print(e);
		} finally {
			System.setErr(old);
		}
		return buf.toString();
	}

	@Test
	public void exceptionParserParsesAndPrints() {
		// Only the text after "ORA-1:" is expected back, a message with no such prefix comes back
		// whole, and a null message gives 未知错误.
		assertEquals("no such table", ExceptionParser.parse(new Exception("java.sql.SQLException: ORA-1:no such table")));
		assertEquals("plain", ExceptionParser.parse(new Exception("plain")));
		assertEquals("未知错误", ExceptionParser.parse(new Exception()));
		assertTrue(stderrOf(new Exception("boom")).contains("boom"));
		// A message that is 没有符合条件的记录, or ends with it after a colon, prints nothing to stderr.
		assertEquals("", stderrOf(new Exception("没有符合条件的记录")));
		assertEquals("", stderrOf(new Exception("查询:没有符合条件的记录")));
	}

	@Test
	public void log4jLoggerWritesItsOwnFile() throws Exception {
		String name = "utiltest" + System.nanoTime();
		Logger logger = Log4jUtils.getLogger(UtilTest.class, name);
		logger.debug("written by the test");
		// The logger's file is found in the working directory by its "_name.log" ending. Exactly
		// one must exist, and it is deleted at the end.
		File[] files = new File(".").listFiles((dir, n) -> n.endsWith("_" + name + ".log"));
		assertEquals(1, files.length);
		assertTrue(new String(Files.readAllBytes(files[0].toPath())).contains("[DEBUG] [UtilTest.java:"));
		assertTrue(new String(Files.readAllBytes(files[0].toPath())).contains("written by the test"));
		files[0].delete();
	}

	@Test
	public void profileReadsWithAndWithoutDefaults() throws Exception {
		File f = File.createTempFile("profile", ".ini");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write("name=station\ncount=12\n");
		w.close();
		Profile p = new Profile(f.getPath());
		assertEquals("station", p.GetProfileString("name"));
		assertEquals("station", p.GetProfileString("name", "x"));
		assertEquals("x", p.GetProfileString("absent", "x"));
		// A string lookup with no default gives null for an absent key, while an int lookup gives
		// the default.
		assertEquals(null, p.GetProfileString("absent"));
		assertEquals(12, p.GetProfileInt("count"));
		assertEquals(12, p.GetProfileInt("count", 3));
		assertEquals(3, p.GetProfileInt("absent", 3));
	}
}
