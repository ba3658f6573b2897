/*
 * Manages a set of TCP client connections, each keyed by a random socket ID, and offers init,
 * send, receive, status and close calls for them. clientMap holds each ID's TTCPClient and
 * serverMap its ClientVO with host and port. The public calls find an ID by matching host and port
 * in serverMap, then act on the client in clientMap. Timer callbacks move each connection through
 * heartbeat checks, check timeouts and rebinds, storing timer IDs on the client with -1 meaning
 * none pending. A worker thread started in the constructor reads PDUs from pduQueue and removes a
 * connection when its socket closes.
 */
package com.pelviza.vspp.client;

import com.pelviza.rtcs.RTCS_CTpdu;
import com.pelviza.rtcs.RTCS_Queue;
import com.pelviza.rtcs.RTCS_ThreadTimer;
import com.pelviza.rtcs.RTCS_Timer;
import com.pelviza.rtcs.RTCS_TraceLog;
import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketHeadVO;
import com.pelviza.vspp.data.PacketInfoVO;
import com.pelviza.vspp.data.TCPPublic;
import com.pelviza.vspp.util.Debug;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

public class TSPClient {

	/**
	 * Key,连接编号<br/>
	 * Value,客户端连接对象
	 */
	private HashMap clientMap;
	// Key,Socket的ID号
	private HashMap serverMap;

	/**
	 * Holds PacketInfoVO objects put by tryPutPackQueue until vsppReceiveMessage takes them with
	 * Get.
	 */
	private RTCS_Queue packQueue;

	/**
	 * Holds RTCS_CTpdu messages put by tryPut; only the worker thread reads them, in working().
	 */
	private RTCS_Queue pduQueue;

	private RTCS_Queue clientQueue;

	public Thread pThread;

	private int m_socketoffset = 0;

	private RTCS_ThreadTimer mainTimer;// 定时器

	public RTCS_TraceLog m_pLog; // 日志

	public RTCS_TraceLog m_recvLog; // 接收日志

	public RTCS_TraceLog m_sendLog; // 发送日志

	protected int setTimer(int owner, int delay, RTCS_Timer attr) {
		return mainTimer.SetTimer(owner, delay, attr);
	}

	protected void clearTimer(int timerID) {
		mainTimer.ClearTimer(timerID);
	}

	protected void toTimerType(int socketID) throws Exception {
		try {
			TTCPClient pClient = null;

			pClient = (TTCPClient) clientMap.get(new Integer(socketID));
			if (pClient == null) {
				m_pLog.TraceLn(0,
						"error can not find client " + socketID
								+ " in HandleClientTimer()!");
				return;
			}

			// A check is scheduled only when none is pending, so repeated calls do not stack check
			// timers.
			if (pClient.m_check_tid < 0)
				pClient.m_check_tid = pClient.tryToBindType(socketID,
						TCPPublic.TIMER_TYPE_CHECKPEER, 1000);

			// Adds 2 rather than 1, so these calls use up PACKET_LOST_COUNT in toCheckPeerTimeOut
			// twice as fast.
			pClient.m_lost_checkpacket += 2;
			return;
		} catch (Exception e) {

			e.printStackTrace();
			throw e;
		}

	}

