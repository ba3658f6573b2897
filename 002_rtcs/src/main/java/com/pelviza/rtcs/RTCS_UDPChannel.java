/*
 * Sends PDUs taken from a timer queue to one configured server address over UDP, and turns
 * incoming datagrams into PDUs for the owning server. Sending runs on a worker thread: DoRun polls
 * the queue, hands timer PDUs to server.OnTimer, and serializes every other PDU into m_sendbuf
 * before calling SendTo. Receiving happens in OnReceive, which scans m_recvbuf for frames with
 * CheckFlow, unpacks them, unzips compressed ones and passes each to server.OnUDPReceive. A
 * partial frame is kept at the start of the buffer for the next call. Run must be called to create
 * the socket on configUdpPort and start the thread, and each channel traces to its own file under
 * the server's log path.
 */
package com.pelviza.rtcs;

public class RTCS_UDPChannel extends RTCS_Socket{

	public final static int RTCS_Error_OK = 0;
	public final static int RTCS_Error_FAIL = -1;
	public final static int RTCS_Error_Incomplete = 1;
	public final static String RTCS_KVSet_FTitle = "FST";
	public final static String RTCS_KVSet_FTail = "FND";

	public final static int RTCS_UdpTcpBufSize = 12288;
	public final static int RTCS_ReceiveBufSize = 16384;
	public final static int RTCS_RemainBufSize = 4096;

	byte[] m_sendbuf = new byte[RTCS_UdpTcpBufSize];
	byte[] m_recvbuf = new byte[RTCS_ReceiveBufSize];
	/**
	 * Single-element array so Receive and the frame scan can share and update the count of
	 * buffered bytes in m_recvbuf.
	 */
	int[] m_recvpoint = new int[1];
	RTCS_PduTimerQueue queue;
	RTCS_TraceLog log;
	RTCS_Server server;
	String ConfigServerIP;
	int ConfigServerPort;
	volatile Thread thread;
	public int configUdpPort = 0;

	public RTCS_UDPChannel(RTCS_Server src,String ip, int port){
		super(false);
		ConfigServerIP = ip;
		ConfigServerPort = port;
		server = src;
		// When DoRun returns, the socket is closed and DoRun's return code is reported through
		// OnClose.
		thread = new Thread() {
			public void run() {	
				int ret = DoRun();
				Close();
				OnClose(ret);
				RTCS_Log.DebugMsg("RTCS_UDPChannel DoRun Thread exit");
			}
		};
		RTCS_Log.DebugMsg("RTCS_UDPChannel:threadname:"+thread.getName());
		String logname = server.GetLogPath()+"//UDPCh_"+
			server.stationname+".log";
		log = new RTCS_TraceLog(logname,
			5, 1024*1024);
		m_recvpoint[0] = 0;
		queue = new RTCS_PduTimerQueue(RTCS_PduTimerQueue.RTCS_QUEUESIZE);
	}

	/**
	 * A frame starts with four bytes whose last is zero and which read as "FST", followed by a
	 * length covering the whole frame, and ends with four bytes reading "FND" that also end in
	 * zero. For example, a length of 40 with only 30 bytes available gives Incomplete. With 40
	 * bytes available, the tail is read at offsets 36 to 39 from poi.
	 */
	int CheckFlow(byte []flow,int flowlen, int poi){

		String[] FTitle = new String[1];
		String[] FTail = new String[1];
		int[] length = new int[1];
		int[] point = new int[1];
		point[0] = poi;

		if ( flowlen < 4) return RTCS_Error_Incomplete; 

		if (flow[point[0]+3] != (byte)0){
			return RTCS_Error_FAIL;
		}

		RTCS_CTkvset kvset = new RTCS_CTkvset();
		kvset.RTCS_flow2string(flow,FTitle,point);
		kvset.RTCS_flow2uint(flow,length,point);

		if ( !FTitle[0].equals(RTCS_KVSet_FTitle) ){
			return RTCS_Error_FAIL;
		}

		// Lengths below 4 or at or above the send buffer size are treated as corrupt rather than
		// incomplete.
		if ( length[0] < 4 || length[0] >= RTCS_UdpTcpBufSize ){
			return RTCS_Error_FAIL; 
		}

		if ( length[0] > flowlen ) return RTCS_Error_Incomplete;

		/* check tail */
		point[0] = poi + length[0] - 4;
		if (flow[point[0]+3] != (byte)0){
			return RTCS_Error_FAIL; 
		}
		kvset.RTCS_flow2string(flow,FTail,point);

		if ( !FTail[0].equals(RTCS_KVSet_FTail) )
		{
			return RTCS_Error_FAIL;
		}

		return RTCS_Error_OK; 
	}

