/*
 * Runs three RTCS stations, a, b and c, in one JVM against the config server that Stations starts,
 * and checks them end to end. The class set-up starts them in turn and waits until each later
 * station is connected to every earlier one. All tests share these stations and that config
 * server, so state one test changes, such as the b and c link that
 * delConnectionDropsOnlyThatStation removes, is still changed in any test that runs after it.
 * Replies that the config server does not answer itself are read back through
 * Stations.awaitAtConfig.
 */
package com.pelviza.rtcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/** RTCS stations registered with the config server stand-in, joined as TestSimpleService joins them. */
public class StationTest {

	static final int EVENT = 0x40990001;
	static Stations net;
	static RTCS_Server a, b, c;

	@BeforeClass
	public static void start() throws Exception {
		net = new Stations();
		a = net.start("a");
		b = net.start("b");
		c = net.start("c");
		// The config server gives each new name the next number by order of registration, so
		// starting a, b and c in turn yields 1, 2 and 3.
		assertEquals(1, a.stationNo);
		assertEquals(3, c.stationNo);
		// A new station is sent the list of stations already registered to dial, so each link is
		// awaited from its newer end.
		Stations.awaitConnected(b, a.stationNo);
		Stations.awaitConnected(c, a.stationNo);
		Stations.awaitConnected(c, b.stationNo);
	}

	@Test
	public void simpleServiceCyclesThroughItsStates() throws Exception {
		assertTrue(a.IsReady());
		TestSimpleService service = new TestSimpleService(1, "service1");
		service.UseBus(a);
		assertEquals(0, service.InsertBus());
		RTCS_CTpdu message = new RTCS_CTpdu();
		message.messageID = 0x19800B;
		message.sender = service.GetGOR();
		message.receiver = service.GetGOR();
		service.PostMessage(message);
		List<Integer> seen = new ArrayList<Integer>();
		seen.add(service.theObject.getState());
		// Samples the state every 10 ms for at most about four seconds (400 polls) and records a
		// state only when it differs from the last one recorded, so the list holds the sequence of
		// changes; it stops once five states are recorded.
		for (int i = 0; i < 400 && seen.size() < 5; i++) {
			int state = service.theObject.getState();
			if (state != seen.get(seen.size() - 1)) {
				seen.add(state);
			}
			Thread.sleep(10);
		}
		// A state that lasts less than one 10 ms poll can be missed, and the list then differs
		// from this.
		assertEquals("[1, 2, 3, 1, 2]", seen.toString());
	}

	@Test
	public void servicesOnTwoStationsExchangeMessages() throws Exception {
		Probe here = new Probe(2, "here", a);
		Probe there = new Probe(2, "there", b);
		awaitName(here.online, "there");
		final int gor = RTCSinterface.MAKEGOR(b.stationNo, 2);
		// Besides the online notice, the test waits until a holds a remote-client entry for that
		// address before posting to it.
		Stations.await("a knows there", new Stations.Check() {
			public boolean ok() {
				return a.getRClient(gor) != null;
			}
		});

		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = EVENT;
		pdu.sender = here.GetGOR();
		pdu.receiver = gor;
		// The non-ASCII text checks that strings keep their characters through the byte form in
		// both directions.
		pdu.PutString(1, "你好 there");
		assertEquals(0, here.PostMessage(pdu));
		RTCS_CTpdu got = there.got.poll(5, TimeUnit.SECONDS);
		assertNotNull(got);
		String[] text = new String[1];
		got.GetString(1, text);
		assertEquals("你好 there", text[0]);
		assertEquals(here.GetGOR(), got.sender);

		String[] lines = new String[600];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = "line " + i + " of a big message";
		}
		RTCS_CTpdu big = new RTCS_CTpdu();
		big.messageID = EVENT + 1;
		big.sender = here.GetGOR();
		big.receiver = gor;
		big.PutStringArray(2, lines, lines.length);
		// Requires the encoded message to be longer than three times RTCS_Client.BUF_SIZE, so
		// PostBigMessage is tried on a message far larger than one buffer.
		assertTrue(big.countFlowLen() > 3 * RTCS_Client.BUF_SIZE);
		assertEquals(0, here.PostBigMessage(big, false, true));
		got = there.got.poll(5, TimeUnit.SECONDS);
		assertNotNull(got);
		assertEquals(EVENT + 1, got.messageID);
		String[] back = new String[lines.length];
		int[] n = new int[1];
		got.GetStringArray(2, back, n);
		assertEquals(lines.length, n[0]);
		assertEquals(lines[599], back[599]);