	protected void toCheckPeerTimeOut(int socketID) throws Exception {
		try {
			TTCPClient pClient = null;

			pClient = (TTCPClient) clientMap.get(new Integer(socketID));
			if (pClient == null) {
				m_pLog.TraceLn(0,
						"error can not find client " + socketID
								+ " in HandleClientTimer()!");
				return;
			}

			// The peer is marked closed on every timeout, before the count decides between another
			// check and a rebind.
			pClient.m_peerOnline = TCPPublic.PEER_CLOSE;
			// Each timeout adds one lost check. From 0, the sixth timeout goes past
			// PACKET_LOST_COUNT, resets the count and schedules a bind instead of another check.
			if (++pClient.m_lost_checkpacket <= TCPPublic.PACKET_LOST_COUNT) {
				if (pClient.m_check_tid < 0) {
					pClient.m_check_tid = pClient.tryToBindType(socketID,
							TCPPublic.TIMER_TYPE_CHECKPEER, 2000);
				}
				return;
			}
			// Reset to 0 so counting starts over once the bind has been scheduled.
			pClient.m_lost_checkpacket = 0;
			if (pClient.m_bind_tid < 0) {
				pClient.m_bind_tid = pClient.tryToBindType(socketID,
						TCPPublic.TIMER_TYPE_TOBIND, 500);
			}

			return;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	protected void toCheckPeer(int socketID) throws Exception {
		try {
			TTCPClient pClient = null;

			pClient = (TTCPClient) clientMap.get(new Integer(socketID));

			if (pClient == null) {
				m_pLog.TraceLn(0,
						"error can not find client " + socketID
								+ " in HandleClientTimer()!");
				return;
			}
			// The old check timer is cleared first, so at most the one set below stays pending.
			clearTimer(pClient.m_check_tid);

			// The next heartbeat check is only scheduled when no bind timer is pending.
			if (pClient.m_bind_tid < 0)
				pClient.m_check_tid = pClient.tryToBindType(socketID,
						TCPPublic.TIMER_TYPE_CHECKPEER, TCPPublic.TIMER_DELAY_CHECKPEER);

			pClient.sendCheckPacket();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	protected void toBindTimeOut(int socketID) throws Exception {
		try {
			TTCPClient pClient = null;

			pClient = (TTCPClient) clientMap.get(new Integer(socketID));
			if (pClient == null) {
				m_pLog.TraceLn(0,
						"error can not find client " + socketID
								+ " in HandleClientTimer()!");
				return;
			}

			// A bind timeout marks the peer BIND_FAILED and retries with delay 2000, unless a bind
			// timer is already pending.
			pClient.m_peerOnline = TCPPublic.BIND_FAILED;
			if (pClient.m_bind_tid < 0) {
				pClient.m_bind_tid = pClient.tryToBindType(socketID,
						TCPPublic.TIMER_TYPE_TOBIND, 2000);
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	protected void tryToBind(int socketID) throws Exception {
		try {
			TTCPClient pClient = null;

			pClient = (TTCPClient) clientMap.get(new Integer(socketID));
			if (pClient == null) {
				m_pLog.TraceLn(0,
						"error can not find client " + socketID
								+ " in HandleClientTimer()!");
				return;
			}

			// All four timers are cleared and set back to -1, so nothing scheduled for the old
			// connection fires against the new bind.
			if (pClient.m_bind_tid >= 0) {
				clearTimer(pClient.m_bind_tid);
				pClient.m_bind_tid = -1;
			}
			if (pClient.m_check_tid >= 0) {
				clearTimer(pClient.m_check_tid);
				pClient.m_check_tid = -1;
			}
			if (pClient.m_check_tmout >= 0) {
				clearTimer(pClient.m_check_tmout);
				pClient.m_check_tmout = -1;
			}
			if (pClient.m_bind_tmout >= 0) {
				clearTimer(pClient.m_bind_tmout);
				pClient.m_bind_tmout = -1;
			}

			// Only reconnects when the peer is neither ONLINE nor BINDING_PEER. Setting BINDING_PEER
			// first keeps a second call from starting another bind while this one runs.
			if ((pClient.m_peerOnline != TCPPublic.ONLINE)
					&& (pClient.m_peerOnline != TCPPublic.BINDING_PEER)) {

				// Close runs before startBind, so each bind starts from a closed client.
				pClient.Close();
				pClient.m_peerOnline = TCPPublic.BINDING_PEER;
				int ret = pClient.startBind();
				// Any other result marks the bind as failed and schedules a retry after
				// TIMER_DELAY_TOBIND.
				if (ret != TCPPublic.RTCS_Error_ECTF_OK) {
					pClient.m_peerOnline = TCPPublic.BIND_FAILED;
					pClient.m_bind_tid = pClient.tryToBindType(socketID,
							TCPPublic.TIMER_TYPE_TOBIND, TCPPublic.TIMER_DELAY_TOBIND);
					m_pLog.TraceLn(0,
							"StartBind() fail in HandleClientTimer()!");

				}
			}

			return;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	public TSPClient() {

		packQueue = new RTCS_Queue(255);
		pduQueue = new RTCS_Queue(255);
		clientQueue = new RTCS_Queue(255);

		clientMap = new HashMap();
		serverMap = new HashMap();

		mainTimer = new RTCS_ThreadTimer();

		// Creates Log relative to the working directory; when it already exists, mkdir just
		// returns false.
		new File("Log").mkdir();

		String userPath = "SpClient";

		m_sendLog = new RTCS_TraceLog(userPath + "_" + "Send.log", 5,
				10 * 1024 * 1024);

		m_recvLog = new RTCS_TraceLog(userPath + "_" + "Recv.log", 5,
				10 * 1024 * 1024);

		m_pLog = new RTCS_TraceLog(userPath + ".log", 5, 10 * 1024 * 1024);

		// The worker runs working() until it throws; the exception is printed and the thread ends.
		pThread = new Thread() {
			public void run() {

				try {
					working();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// Started last, after the queues, maps, timer and logs it uses have been created.
		pThread.start();

	}

	protected boolean tryPut(RTCS_CTpdu message) throws Exception {
		boolean ret = true;
		try {

			synchronized (pduQueue) {
				// Returns TryPut's result, so a caller learns whether the queue took the PDU.
				ret = pduQueue.TryPut(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return ret;

	}

	/**
	 * 从pduQueue中读取封包对象。
	 */
	private boolean working() throws Exception {
		try {
			RTCS_CTpdu message = new RTCS_CTpdu();

			boolean continueFlag = true;

			// handleMessage returns true for every message, so this loop ends only through an
			// exception.
			while (continueFlag) {
				message = (RTCS_CTpdu) pduQueue.Get();
				continueFlag = handleMessage(message);

			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	private boolean handleMessage(RTCS_CTpdu pdu) {
		// Every other message ID is ignored and still keeps the worker running.
		switch (pdu.messageID) {
		// A closed socket's ID is dropped from both maps.
		case TCPPublic.EvtRTCS_IGateWay_SocketClosed:
			removeClientNode(pdu.sender);
			break;
		}
		return true;
	}

	public int vsppComminit(String nIP, int nPort, int key, String spID)
			throws Exception {
		try {
			ClientVO cliVO = new ClientVO();
			cliVO.setHostIP(nIP);
			cliVO.setNPort(nPort);
			// A host and port pair that is already registered returns 1 without opening a second
			// connection.
			int socketID = getSocketID(this.serverMap, cliVO);
			if (socketID < 0) {
				TTCPClient pClient;
				// The ID is taken and stored under one lock, so two inits never share it.
				synchronized (this) {
				// Returns -1 once all MAXSOCKETID socket IDs are in use.
				socketID = getSocketID();
				if (socketID < 0) {
					return -1;
				}
				pClient = new TTCPClient(this, socketID, nIP);
				pClient.setM_ipaddr(nIP);
				pClient.setM_port(nPort);
				pClient.setM_KeyBuf(key);
				pClient.TCPClientInit(spID);
				clientMap.put(new Integer(socketID), pClient);
				serverMap.put(new Integer(socketID), cliVO);
				}
				m_pLog.TraceLn(0, "Client<" + socketID
						+ "> Status : is binding to <" + nIP + ":" + nPort);
				// Polls m_bindOK up to 30 times, 100 ms apart, so the caller waits about 3 seconds
				// at most: 0 means bound, 2 means not yet bound, and in both cases the client
				// stays registered in both maps.
				for (int i = 0; i < 30; i++) {
					if (pClient.m_bindOK) {

						return 0;
					}
					Thread.sleep(100);
				}
				return 2;
			} else {
				return 1;
			}
		} catch (Exception e) {

			e.printStackTrace();
			throw e;
		}
	}

	protected boolean tryPutPackQueue(PacketInfoVO paInfoVO) throws Exception {
		try {

			return packQueue.TryPut(paInfoVO);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	public PacketInfoVO vsppReceiveMessage() throws Exception {
		PacketInfoVO paInfoVO;
		try {
			paInfoVO = (PacketInfoVO) packQueue.Get();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return paInfoVO;
	}

	public int vsppSendMessage(ClientVO cliVO, PacketInfoVO paVO)
			throws Exception {
		TTCPClient pNode = null;
		String sendBuf = "";
		try {
			// Return codes: 1 when the pair is unknown or no client is mapped to it, 4 when
			// sendByte returns a negative value, 0 after a send.
			int socketID = getSocketID(this.serverMap, cliVO);
			if (socketID < 0) {
				return 1;
			}
			pNode = (TTCPClient) clientMap.get(new Integer(socketID));
			if (pNode != null) {
				PacketHeadVO paHeadVO = paVO.getPaHeadVO();
				// The whole string to send comes from the header object, given the body.
				sendBuf = paHeadVO.getPacketHeadString(paVO.getPacketBody());

				m_pLog.TraceLn(5,
						"message send start,IP:" + pNode.GetPeerHost()
								+ " port is " + pNode.getPeerPort());
				if (pNode.sendByte(sendBuf) < 0) {
					return 4;
				}
				return 0;
			} else {
				return 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}

	}

	public int vsppCheckConnectStatus(ClientVO cliVO) throws Exception {
		TTCPClient pNode = null;

		int ret = 0;
		try {
			int socketID = getSocketID(this.serverMap, cliVO);
			if (socketID < 0) {
				return -1;
			}
			// A pair found in serverMap but missing from clientMap is reported as -1, the same as
			// an unknown pair.
			pNode = (TTCPClient) clientMap.get(new Integer(socketID));
			if (pNode == null) {
				Debug.println("check error");
				return -1;
			} else {
				// Returns the connection state stored in m_peerOnline (ONLINE to BINDING_PEER), or
				// -1 when the pair or its client is unknown.
				ret = pNode.m_peerOnline;
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return ret;

	}

	/**
	 * 关闭连接
	 */
	public int vsppCloseConnect(ClientVO cliVO) throws Exception {

		try {
			int socketID = getSocketID(this.serverMap, cliVO);
			if (socketID < 0) {
				return -1;
			}
			// removeClientNode closes the connection.
			int ret = removeClientNode(socketID);
			if (ret >= 0)
				return 0;
			else
				return -1;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 删除Client连接
	 */
	private synchronized int removeClientNode(int socketID) {
		// Synchronized on this object, like getSocketID and vsppComminit's block, because both the
		// worker thread and vsppCloseConnect can reach here.
		if (clientMap.containsKey(new Integer(socketID))) {
			TTCPClient pClient = (TTCPClient) clientMap.remove(new Integer(socketID));
			// Its socket is closed and its timers are cleared with it.
			pClient.Close();
			clearTimer(pClient.m_bind_tid);
			clearTimer(pClient.m_check_tid);
			clearTimer(pClient.m_check_tmout);
			clearTimer(pClient.m_bind_tmout);
			// serverMap is cleared too, so later lookups by host and port no longer find this ID
			// and vsppComminit can register the pair again.
			if (serverMap.containsKey(new Integer(socketID))) {
				serverMap.remove(new Integer(socketID));
			}
			return 0;
		} else {
			return -1;
		}
	}

	private synchronized int getSocketID(HashMap aMap, ClientVO aObj) throws Exception {
		int ret = -1;
		try {

			// The keys are copied into a list, so the loop indexes a snapshot instead of walking
			// the live key set.
			Set keySet = aMap.keySet();
			ArrayList keyList = new ArrayList(keySet);
			if (keyList.size() == 0) {
				return -1;
			}
			// Linear scan that compares host with equals and port with ==; the first match wins,
			// and -1 means the pair is not registered. Example: with {7: host A port 80}, looking
			// up host A port 80 returns 7, while host A port 81 returns -1.
			for (int i = 0; i < keyList.size(); i++) {
				ClientVO cVO = (ClientVO) aMap.get(keyList.get(i));
				if (cVO.getHostIP().equals(aObj.getHostIP())) {
					if (cVO.getNPort() == aObj.getNPort()) {
						ret = (Integer) keyList.get(i);
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		return ret;
	}

	/**
	 * 随机产生SocketID
	 */
	private synchronized int getSocketID() {
		boolean m = false;
		int socketID = -1;
		Random random = new Random();
		// clientMap中的对象最多256个
		if (clientMap.size() >= TCPPublic.MAXSOCKETID) {
			return socketID;
		}
		// The map holds fewer than MAXSOCKETID entries here, so at least one ID in 0 to
		// MAXSOCKETID-1 is free and repeated random draws reach it. nextInt never returns a
		// negative value, so Math.abs leaves it unchanged.
		while (!m) {
			socketID = random.nextInt(TCPPublic.MAXSOCKETID);
			Integer socketIDInte = new Integer(Math.abs(socketID));
			if (!clientMap.containsKey(socketIDInte)) {
				socketID = socketIDInte;
				m = true;
			}
		}
		return socketID;
	}

}
