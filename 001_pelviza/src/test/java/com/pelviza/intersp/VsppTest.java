/*
 * Starts one TCPSpServer on a free loopback port for the whole class, then binds fresh TCPSpClient
 * instances to it. The tests check message round trips, the return codes of the status, send and
 * close calls, and how each side cuts frames out of a byte stream. Every receive runs on a shared
 * cached pool and is bounded by Future.get. A message that never comes then fails with
 * TimeoutException instead of hanging, and a timeout is also the proof that nothing more arrived.
 * The server-side address of a client is learnt from the ClientVO on the first message it receives
 * from that client.
 */
package com.pelviza.intersp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketHeadVO;
import com.pelviza.vspp.data.PacketInfoVO;

import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** TCPSpServer and TCPSpClient talking over 127.0.0.1. */
public class VsppTest {

	/**
	 * Both sides are initialised with this key; wrongKeyIsNotBound expects 2 from a client that
	 * uses a different one.
	 */
	static final int KEY = 7;
	static int port;
	static TCPSpServer server;
	static ExecutorService pool = Executors.newCachedThreadPool();

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 makes the system pick a free port, and the probe is closed before the server
		// binds that port.
		ServerSocket probe = new ServerSocket(0);
		port = probe.getLocalPort();
		probe.close();
		server = new TCPSpServer();
		assertEquals(0, server.vsppCommInit(port, KEY));
	}

	@AfterClass
	public static void stop() {
		// shutdownNow tries to interrupt receive tasks that were left blocked after their callers
		// timed out.
		pool.shutdownNow();
	}

	static ClientVO address(String ip, int nPort) {
		ClientVO vo = new ClientVO();
		vo.setHostIP(ip);
		vo.setNPort(nPort);
		return vo;
	}

	static PacketInfoVO packet(String body, String keyNo) {
		PacketHeadVO head = new PacketHeadVO();
		head.setCategory("01");
		head.setSubCommand("01");
		head.setOpCode("0101");
		head.setSeqNo("123123");
		head.setSpID("1");
		head.setServerID("1");
		head.setOperateID("00101");
		head.setCallingNUMBER("1332");
		head.setCalledNUMBER("34232");
		head.setResult("0001");
		head.setCryType("00000");
		head.setKeyNO(keyNo);
		PacketInfoVO info = new PacketInfoVO();
		info.setPaHeadVO(head);
		info.setPacketBody(body);
		return info;
	}

	/** The client's address as the server sees it, learnt from a first message. */
	static ClientVO peerOf(TCPSpClient client) throws Exception {
		// The body is not read. Only the sender address the server records with the packet is
		// kept.
		client.vsppSendMessage(address("127.0.0.1", port), packet("hello", ""));
		return receive(5000).getClientVO();
	}

	static TCPSpClient bind() throws Exception {
		TCPSpClient client = new TCPSpClient();
		assertEquals(0, client.vsppCommInit("127.0.0.1", port, KEY, "0080"));
		return client;
	}

	/**
	 * The task is not cancelled on timeout, so the pool thread stays in vsppReceiveMessage after
	 * get has thrown.
	 */
	static PacketInfoVO receive(final TCPSpClient client, long ms) throws Exception {
		return pool.submit(new Callable<PacketInfoVO>() {
			public PacketInfoVO call() throws Exception {
				return client.vsppReceiveMessage();
			}
		}).get(ms, TimeUnit.MILLISECONDS);
	}

	static PacketInfoVO receive(long ms) throws Exception {
		return pool.submit(new Callable<PacketInfoVO>() {
			public PacketInfoVO call() throws Exception {
				return server.vsppReceiveMessage();
			}
		}).get(ms, TimeUnit.MILLISECONDS);
	}

	static void awaitStatus(ClientVO peer, int expected) throws Exception {
		// The server learns of a closed connection on its own thread, so the status is polled up
		// to 50 times at 100 ms, about five seconds. The final assert then reports the last value
		// seen.
		for (int i = 0; i < 50 && server.vsppCheckConnectStatus(peer) != expected; i++) {
			Thread.sleep(100);
		}
		assertEquals(expected, server.vsppCheckConnectStatus(peer));
	}

	@Test
	public void roundTripWithChineseBodiesAndHeaderFields() throws Exception {
		TCPSpClient client = bind();
		ClientVO serverVO = address("127.0.0.1", port);
		// These tests read 0 as connected or sent and 1 as an address that cannot be reached. The
		// client returns -1 for a status check on an address it never bound, as
		// unknownAddressesAreNotReached shows.
		assertEquals(0, client.vsppCheckConnectStatus(serverVO));
		assertEquals(0, client.vsppSendMessage(serverVO, packet("9中文", "12")));

		PacketInfoVO got = receive(5000);
		assertEquals("9中文", got.getPacketBody());
		PacketHeadVO head = got.getPaHeadVO();
		assertEquals("01", head.getCategory());
		assertEquals("0101", head.getOpCode());
		assertEquals("123123", head.getSeqNo());
		assertEquals("34232", head.getCalledNUMBER());
		assertEquals("12", head.getKeyNO());
		ClientVO peer = got.getClientVO();
		assertEquals(0, server.vsppCheckConnectStatus(peer));

		// packet() sets sub-command 01 here, yet the client is expected to read 02 on the answer
		// (see frame below).
		assertEquals(0, server.vsppSendMessage(peer, packet("大家好,不是一般的好", "")));
		PacketInfoVO answer = receive(client, 5000);
		assertEquals("大家好,不是一般的好", answer.getPacketBody());
		assertEquals("02", answer.getPaHeadVO().getSubCommand());
		assertEquals("00101", answer.getPaHeadVO().getOperateID());
		// An empty key number must come back as an empty string, not as the blanks that pad the
		// header.
		assertEquals("", answer.getPaHeadVO().getKeyNO());
		client.vsppCloseConnect(serverVO);
	}

	@Test
	public void twoAnswersBackToBackArriveOnceEach() throws Exception {
		TCPSpClient client = bind();
		ClientVO serverVO = address("127.0.0.1", port);
		ClientVO peer = peerOf(client);

		assertEquals(0, server.vsppSendMessage(peer, packet("第一", "")));
		assertEquals(0, server.vsppSendMessage(peer, packet("second", "")));
		assertEquals("第一", receive(client, 5000).getPacketBody());
		assertEquals("second", receive(client, 5000).getPacketBody());
		// After the two answers, a third receive must time out within 500 ms. A duplicate delivery
		// would return here and fail the test.
		try {
			receive(client, 500);
			fail("an answer arrived twice");
		} catch (TimeoutException expected) {
		}
		client.vsppCloseConnect(serverVO);
	}

	@Test
	public void closeReallyClosesOnBothSides() throws Exception {
		TCPSpClient client = bind();
		ClientVO serverVO = address("127.0.0.1", port);
		ClientVO peer = peerOf(client);
		assertEquals(0, client.vsppCloseConnect(serverVO));
		// The server sees the connection go and forgets the peer.
		awaitStatus(peer, 1);
		// Once the client has closed, sending to the same server address returns 1.
		assertEquals(1, client.vsppSendMessage(serverVO, packet("b", "")));

		// When the server closes a peer itself, its status and send report 1 at once, with no need
		// for awaitStatus.
		ClientVO secondPeer = peerOf(bind());
		assertEquals(0, server.vsppCloseConnect(secondPeer));
		assertEquals(1, server.vsppCheckConnectStatus(secondPeer));
		assertEquals(1, server.vsppSendMessage(secondPeer, packet("d", "")));
	}

	@Test
	public void unknownAddressesAreNotReached() throws Exception {
		TCPSpClient client = bind();
		// Port 1 is neither a client of the server nor an address this client bound to.
		ClientVO unknown = address("127.0.0.1", 1);
		assertEquals(1, server.vsppCheckConnectStatus(unknown));
		assertEquals(1, server.vsppSendMessage(unknown, packet("x", "")));
		assertEquals(1, server.vsppCloseConnect(unknown));
		assertEquals(-1, client.vsppCheckConnectStatus(unknown));
		assertEquals(1, client.vsppSendMessage(unknown, packet("x", "")));
		client.vsppCloseConnect(address("127.0.0.1", port));
	}

	@Test
	public void aPortThatCannotBeListenedOnFailsTheInit() throws Exception {
		// 70000 is above 65535, the highest TCP port, so listening cannot succeed and init returns
		// 1.
		assertEquals(1, new TCPSpServer().vsppCommInit(70000, KEY));
	}

	@Test
	public void nullHeaderFieldKeepsItsWidth() {
		PacketHeadVO head = packet("x", "").getPaHeadVO();
		// The header string's length with every field set. A null field must leave that length
		// unchanged.
		int width = head.getPacketHeadString("x").length();
		head.setServerID(null);
		assertEquals(width, head.getPacketHeadString("x").length());
	}

	/** A connection fed the bytes a socket read would give. */
	interface Fed {
		void feed(byte[] data);
	}

	static class ServerConnection extends com.pelviza.vspp.server.TTCPClient implements Fed {
		ServerConnection(com.pelviza.vspp.server.TTCPServer owner) throws Exception {
			super(1, owner);
			m_status = 706;
		}

		/**
		 * Each feed replaces the buffer with one read and calls OnReceive synchronously. A frame
		 * cut across feeds must therefore be held by the connection between calls.
		 */
		public void feed(byte[] data) {
			m_buf = data;
			m_length = data.length;
			OnReceive(0);
		}
	}

	static class ClientConnection extends com.pelviza.vspp.client.TTCPClient implements Fed {
		ClientConnection(com.pelviza.vspp.client.TSPClient owner) {
			super(owner, 1, "127.0.0.1");
			m_status = 706;
		}

		public void feed(byte[] data) {
			m_buf = data;
			m_length = data.length;
			OnReceive(0);
		}
	}

	/** An answer frame: the client takes only sub-command 02. */
	static byte[] frame(String body) throws Exception {
		PacketHeadVO head = packet(body, "").getPaHeadVO();
		head.setSubCommand("02");
		return ("@@" + head.getPacketHeadString(body) + "##").getBytes("GBK");
	}

	static byte[] join(byte[]... parts) throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		for (byte[] part : parts) {
			out.write(part);
		}
		return out.toByteArray();
	}

	/**
	 * Feeds noise, a stray prefix, halves of frames and a frame whose tail comes late, in four
	 * reads, and expects each frame once.
	 */
	static void framesArriveOnce(Fed connection, Callable<PacketInfoVO> next) throws Exception {
		// Read 1 holds no marker at all. Read 2 is "xyz", all of a, then the first 10 bytes of b.
		// Read 3 is the rest of b and c without its last two bytes, which are its "##". Read 4 is
		// that "##" alone, and only then is c complete.
		byte[] a = frame("第一"), b = frame("second"), c = frame("第三 third");
		byte[][] reads = { "noise".getBytes(), join("xyz".getBytes(), a, java.util.Arrays.copyOfRange(b, 0, 10)),
				join(java.util.Arrays.copyOfRange(b, 10, b.length), java.util.Arrays.copyOfRange(c, 0, c.length - 2)),
				"##".getBytes() };
		for (byte[] read : reads) {
			connection.feed(read);
		}
		for (String body : new String[] { "第一", "second", "第三 third" }) {
			assertEquals(body, pool.submit(next).get(5000, TimeUnit.MILLISECONDS).getPacketBody());
		}
		try {
			// After the three bodies, a fourth receive must time out; a frame delivered twice
			// would fail here.
			pool.submit(next).get(500, TimeUnit.MILLISECONDS);
			fail("a frame arrived twice");
		} catch (TimeoutException expected) {
		}
	}

	@Test
	public void framesAreCutFromTheStartMarkerToTheEndMarker() throws Exception {
		// The server-side and client-side connections get the same four reads, and each is drained
		// through its own owner's receive call.
		final com.pelviza.vspp.server.TTCPServer owner = new com.pelviza.vspp.server.TTCPServer(0);
		framesArriveOnce(new ServerConnection(owner), new Callable<PacketInfoVO>() {
			public PacketInfoVO call() throws Exception {
				return owner.vsppReceiveMessage();
			}
		});

		final com.pelviza.vspp.client.TSPClient client = new com.pelviza.vspp.client.TSPClient();
		framesArriveOnce(new ClientConnection(client), new Callable<PacketInfoVO>() {
			public PacketInfoVO call() throws Exception {
				return client.vsppReceiveMessage();
			}
		});
	}

	@Test
	public void wrongKeyIsNotBound() throws Exception {
		TCPSpClient client = new TCPSpClient();
		// A key other than the server's gives 2, and the client is closed anyway.
		assertEquals(2, client.vsppCommInit("127.0.0.1", port, KEY + 1, "0080"));
		ClientVO serverVO = address("127.0.0.1", port);
		client.vsppCloseConnect(serverVO);
	}
}
