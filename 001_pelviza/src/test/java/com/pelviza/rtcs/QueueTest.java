/*
 * Fills a queue of capacity 2 and clears it, then puts two more items and gets one on another
 * thread. If clear left the slots taken, the second Put would block and the five-second get would
 * time out.
 */
package com.pelviza.rtcs;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** 001's RTCS_Queue, under the VSPP packet and client queues. */
public class QueueTest {

	@Test
	public void aClearedQueueTakesAsManyAgain() throws Exception {
		final RTCS_Queue queue = new RTCS_Queue(2);
		queue.Put("a");
		queue.Put("b");
		queue.clear();
		ExecutorService pool = Executors.newSingleThreadExecutor();
		try {
			Object first = pool.submit(new Callable<Object>() {
				public Object call() throws Exception {
					queue.Put("c");
					queue.Put("d");
					return queue.Get();
				}
			}).get(5, TimeUnit.SECONDS);
			assertEquals("c", first);
			assertEquals("d", queue.Get());
		} finally {
			pool.shutdownNow();
		}
	}
}