	int PollMessage(RTCS_CTpdu pdu){
		RTCS_CTpdu tmppdu = queue.Get(); 
		if (tmppdu == null){
			return RTCS_Error_FAIL;
		}
		// Copies the queued PDU into the caller's instance, so DoRun can reuse a single PDU
		// object.
		pdu.Reset(tmppdu);
		return RTCS_Error_OK;
	}


    int DoRun(){
	RTCS_CTpdu pdu = new RTCS_CTpdu();
	int[] point = new int[1];
	point[0] = 0;
	String logstr;

	log.TraceLn(1,"udp channel now starting...");
	// The loop continues while the thread field is non-null and the thread is alive, so clearing
	// the field ends it.
	while( (thread!=null) && thread.isAlive() ){
		if ( PollMessage(pdu) != 0 ) continue;

		// timer message: handled locally, not sent
		if ( pdu.messageID == IClientBase.EvtRTCS_IClientBase_Timer ){
			server.OnTimer(pdu);
			pdu.Clear();
			continue;
		}

		// Each PDU is serialized from offset 0, and afterwards point[0] holds its byte length,
		// which is passed to SendTo.
		point[0] = 0;
		pdu.pdu2flow(m_sendbuf,point);

		if ( SendTo( m_sendbuf,point[0], ConfigServerPort,ConfigServerIP ) != 0 ){
			logstr = "send error";
			log.TraceLn(1,logstr); 
		} else{
			logstr = " <----- send "+(pdu.messageID)+" ["+pdu.receiver+" <- "+pdu.sender+"], len = "+ point[0]; 	
			log.TraceLn(1,logstr); 
		}
		pdu.Clear();

	} // end of while
	log.TraceLn(1,"udp channel now shutdown...");
	return RTCS_Error_OK;
	}

	void Run(){
		if (Create(configUdpPort,null,0)){
			// Starting only a thread that is not alive keeps a second Run call from starting it
			// again while it is running.
			if (thread != null && !thread.isAlive() ){
				thread.start();
			}
		} else{
      log.TraceLn(1,"udp Socket Create Fail...");
			return;
		}
	}

    public void OnReceive(int nErrorCode){
	CLzhCompress Compress = new CLzhCompress();
	RTCS_CTpdu pdu = new RTCS_CTpdu();
	int retlen=0;

	retlen = Receive(m_recvbuf,RTCS_UdpTcpBufSize,m_recvpoint);

	if ( retlen<=0 ){
		log.TraceLn(1,"[RTCS_UDPChannel][OnReceive] socket error");
		return;
	}else{
	// 遍历寸如何解，有包直接发出去，分割缓冲区
	int point[] = new int[1];
	point[0] = 0;
	while( true){
		// All buffered bytes have been consumed, so the fill position goes back to the start of
		// the buffer.
		if (m_recvpoint[0]-point[0] == 0){
			m_recvpoint[0]=0;
			return; 
		}
		switch ( CheckFlow(m_recvbuf,m_recvpoint[0]-point[0],point[0]) ){
		case RTCS_Error_FAIL:
			// Skips a single byte to resynchronize on the next possible frame start.
			point[0] += 1;
			continue;     
		case RTCS_Error_Incomplete:
			// keep the incomplete remainder at the start of the buffer
			m_recvpoint[0] = m_recvpoint[0] - point[0];
			for (int i = 0; i < m_recvpoint[0]; i++){
				m_recvbuf[i] = m_recvbuf[point[0]++];
			}
			return;
		case RTCS_Error_OK:
		default: 
			int temp=point[0];
                	// On success flow2pdu advances point past the frame; on failure scanning
                	// resumes one byte after the frame start.
                	if (pdu.flow2pdu(m_recvbuf,point) != 0){
                        	log.TraceLn(1,"OnReceive(): unpack fail");
				point[0] = temp+1;
				continue;
			}
                   // compressed message body
                   if ( pdu.messageID == RTCSinterface.RTCS_ZipMsg ){
				Compress.unzip_pdu(pdu); 	
			}
			String logstr = " -----> recv "+ pdu.messageID+" [" + pdu.sender + " -> "+ pdu.receiver+" ]" ;
			log.TraceLn(1,logstr);
			if (server != null){
				server.OnUDPReceive(pdu);
			}

                    pdu.Clear();
			
		} // end of switch

	} // end of while
	}

    }

    /**
     * Only records the send-ready notification; sending itself is driven by DoRun.
     */
    public void OnSend( int nErrorCode ){
	log.TraceLn(1,"udp channel OnSend Handle"); 
    }

}
