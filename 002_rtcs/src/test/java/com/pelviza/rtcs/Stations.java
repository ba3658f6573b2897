package com.pelviza.rtcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelviza.stubs.ConfigServer;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** Starts the config server stand-in and stations that register with it, for the tests. */
class Stations {

	final ConfigServer config;
	final File dir;
	final String ini;

	Stations() throws Exception {
		// Port 0 lets the system pick a free port, which getPort reports for the ini file.
		config = new ConfigServer(0);
		config.start();
		dir = Files.createTempDirectory("rtcs").toFile();
		new File(dir, "log").mkdir();
		ini = new File(dir, "server.ini").getPath();
		FileWriter w = new FileWriter(ini);
		w.write("Trace_tracelevel=1\nUDP_configserverip=127.0.0.1\nUDP_udpconfigport=" + config.getPort()
				+ "\nUDP_localip=127.0.0.1\nTCP_configTcpPort=0\nUDP_configUdpPort=0\n");
		w.close();
	}

	RTCS_Server start(String name) {
		RTCS_Server station = new RTCS_Server(name, ini, new File(dir, "log").getPath());
		assertEquals(0, station.Run());
		return station;
	}

	static void await(String what, Check check) throws Exception {
		for (int i = 0; i < 100 && !check.ok(); i++) {
			Thread.sleep(100);
		}
		// ok is asked once more after the loop, so a condition that turns true during the last
		// sleep still passes.
		assertTrue(what, check.ok());
	}

	static void awaitConnected(final RTCS_Server station, final int other) throws Exception {
		await(station.stationname + " connected to " + other, new Check() {
			public boolean ok() {
				RTCS_RemoteStation remote = station.getStation(other);
				return remote != null && remote.IsConnect();
			}
		});
	}

	/** The next message of this id that reached the config server. */
	RTCS_CTpdu awaitAtConfig(int messageID) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			// A message of another id taken off the queue here is dropped, not put back.
			RTCS_CTpdu pdu = config.others.poll(100, TimeUnit.MILLISECONDS);
			if (pdu != null && pdu.messageID == messageID) {
				return pdu;
			}
		}
		throw new AssertionError("no 0x" + Integer.toHexString(messageID) + " reached the config server");
	}

	interface Check {
		boolean ok();
	}
}
