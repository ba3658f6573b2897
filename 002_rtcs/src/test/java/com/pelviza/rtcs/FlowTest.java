/*
 * Starts one station network with a TestBaseService joined to it, and a Probe named tracer that
 * receives the trace messages. Flows built with Flow are loaded into the service, and a call is
 * started by posting a message to device 0. The Service subclass queues the id of each object that
 * turns idle, so a test waits on that queue to know a flow has ended. makeCall then collects trace
 * lines from the tracer up to a mark message. All tests share the service and script slot 1, so
 * each one sets up what it needs before making a call.
 */
package com.pelviza.rtcs;

import static com.pelviza.rtcs.Flow.IR;
import static com.pelviza.rtcs.Flow.SR;
import static com.pelviza.rtcs.Flow.SYS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/** Flows run by BaseService and RealtimeObject as TestBaseService joins them, traced to a client. */
public class FlowTest {

	static final int TRACE = 1076101121;
	/**
	 * Only ever posted by the tracer to itself, as the end marker for collecting a trace.
	 */
	static final int MARK = 0x40990003;

	static class Service extends TestBaseService {
		/**
		 * Filled on the service's side and polled by the tests with timeouts.
		 */
		final BlockingQueue<Integer> idle = new LinkedBlockingQueue<Integer>();

		Service() {
			super(1, "service1");
		}

		public void OnObjectIdle(RealtimeObject theObject) {
			idle.add(theObject.getId());
			super.OnObjectIdle(theObject);
		}
	}

	static Stations net;
	static Service service;
	static Probe tracer;
	static int runsAtStart;

	@BeforeClass
	public static void start() throws Exception {
		net = new Stations();
		RTCS_Server station = net.start("flows");
		service = new Service();
		service.Init();
		service.UseBus(station);
		assertEquals(0, service.InsertBus());
		tracer = new Probe(2, "tracer", station);
		// InsertBus tells the service of the tracer twice, so the flow may run a third time.
		while (service.idle.poll(runsAtStart < 2 ? 5000 : 1000, TimeUnit.MILLISECONDS) != null) {
			// The first two idle reports are each awaited up to 5 s and any more up to 1 s.
			// Counting stops at the first poll that times out.
			runsAtStart++;
		}
	}

	/**
	 * Messages with other ids are thrown away. The test fails if 5 s pass with no message at all
	 * before a match.
	 */
	static RTCS_CTpdu next(int messageID) throws Exception {
		RTCS_CTpdu pdu;
		do {
			pdu = tracer.got.poll(5, TimeUnit.SECONDS);
		} while (pdu != null && pdu.messageID != messageID);
		assertNotNull("no message " + messageID, pdu);
		return pdu;
	}

	/**
	 * Only the id, the addresses and receiverObj are set; the other fields keep the RTCS_CTpdu
	 * defaults.
	 */
	static RTCS_CTpdu send(int messageID, int receiverObj) {
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = messageID;
		pdu.sender = tracer.GetGOR();
		pdu.receiver = service.GetGOR();
		pdu.receiverObj = receiverObj;
		return pdu;
	}

	/** Makes a call and gives back the flow's trace once the device is idle again. */
	static String makeCall() throws Exception {
		// receiverObj 0 directs the call to device 0.
		tracer.PostMessage(send(0x19800B, 0));
		assertNotNull("the flow did not end", service.idle.poll(5, TimeUnit.SECONDS));
		// A mark sent to the tracer after the end arrives after the whole trace.
		RTCS_CTpdu mark = send(MARK, 0);
		mark.receiver = tracer.GetGOR();
		tracer.PostMessage(mark);
		StringBuilder trace = new StringBuilder();
		String[] line = new String[1];
		// poll gives null after 5 s of silence, and reading messageID on it then fails the test
		// with NullPointerException.
		for (RTCS_CTpdu pdu; (pdu = tracer.got.poll(5, TimeUnit.SECONDS)).messageID != MARK;) {
			if (pdu.messageID == TRACE) {
				pdu.GetString(4718597, line);
				trace.append(line[0]).append('\n');
			}
		}
		return trace.toString();
	}

