/*
 * Checks that RTCS_TraceLog moves an existing log to .bak when opened and again once the size is
 * passed, that a line above the level is not written, and that Profile reads keys with and without
 * defaults. Logs are read back as GB2312 so the Chinese characters compare.
 */
package com.pelviza.rtcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/** 002's RTCS_TraceLog (.bak rollover) and Profile. */
public class TraceLogTest {

	static List<String> lines(File f) throws Exception {
		return Files.readAllLines(f.toPath(), Charset.forName("GB2312"));
	}

	@Test
	public void keepsTheOldFileAsBakAtStartAndWhenTheSizeIsPassed() throws Exception {
		File dir = Files.createTempDirectory("trace").toFile();
		File log = new File(dir, "test.log");
		File bak = new File(dir, "test.log.bak");
		Files.write(log.toPath(), "old run\r\n".getBytes());
		RTCS_TraceLog trace = new RTCS_TraceLog(log.getPath(), 10, 56);
		assertEquals("old run", lines(bak).get(0));
		trace.TraceLn(5, "asdfasdfHello world 的1");
		trace.TraceLn(11, "too detailed");
		assertEquals(1, lines(log).size());
		// This line is written first and the log, now past its size, then becomes .bak, which is
		// why .bak holds both lines and the log is left empty.
		trace.TraceLn(5, "asdfasdfHello world 2");
		List<String> kept = lines(bak);
		assertEquals(2, kept.size());
		assertTrue(kept.get(0).endsWith("]asdfasdfHello world 的1"));
		assertEquals(0, log.length());
		trace.Trace(5, "asdfasdfHello world 3\r\n");
		assertTrue(lines(log).get(0).endsWith("]asdfasdfHello world 3"));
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
		assertEquals("x", p.GetProfileString("absent", "x"));
		assertEquals(12, p.GetProfileInt("count"));
		assertEquals(3, p.GetProfileInt("absent", 3));
	}
}
