/*
 * Collects, in three queues that tests poll with timeouts, every message and each online or
 * offline client name this bus client is handed; the constructor attaches it to the given station
 * and inserts it, so a probe is live once built.
 */
package com.pelviza.rtcs;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** A bus client that keeps what reaches it, for the tests. */
class Probe extends RTCS_Client {

	final BlockingQueue<RTCS_CTpdu> got = new LinkedBlockingQueue<RTCS_CTpdu>();
	final BlockingQueue<String> online = new LinkedBlockingQueue<String>();
	final BlockingQueue<String> offline = new LinkedBlockingQueue<String>();

	Probe(int coh, String name, RTCS_Server station) {
		super(coh, name);
		UseBus(station);
		// A nonzero InsertBus result means the client did not join, so the constructor throws
		// rather than return a probe that never hears anything.
		if (InsertBus() != 0) {
			throw new IllegalStateException(name + " not inserted");
		}
	}

	public int HandleMessage(RTCS_CTpdu pdu) {
		got.add(new RTCS_CTpdu(pdu));
		return 0;
	}

	public int OnClientOnline(String clientname) {
		online.add(clientname);
		return 0;
	}

	public int OnClientOffline(String clientname) {
		offline.add(clientname);
		return 0;
	}
}