	static int flowCommand(int messageID, int answerID, String file) throws Exception {
		RTCS_CTpdu pdu = send(messageID, 0);
		if (file != null) {
			// The path is put only when given. The answer's status is the result: 0 when the
			// command succeeds and 1 for a file that does not exist.
			pdu.PutString(3342369, file);
		}
		pdu.PutUInt(3342370, 1);
		tracer.PostMessage(pdu);
		return next(answerID).status;
	}

	/**
	 * On CmdMakeCall in stIdle, IR0 is set to 3 and compared with 5, then the flow moves to stInt.
	 * stInt moves on at an EvtReturn with value 1 after comparing "a" with "c", and stStr at the
	 * next such event returns to stIdle. The trace is expected to show "IEqual( IR0[3] INT[5] )".
	 */
	static Flow branches() {
		return new Flow(true, 1).sub(0, "main", 3)
				.state(0, "stIdle").count(0)
				.count(1).rule("CmdMakeCall", -1).count(2).act("IAssign", IR(0), 3).act("IEqual", IR(0), 5).next(1)
				.count(0)
				.state(1, "stInt").count(0)
				.count(1).rule("EvtReturn", 1).count(1).act("SEqual", "a", "c").next(2)
				.count(0)
				.state(2, "stStr").count(0)
				.count(1).rule("EvtReturn", 1).count(0).next(0)
				.count(0);
	}

	/**
	 * On a call, SR0 gets "x" appended and SR1 is set to two blanks, then stCall runs sub-flow 1,
	 * which sets IR0 to 7 on EvtStart. Its EvtReturn with value 0 starts a 300 ms timer into
	 * stWait. On expiry, SR1 is trimmed of its blanks to "" and gets "z" appended, back in stIdle.
	 */
	static Flow subFlowAndTimer() {
		return new Flow(true, 2).sub(0, "main", 3)
				.state(0, "stIdle").count(0)
				.count(1).rule("CmdMakeCall", -1).count(2).act("SAdd", SR(0), "x").act("SAssign", SR(1), "  ").next(1)
				.count(0)
				.state(1, "stCall").count(1).call(1)
				.count(1).rule("EvtReturn", 0).count(1).act("StartTimer", 300).next(2)
				.count(0)
				.state(2, "stWait").count(0)
				.count(1).rule("EvtTimerExpired", -1).count(2).act("TrimLeft", SR(1), " ").act("SAdd", SR(1), "z").next(0)
				.count(0)
				.sub(1, "sub", 1)
				.state(0, "stSub").count(0)
				.count(1).rule("EvtStart", -1).count(1).act("IAssign", IR(0), 7).next(0)
				.count(0);
	}

	@Test
	public void testBinRunsToItsEndWhenAClientComesOnline() throws Exception {
		// The service itself and the tracer came online: test.bin ran to its end for each.
		assertTrue(runsAtStart >= 2);
	}

	@Test
	public void flowsBranchCallSubFlowsAndWaitForTimers() throws Exception {
		// Each test that reads a trace first posts this to object 1 and expects status 0 on the
		// answer. It posts 2359303 at the end in the same way.
		tracer.PostMessage(send(2359302, 1));
		assertEquals(0, next(539230214).status);

		File dir = net.dir;
		// Loads into script number 1; the assert expects 0.
		assertEquals(0, service.LoadScriptCode(1, branches().save(new File(dir, "branches.bin")).getPath()));
		String trace = makeCall();
		assertTrue(trace, trace.contains("IEqual( IR0[3] INT[5] )"));
		assertTrue(trace, trace.contains("stInt: [1075806210,1]"));
		assertTrue(trace, trace.contains("stStr: [1075806210,1]"));

		assertEquals(0, service.LoadScriptCode(1, subFlowAndTimer().save(new File(dir, "sub.bin")).getPath()));
		long start = System.currentTimeMillis();
		trace = makeCall();
		// At least 300 ms must pass, because the flow waits on its 300 ms timer before going idle.
		assertTrue(System.currentTimeMillis() - start >= 300);
		assertTrue(trace, trace.contains("SAdd( SR0[\"\"] STR[\"x\"] )"));
		assertTrue(trace, trace.contains("-> Call"));
		assertTrue(trace, trace.contains("stSub: [1075806213,0]"));
		assertTrue(trace, trace.contains("stCall: [1075806210,0]"));
		// The value after the comma is not fixed, so only the prefix is matched.
		assertTrue(trace, trace.contains("stWait: [1073774595,"));
		assertTrue(trace, trace.contains("SAdd( SR1[\"\"] STR[\"z\"] )"));

		tracer.PostMessage(send(2359303, 1));
		assertEquals(0, next(539230215).status);
	}

