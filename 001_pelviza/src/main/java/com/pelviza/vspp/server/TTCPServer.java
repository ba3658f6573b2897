/*
 * Runs a TCP server socket that accepts peers, gives each connection a randomly chosen socket ID,
 * and offers vspp calls to an outside caller. OnAccept registers each new connection under one ID
 * in two maps. clientMap holds the TTCPClient and serverMap holds its host and port as a ClientVO.
 * OnAccept then queues the ClientVO for vsppReceiveAccept. Received packets come in through
 * tryPutPackQueue for vsppReceiveMessage, while event pdus go through tryPut to a worker thread
 * started by the port constructor. Callers name a peer by host and port, which is mapped back to
 * an ID by scanning serverMap.
 */
package com.pelviza.vspp.server;

import com.pelviza.rtcs.RTCS_CTpdu;
import com.pelviza.rtcs.RTCS_Queue;
import com.pelviza.rtcs.RTCS_Socket;
import com.pelviza.rtcs.RTCS_ThreadTimer;
import com.pelviza.rtcs.RTCS_Timer;
import com.pelviza.rtcs.RTCS_TraceLog;
import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketHeadVO;
import com.pelviza.vspp.data.PacketInfoVO;
import com.pelviza.vspp.data.TCPPublic;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

public class TTCPServer extends RTCS_Socket
{
	/**
	 * Socket ID to TTCPClient for every accepted connection; sending, status checks and closing
	 * all look the client up here, and its size caps new IDs at TCPPublic.MAXSOCKETID.
	 */
	private HashMap clientMap;

	/**
	 * Socket ID to the ClientVO with that peer's host and port, kept in step with clientMap so
	 * getSocketID(ClientVO) can turn an address back into an ID.
	 */
	private HashMap serverMap;

	/**
	 * Newly accepted peers, added at the head by OnAccept and taken by vsppReceiveAccept.
	 */
	private RTCS_Queue clientQueue;

	/**
	 * Received packets handed in by tryPutPackQueue and read out by vsppReceiveMessage.
	 */
	private RTCS_Queue packQueue;

	/**
	 * Event pdus from tryPut, consumed only by the worker thread in working.
	 */
	private RTCS_Queue pduQueue;

	/**
	 * Bind address passed to Create by startTCPService, so it must be set before vsppCommInit.
	 */
	public String localHost;

	private int m_key;

	public int m_socketoffset;

	protected int setTimer(int owner, int delay, RTCS_Timer attr)
	{
		return mainTimer.SetTimer(owner, delay, attr);
	}

	protected void clearTimer(int timerID)
	{
		mainTimer.ClearTimer(timerID);
	}

	protected synchronized int getM_key()
	{
		return m_key;
	}

	protected synchronized void setM_key(int m_key)
	{
		this.m_key = m_key;
	}

	private Thread pThread;

	public int m_Flag;

	public RTCS_TraceLog m_logfile;

	public RTCS_TraceLog m_recvLog;

	public RTCS_TraceLog m_sendLog;

	private RTCS_ThreadTimer mainTimer;