		there.DistachBus();
		// The offline notice is checked while here is still inserted, and only then does here
		// leave.
		awaitName(here.offline, "there");
		here.DistachBus();
	}

	/**
	 * Skips names that arrive first, such as probes from other tests. Each poll waits up to 5
	 * seconds; if one comes back empty the assertion sees null and fails.
	 */
	static void awaitName(BlockingQueue<String> names, String name) throws Exception {
		String got;
		do {
			got = names.poll(5, TimeUnit.SECONDS);
		} while (got != null && !got.equals(name));
		assertEquals(name, got);
	}

	@Test
	public void configServerCommandsAreAnswered() throws Exception {
		// An AddConnection listing no stations is answered, and later commands still are.
		RTCS_CTpdu add = new RTCS_CTpdu();
		add.messageID = IRTCSconfig.CmdRTCS_IRTCSConfig_AddConnection;
		add.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, a.stationNo);
		add.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, 0);
		net.config.send(add, a.stationNo);
		// awaitAtConfig discards every other message it takes off the queue, so each reply must be
		// awaited in the order it is wanted, and an unawaited earlier message is lost.
		net.awaitAtConfig(IRTCSconfig.RespRTCS_IRTCSConfig_AddConnection);
		RTCS_CTpdu start = new RTCS_CTpdu();
		start.messageID = IRTCSconfig.CmdRTCS_IRTCSConfig_StartFlowMonitor;
		start.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Interval, 200);
		net.config.send(start, a.stationNo);
		String[] name = new String[1];
		net.awaitAtConfig(IRTCSconfig.RespRTCS_IRTCSConfig_StartFlowMonitor).GetString(IRTCSconfig.RTCS_IRTCSConfig_StationName, name);
		assertEquals("a", name[0]);
		RTCS_CTpdu report = net.awaitAtConfig(IRTCSconfig.EvtRTCS_IRTCSConfig_FlowReport);
		assertEquals(a.stationNo, report.senderObj);
		int[] count = new int[1];
		report.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, count);
		assertEquals(2, count[0]);
		RTCS_CTpdu stop = new RTCS_CTpdu();
		stop.messageID = IRTCSconfig.CmdRTCS_IRTCSConfig_StopFlowMonitor;
		net.config.send(stop, a.stationNo);
		net.awaitAtConfig(IRTCSconfig.RespRTCS_IRTCSConfig_StopFlowMonitor);

		RTCS_CTpdu test = new RTCS_CTpdu();
		test.messageID = IRTCSconfig.CmdRTCS_IRTCSConfig_TCPTest;
		test.PutString(IRTCSconfig.RTCS_IRTCSConfig_MasterName, "a");
		test.PutString(IRTCSconfig.RTCS_IRTCSConfig_SlaveName, "b");
		test.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_MasterID, a.stationNo);
		test.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_SlaveID, b.stationNo);
		net.config.send(test, a.stationNo);
		RTCS_CTpdu answer = net.awaitAtConfig(IRTCSconfig.RespRTCS_IRTCSConfig_TCPTest);
		answer.GetString(IRTCSconfig.RTCS_IRTCSConfig_SlaveName, name);
		assertEquals("b", name[0]);

		RTCS_CTpdu snap = new RTCS_CTpdu();
		snap.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_SnapShot;
		net.config.send(snap, a.stationNo);
		final File file = new File(net.dir, "log/Svr_asnapshot.log");
		Stations.await("snapshot written", new Stations.Check() {
			public boolean ok() {
				return file.length() > 0;
			}
		});
		// A nonzero length only proves that writing has begun, so the file is read after a further
		// pause.
		Thread.sleep(200);
		String text = new String(Files.readAllBytes(file.toPath()));
		assertTrue(text, text.contains("RTCS StationName = a, StaitonNo = 1"));
		assertTrue(text, text.contains("RTCS Station Table, Count = 2"));
	}

	@Test
	public void delConnectionDropsOnlyThatStation() throws Exception {
		RTCS_CTpdu del = new RTCS_CTpdu();
		del.messageID = IRTCSconfig.CmdRTCS_IRTCSConfig_DelConnection;
		del.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, b.stationNo);
		del.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_Count, 1);
		del.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationNoArray, new int[] { c.stationNo }, 1);
		net.config.send(del, b.stationNo);
		net.awaitAtConfig(IRTCSconfig.RespRTCS_IRTCSConfig_DelConnection);
		assertNull(b.getStation(c.stationNo));
		// c dialled b: b closes that connection, and c sees it go.
		Stations.await("c lost b", new Stations.Check() {
			public boolean ok() {
				return !c.getStation(b.stationNo).IsConnect();
			}
		});
		// Gives any knock-on loss of the links to a time to show before they are checked.
		Thread.sleep(300);
		assertTrue(b.getStation(a.stationNo).IsConnect());
		assertTrue(c.getStation(a.stationNo).IsConnect());
	}

	@Test
	public void tcpConnectToAConnectedStationLogsOnce() throws Exception {
		File log = new File(net.dir, "log/RS_b.log");
		long before = log.length();
		RTCS_CTpdu connect = new RTCS_CTpdu();
		connect.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_TCPConnect;
		connect.senderObj = a.stationNo;
		connect.PutString(IRTCSconfig.RTCS_IRTCSConfig_IPAddress, "127.0.0.1");
		connect.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_TCPServerPort, a.tcplistenport);
		net.config.send(connect, b.stationNo);
		Thread.sleep(1000);
		assertTrue(b.getStation(a.stationNo).IsConnect());
		// b's log may grow by less than 2000 bytes in that second, which limits how much b writes
		// about a connect to a station it already has.
		assertTrue(log.length() - before < 2000);
	}

	@Test
	public void timersFireNoEarlierThanSet() throws Exception {
		RTCS_MultiTimer timer = new RTCS_MultiTimer();
		long start = System.currentTimeMillis();
		int[] delays = { 150, 240, 290, 330 };
		for (int delay : delays) {
			timer.SetTimer(delay, delay, null);
		}
		// Polls every 50 ms with no time limit, so a timer that never fires hangs the test. Each
		// timer carries its own delay, so its owner names it. With gaps of 90, 50 and 40 ms, two
		// timers can both have expired at one poll (say 240 and 290 at about 300 ms), so the order
		// check also needs GetExpiredTimer to return the earlier one first.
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