	@Test
	public void actionsReadWholeStringsAndWriteBackSystemVariables() throws Exception {
		tracer.PostMessage(send(2359302, 1));
		next(539230214);
		// "中文" must be read whole by SAdd, Left of "abcdef" by 3 must leave "abc", and the 4
		// assigned to _result must be read back by IAdd.
		Flow flow = new Flow(true, 1).sub(0, "main", 1)
				.state(0, "stIdle").count(0)
				.count(1).rule("CmdMakeCall", -1).count(6)
				.act("SAssign", SR(0), "中文").act("SAdd", SR(0), "x")
				.act("Left", SR(1), "abcdef", 3).act("SAdd", SR(1), "")
				.act("IAssign", SYS("_result"), 4).act("IAdd", IR(0), SYS("_result")).next(0)
				.count(0);
		assertEquals(0, service.LoadScriptCode(1, flow.save(new File(net.dir, "actions.bin")).getPath()));
		String trace = makeCall();
		assertTrue(trace, trace.contains("SAdd( SR0[\"中文\"] STR[\"x\"] )"));
		assertTrue(trace, trace.contains("SAdd( SR1[\"abc\"] STR[\"\"] )"));
		assertTrue(trace, trace.contains("IAdd( IR0[0] _result[4] )"));
		tracer.PostMessage(send(2359303, 1));
		next(539230215);
	}

	@Test
	public void statesPastTheLimitAreReadPast() throws Exception {
		// Sub-flow 0 has 513 states, and sub-flow 1 follows them, so loading must read past all
		// 513 to reach it and still return 0. Slot 3 is used so the shared slot 1 is left alone.
		Flow flow = new Flow(true, 2).sub(0, "main", 513);
		for (int k = 0; k < 513; k++) {
			flow.state(k, "s" + k).count(0).count(0).count(0);
		}
		flow.sub(1, "sub", 1).state(0, "stSub").count(0).count(0).count(0);
		assertEquals(0, service.LoadScriptCode(3, flow.save(new File(net.dir, "many.bin")).getPath()));
	}

	@Test
	public void startFlowAndStopFlowAreAnsweredAndActedOn() throws Exception {
		tracer.PostMessage(send(2359302, 1));
		next(539230214);
		String sub = subFlowAndTimer().save(new File(net.dir, "sub2.bin")).getPath();
		String branches = branches().save(new File(net.dir, "branches2.bin")).getPath();
		// 1671200 is sent with a file path and 1671201 without one; each answer is expected to
		// have status 0.
		assertEquals(0, flowCommand(1671200, 538542112, sub));

		// Stop and start again while a device runs the flow: the new one serves the next call.
		tracer.PostMessage(send(0x19800B, 0));
		String[] line = new String[1];
		// Trace lines are read until the device has entered stWait, so the stop and start below
		// happen while it waits on its timer.
		do {
			next(TRACE).GetString(4718597, line);
		} while (!line[0].endsWith("-> stWait"));
		assertEquals(0, flowCommand(1671201, 538542113, null));
		assertEquals(0, flowCommand(1671200, 538542112, branches));
		// The device running the old flow must still turn idle after the restart.
		assertNotNull(service.idle.poll(5, TimeUnit.SECONDS));
		assertTrue(makeCall().contains("stStr: [1075806210,1]"));

		assertEquals(0, flowCommand(1671201, 538542113, null));
		// After the last stop, CallScript(1) gives null, and a start naming a file that does not
		// exist is answered with 1.
		assertNull(service.CallScript(1));
		assertEquals(1, flowCommand(1671200, 538542112, new File(net.dir, "absent.bin").getPath()));
		tracer.PostMessage(send(2359303, 1));
		next(539230215);
	}
}