	/**
	 * Only runs the empty jbInit, so the queues, maps, timer and logs stay null; methods that use
	 * them need the port constructor.
	 */
	public TTCPServer()
	{
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * All shared state is built before the worker thread starts, so working never reads a null
	 * pduQueue; exceptions are printed, not propagated.
	 */
	public TTCPServer(int port) throws Exception
	{
		try
		{
			m_socketoffset = 0;
			packQueue = new RTCS_Queue(255);
			pduQueue = new RTCS_Queue(255);
			clientQueue = new RTCS_Queue(255);
			mainTimer = new RTCS_ThreadTimer();
			clientMap = new HashMap();
			serverMap = new HashMap();
			m_Flag = 0;
			// Log files are named from the port, e.g. port 9000 gives SpServer9000.log,
			// SpServer9000_Send.log and SpServer9000_Recv.log, with 50 MB and 10 MB size
			// arguments.
			File f = new File("Log");
			f.mkdir();
			String userPath = "SpServer" + port;
			m_logfile = new RTCS_TraceLog(userPath + ".log", 5, 50 * 1024 * 1024);
			m_sendLog = new RTCS_TraceLog(userPath + "_Send.log", 5, 10 * 1024 * 1024);
			m_recvLog = new RTCS_TraceLog(userPath + "_Recv.log", 5, 10 * 1024 * 1024);
			Random inRan = new Random();
			int thRan = Math.abs(inRan.nextInt());
			// 消息处理线程
			pThread = new Thread("tcpServer" + thRan)
			{
				public void run()
				{
					try
					{
						working();
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}

				}
			};
			pThread.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * handleMessage returns true on every path, so the loop only stops when taking or casting a
	 * pdu throws, which also ends the thread.
	 */
	private boolean working() throws Exception
	{
		try
		{
			boolean continueFlag = true;
			while (continueFlag)
			{
				RTCS_CTpdu message = (RTCS_CTpdu) pduQueue.Get();
				continueFlag = handleMessage(message);

			}
			return true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;

	}

	/**
	 * Registration order is clientMap, then serverMap, then clientQueue, so a ClientVO handed out
	 * by vsppReceiveAccept already resolves to a socket ID for sending.
	 */
	public void OnAccept(int reason)
	{
		try
		{
			// At MAXSOCKETID open connections getSocketID returns -1 and the connection is not
			// accepted.
			int socketID = getSocketID();
			if (socketID < 0)
			{ // 系统错误不接受连接
				return;
			}

			TTCPClient pClient = new TTCPClient(socketID, this);

			Accept(pClient);
			// Peer host and port are read after Accept and copied both into the client and into
			// the ClientVO used for later address lookups.
			int nPort = pClient.getPeerPort();
			String ipAddr = pClient.GetPeerHost();
			pClient.setIPAddr(ipAddr);
			pClient.setPort(nPort);
			synchronized (clientMap)
			{
				clientMap.put(new Integer(socketID), pClient);

			}
			ClientVO cliVO = new ClientVO();
			cliVO.setNPort(nPort);
			cliVO.setHostIP(ipAddr);
			synchronized (serverMap)
			{
				serverMap.put(new Integer(socketID), cliVO);
			}

			synchronized (clientQueue)
			{
				clientQueue.PutHead(cliVO);
			} // 需要记录站点信息给外部
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Always returns true; whether TryPut queued the pdu is not passed back, unlike
	 * tryPutPackQueue.
	 */
	protected boolean tryPut(RTCS_CTpdu pduMess) throws Exception
	{
		try
		{
			synchronized (pduQueue)
			{
				pduQueue.TryPut(pduMess);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Returns TryPut's result so a rejected put is visible to the caller; stays true if an
	 * exception is caught.
	 */
	protected boolean tryPutPackQueue(PacketInfoVO paInfoVO) throws Exception
	{
		boolean ret = true;
		try
		{
			ret = packQueue.TryPut(paInfoVO);
			m_logfile.TraceLn(5, "current pack number is " + packQueue.GetCount());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return ret;
	}

	/**
	 * Drops the ID from both maps without closing the socket; unknown IDs are ignored and the
	 * result is 0 in every case.
	 */
	protected int removeClientNode(int socketID) throws Exception
	{
		try
		{
			// The same locks as OnAccept, clientMap before serverMap.
			synchronized (clientMap)
			{
			if (clientMap.containsKey(new Integer(socketID)))
			{

				clientMap.remove(new Integer(socketID));
				synchronized (serverMap)
				{
				if (serverMap.containsKey(new Integer(socketID)))
				{

					serverMap.remove(new Integer(socketID));

				}
				}

			}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return 0;
	}

	/*
	 * 以下为对外接口 vsppReceiveMessage vsppSendMessage
	 * vsppReceiveAccept vsppCheckConnectStatus vsppCommInit vsppCloseConnect
	 */

	/**
	 * 初始化通信状态与本地端口
	 * 
	 * @throws Exception
	 */

	public int vsppCommInit(int nPort, int nKey) throws Exception
	{
		try
		{
			// Returns 1 if the port could not be opened and 0 otherwise; m_key is stored only
			// after the port opens.
			if (!startTCPService(nPort))
			{

				return 1; // 打开本地tcp失败
			}

			m_key = nKey;
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}

		return 0; // 打开本地tcp成功
	}

	public ClientVO vsppReceiveAccept() throws Exception
	{ // 返回ipaddress与主机host

		ClientVO clientVO;
		try
		{
			// Any exception from Get becomes a null result instead of being thrown.
			clientVO = (ClientVO) clientQueue.Get();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			clientVO = null;
		}
		return clientVO;

	}

	public PacketInfoVO vsppReceiveMessage() throws Exception
	{

		PacketInfoVO paInfoVO;
		try
		{
			// Unlike vsppReceiveAccept, failures are rethrown to the caller.
			paInfoVO = (PacketInfoVO) packQueue.Get();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}

		return paInfoVO;

	}

	public int vsppCheckConnectStatus(ClientVO cliVO) throws Exception
	{

		try
		{
			TTCPClient pNode = null;
			// Returns -1 when no client is registered or no address matches.
			int socketID = getSocketID(cliVO);
			Integer sInte = new Integer(socketID);
			if (clientMap.containsKey(sInte))
			{

				pNode = (TTCPClient) clientMap.get(sInte);
				// TCP_SUCCESS is reported as connected (0); any other status is returned as is, and
				// an exception also yields 0.
				if (pNode.m_status == TCPPublic.TCP_SUCCESS)
				{ // 连上
					return 0;
				}
				else
				{
					return pNode.m_status;
				}

			}
			else
			{ // 不存在返回1

				return 1;
			}

		}
		catch (Exception e)
		{

			e.printStackTrace();
		}
		return 0;

	}

	/**
	 * Return codes: 0 sent in full, 1 no connection for that host and port, 2 connection not in
	 * TCP_SUCCESS state, 4 partial send, 9 exception; being synchronized, sends to all peers run
	 * one at a time.
	 */
	public synchronized int vsppSendMessage(ClientVO cliVO, PacketInfoVO packetInVO) throws Exception
	{

		try
		{
			m_logfile.TraceLn(5, "prepare send message,IP:" + cliVO.getHostIP() + " port is " + cliVO.getNPort() + " seno is "
					+ packetInVO.getPaHeadVO().getSeqNo());
			int socketID = getSocketID(cliVO);
			if (!clientMap.containsKey(new Integer(socketID)))
			{ // 此套接字没有保存
				return 1;
			}
			TTCPClient pClient = (TTCPClient) clientMap.get(new Integer(socketID));

			if (pClient.m_status != TCPPublic.TCP_SUCCESS)
			{ // 返回发送失败
				m_logfile.TraceLn(0, "this TCP status is " + pClient.m_status);
				return 2;
			}
			m_logfile.TraceLn(5, "message send start,IP:" + pClient.GetPeerHost() + " port is " + pClient.getPeerPort() + " seqno is "
					+ packetInVO.getPaHeadVO().getSeqNo());
			String sendBuf = "";
			PacketHeadVO paHeadVO = packetInVO.getPaHeadVO();
			// The caller's header object is changed in place: subcommand becomes 02 before the
			// header string is built around the body.
			paHeadVO.setSubCommand("02");
			String bodyStr = packetInVO.getPacketBody();
			sendBuf = paHeadVO.getPacketHeadString(bodyStr);
			int ret = pClient.sendByte(sendBuf);
			// sendByte's count is compared with the GBK byte length plus 4; e.g. a 20-byte frame
			// counts as complete only when 24 is returned.
			if ((sendBuf.getBytes("GBK").length + 4) == ret)
			{ // 发送返回成功
				return 0;
			}
			else
			{

				return 4; // 发送没有完全完毕
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 9;
		}

	}

	/*
	 * 以下为消息处理 handleMessage onSocketClose
	 */
	private boolean handleMessage(RTCS_CTpdu pdu) throws Exception
	{
		try
		{

			// Only the socket-closed event is acted on; other message IDs are dropped.
			switch (pdu.messageID)
			{

				case TCPPublic.EvtRTCS_IGateWay_SocketClosed: // 套接字关闭
					onSocketClose(pdu);
					break;

			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return true;

	}

	private boolean onSocketClose(RTCS_CTpdu pdu) throws Exception
	{

		try
		{

			synchronized (pdu)
			{

				// pdu.sender is used as the socket ID key for both maps.
				removeClientNode(pdu.sender);
			}

			return true;
		}
		catch (Exception e)
		{

			e.printStackTrace();
		}

		return true;

	}

	/**
	 * Returns 0 after closing and forgetting the connection, 1 if no connection matches the host
	 * and port, 9 on exception.
	 */
	public int vsppCloseConnect(ClientVO cliVO) throws Exception
	{

		try
		{
			int socketID;
			synchronized (serverMap)
			{
				// Holding serverMap keeps OnAccept and removeClientNode from changing it during
				// the scan.
				socketID = getSocketID(cliVO);

			}
			synchronized (clientMap)
			{
				// The connection is closed and both maps forget it.
				if (clientMap.containsKey(new Integer(socketID)))
				{
					((TTCPClient) clientMap.get(new Integer(socketID))).Close();
					removeClientNode(socketID);

					return 0;
				}
			}
			return 1; // 未找到此套接字

		}
		catch (Exception e)
		{
			e.printStackTrace();
			return 9;
		}

	}

	/**
	 * The first host-and-port match in a snapshot of serverMap's keys wins, in HashMap iteration
	 * order; returns -1 when the map is empty or nothing matches.
	 */
	private synchronized int getSocketID(ClientVO aObj) throws Exception
	{

		int ret = -1;
		try
		{
			Set keySet = serverMap.keySet();
			ArrayList keyList = new ArrayList(keySet);
			if (keyList.size() == 0)
			{

				return -1;
			}
			for (int i = 0; i < keyList.size(); i++)
			{ // 查找地址与端口匹配的编号
				ClientVO cVO = (ClientVO) serverMap.get(keyList.get(i));
				if (cVO.getHostIP().equals(aObj.getHostIP()) && cVO.getNPort() == aObj.getNPort())
				{

					ret = ((Integer) keyList.get(i)).intValue();
					break;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return ret;

	}

	private boolean startTCPService(int nPort) throws Exception
	{

		boolean ret = true;
		try
		{

			// Marks the socket as a stream server before Create binds nPort on localHost; any
			// exception becomes false.
			m_bStream = true;
			m_bServer = true;
			ret = Create(nPort, localHost, 0);

		}
		catch (Exception e)
		{
			e.printStackTrace();
			ret = false;
		}

		return ret;

	}

	private synchronized int getSocketID() throws Exception
	{

		int m = -1;
		int socketID = 0;
		try
		{
			Random random = new Random();
			// Refusing at MAXSOCKETID entries guarantees a free ID exists, so the random retry loop
			// below always terminates.
			if (clientMap.size() >= TCPPublic.MAXSOCKETID)
			{

				return -1;
			}
			// Draws IDs in the range 0 to MAXSOCKETID minus 1 until one is not a clientMap key;
			// e.g. with 3 and 7 taken, draws of 3 or 7 are retried.
			while (m < 0)
			{ // 随机查找一个未被占用的编号

				socketID = random.nextInt(TCPPublic.MAXSOCKETID);
				Integer socketIDInte = new Integer(Math.abs(socketID));
				if (!clientMap.containsKey(socketIDInte))
				{
					socketID = socketIDInte.intValue();
					m = 1;

					break;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return socketID;

	}

	private void jbInit() throws Exception
	{
	}

	/**
	 * Pads single-digit values with a leading zero: 7 gives 07, while 12 stays 12.
	 */
	private String FormatNumber(int i)
	{
		String s = "";
		if (i / 10 == 0)
		{
			s = "0";
		}
		s += i;
		return s;
	}

}
