/*
 * Writes through RTCS_TraceLog and reads back, as GB2312, the files expected under
 * Log/logfiles-year/month/date. Each file name carries the current hour and a file index. The
 * tests cover the level filter, rollover to the next index once the size is passed, the fifth file
 * (index 4) taking every later line, and a change of hour restarting the file. Log names include
 * System.nanoTime(), so no run reads another run's files.
 */
package com.pelviza.rtcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/** 001's RTCS_TraceLog: dated folders, size rollover, the hour change. */
public class TraceLogTest {

	static String two(int i) {
		return (i < 10 ? "0" : "") + i;
	}

	/**
	 * The date and hour are taken anew on each call. A test that crosses an hour boundary would
	 * therefore look for a path other than the one written.
	 */
	static File file(String name, int n) {
		Calendar now = Calendar.getInstance();
		String year = "" + now.get(Calendar.YEAR);
		String month = two(now.get(Calendar.MONTH) + 1);
		String day = year + "-" + month + "-" + two(now.get(Calendar.DATE));
		return new File("Log/logfiles-" + year + "/" + month + "/" + day + "/" + name + "."
				+ two(now.get(Calendar.HOUR_OF_DAY)) + "-" + n + ".log");
	}

	static List<String> lines(File f) throws Exception {
		return Files.readAllLines(f.toPath(), Charset.forName("GB2312"));
	}

	@Test
	public void rollsToTheNextFileWhenTheSizeIsPassedAndSkipsHigherLevels() throws Exception {
		String name = "roll" + System.nanoTime() + ".log";
		// With these arguments the test expects the level-11 line to be dropped, lines one and two
		// in file 0 and line three in file 1.
		RTCS_TraceLog log = new RTCS_TraceLog(name, 10, 56);
		log.TraceLn(5, "asdfasdfHello world 的1");
		log.TraceLn(11, "too detailed");
		log.TraceLn(5, "asdfasdfHello world 2");
		log.TraceLn(5, "asdfasdfHello world 3");
		List<String> first = lines(file(name, 0));
		assertEquals(2, first.size());
		assertTrue(first.get(0).endsWith("]asdfasdfHello world 的1"));
		List<String> second = lines(file(name, 1));
		assertEquals(1, second.size());
		assertTrue(second.get(0).endsWith("]asdfasdfHello world 3"));
	}

	@Test
	public void withAllFiveFilesTheLastOneKeepsGrowing() throws Exception {
		String name = "five" + System.nanoTime() + ".log";
		RTCS_TraceLog log = new RTCS_TraceLog(name, 10, 1);
		for (int i = 1; i <= 7; i++) {
			log.TraceLn(1, "line " + i);
		}
		List<String> last = lines(file(name, 4));
		assertEquals(3, last.size());
		assertTrue(last.get(0).endsWith("]line 5"));
		assertTrue(last.get(2).endsWith("]line 7"));
	}

	@Test
	public void theLineArrivingAtAnHourChangeIsKept() throws Exception {
		String name = "hour" + System.nanoTime() + ".log";
		RTCS_TraceLog log = new RTCS_TraceLog(name, 10, 1 << 20);
		log.TraceLn(1, "before");
		// Moves the stored hour forward to imitate the hour changing. File 0 is then expected to
		// hold only the line written after the change, so "before" is gone and the new line is
		// kept.
		log.m_Hour = (log.m_Hour + 1) % 24;
		log.TraceLn(1, "at the change");
		List<String> now = lines(file(name, 0));
		assertEquals(1, now.size());
		assertTrue(now.get(0).endsWith("]at the change"));
		log.m_Hour = (log.m_Hour + 1) % 24;
		// Trace, as well as TraceLn, must restart the file at the hour change.
		log.Trace(1, "by Trace");
		now = lines(file(name, 0));
		assertEquals(1, now.size());
		assertTrue(now.get(0).endsWith("]by Trace"));
	}
}
