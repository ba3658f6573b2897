/*
 * Sets four timers, using each delay as its owner value as well. GetExpiredTimer is then polled
 * every 50 ms until all four return, and each must come no earlier than its delay after the start
 * and in ascending order of delay.
 */
package com.pelviza.rtcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** 001's RTCS_MultiTimer, under the VSPP heartbeat and bind timers. */
public class MultiTimerTest {

	@Test
	public void timersFireNoEarlierThanSet() throws Exception {
		RTCS_MultiTimer timer = new RTCS_MultiTimer();
		long start = System.currentTimeMillis();
		int[] delays = { 150, 240, 290, 330 };
		for (int delay : delays) {
			timer.SetTimer(delay, delay, null);
		}
		for (int fired = 0; fired < delays.length;) {
			RTCS_TRB expired = timer.GetExpiredTimer();
			if (expired == null) {
				Thread.sleep(50);
				continue;
			}
			long at = System.currentTimeMillis() - start;
			assertTrue(expired.owner + " fired at " + at, at >= expired.owner);
			assertEquals(delays[fired++], expired.owner);
		}
	}
}
