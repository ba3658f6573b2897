/*
 * Drives the sending side of one TCP link to a remote station. Run clears m_TCPConnectFlag and
 * starts a sender thread whose DoRun loop opens an RTCS_TCPChannel when asked and hands it to the
 * server for receiving. The loop then drains the station's RTCS_PduTimerQueue, which yields queued
 * PDUs and timer expiries in turn. Each PDU gets up to three send tries, a ping fills long idle
 * spells while status is ON, and a DelStation message removes clients and ends the thread. The
 * thread field is the stop signal: the loop runs only while it names a live thread.
 */
package com.pelviza.rtcs;

public class RTCS_RemoteStation {
	
	public static final int RTCS_Error_OK = 0;
	public static final int RTCS_Error_FAIL = -1;
	
	/**
	 * Values for connectstatus. DoRun moves OFF to CONNECTING to CONNECTED, while IsConnect and
	 * the heartbeat test accept only ON.
	 */
	public static final int RTCS_TCPSTATUS_OFF= 1;
	public static final int RTCS_TCPSTATUS_ON = 2;
	public static final int RTCS_TCPSTATUS_CONNECTING = 3;
	public static final int RTCS_TCPSTATUS_CONNECTED  = 4;
	
	public static final int RTCS_WARNINGLEVEL_LOW      = 0;
	public static final int RTCS_WARNINGLEVEL_MIDDLE   = 1;
	public static final int RTCS_WARNINGLEVEL_HIGH     = 2;
	
	public String				name;
	public int		stationNo;
	
	public RTCS_PduTimerQueue			queue;		// 消息队列
	public RTCS_Server				server;		// 服务器
	public Thread				thread;
	public String				localIpAddress;		// 自己的ip
	public String				ip;		// IP
	public int				port;		// IP端口号
	public RTCS_TCPChannel				channel;	// Channel
	public int				connectstatus;		// 连接状态
	public int				stationtype;		// 连接类型
	public int				sendtotal;	// 消息发送数目
	public int				recvtotal;	// 消息接收数目
	
	public RTCS_TraceLog					log;
	

	/**
	 * 0 asks DoRun to connect, 2 marks an attempt already started, and 1 means none is pending. It
	 * starts at 1, so nothing connects before Run.
	 */
	public int m_TCPConnectFlag;			
	public int handTimerId;
	
	/*
	 *	构造函数
	 * 	@param src			Server
	 * 	@param stationno	站号
	 * 	@param n			站名
	 * 	@param localIp		本地ip
	 * 	@param _ip			远端ip
	 * 	@param p			IP端口号
	 * 	@param t			站种类	*/	
	public RTCS_RemoteStation (RTCS_Server src, int stationno, String n, String localIp, String _ip, int p, int t) {
		
		// 设定Server
		server = src;
		
		// 设定站号和站名
		stationNo = stationno;
		name = n;
		
		// 设定ip
		localIpAddress = localIp;
		
		// 设定远端ip
		ip = _ip;
		
		// 设定远端端口号
		port = p;
		
		// 将Channel清零
		channel	 = null;
		
		// 设定站种类
		stationtype = t;
		
		// 初期化消息队列
		queue = new RTCS_PduTimerQueue(RTCS_PduTimerQueue.RTCS_QUEUESIZE);
		
		// 设定消息接收数目
		recvtotal = 0;
		
		// 设定服务器trace
	
		log = server.rslog;
		
		// 设定连接状态
		connectstatus = RTCS_RemoteStation.RTCS_TCPSTATUS_OFF;
	
		// 消息发送用线程
		thread = null;
	
		// 设定消息发送数目
		sendtotal = 0;
		
		// 设定消息接收数目
		recvtotal = 0;
		
		// TCP连接状态
		m_TCPConnectFlag = 1;
		
		// log comes from server.rslog, so server must be non-null by this point.
		log.TraceLn(1, "[RTCS_RemoteStation]["+name+"] Created:stationNo="+stationNo+",name="+name+
				",localIpAddress="+localIpAddress+
				",RemoteIp="+ip+",port="+port+",type="+stationtype);
	}

	/*
	 *	CreateThread
	 * 	return */
	void CreateThread() {
		
		// A new Thread is built only when the field is null; run() sets it back to null after
		// DoRun returns.
		if (thread == null) {
			
			thread = new Thread() {
				
				public void run() { 
					
					DoRun();
					
					// 将自己的数据清零
					thread = null;

					// log
					log.TraceLn(0, "RTCS_RemoteStation:["+name + "] send Thread exit");
				}
			};
		}
		
		// 输出debug信息
		RTCS_Log.DebugMsg("RTCS_RemoteStation:Thread name:"+thread.getName());
		
		// Starting only a thread that is not alive keeps a repeated Run from calling start on a
		// running thread.
		if( thread != null && thread.isAlive() == false ) {
			
			thread.start();
		}
	}
	
	/*
	 * 	从消息队列中轮询消息
	 * 	@param pdu
	 * 	@return */
	int  PollMessage( RTCS_CTpdu pdu ) {
		
		RTCS_CTpdu	tmppdu;
  
		// 从消息队列中取一条消息
		tmppdu = queue.TryGet();
		// queue.TryGet alternates between the timer list and the PDU queue, so null means only
		// that the side checked on this call was empty.
		if (tmppdu == null) {
			
			// 队列为空无消息时,返回
			return -1;
		}
		
		// get to message
		pdu.Reset(tmppdu);
		
		// pdu is overwritten through Reset with the dequeued message, and 0 equals RTCS_Error_OK
		// as DoRun expects.
		return 0;
	}
	
	/*
	 * 	连接状态
	 * 	@return */
	boolean IsConnect() {
		
		// 连接状态
		if (connectstatus == RTCS_TCPSTATUS_ON) {
			
			// Only ON counts, so CONNECTED, the state DoRun sets after a successful Connect,
			// returns false.
			return true;
		}
	
		// 未连接
		return false;
	}
	
	/*
	 *	Loop用处理	
	 * 	@return */
	int Run() {
		
		// 将连接标识清除
		m_TCPConnectFlag = 0;
		
		// 启动发送线程
		CreateThread();

		return 0;
	}
	
	
	/*
	 * 	消息挂起和发送*/
	int DoRun() {

		// One PDU object is reused for every message: PollMessage fills it, and it is cleared
		// after each send so no fields carry over.
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		
		// Counts consecutive empty polls of at least 1 ms each; 30000 of them, at least 30 s of
		// sleeping, lead to a heartbeat check.
		int idleCount = 0;
		
		// Clearing the thread field, as the DelStation branch does, ends this loop.
		while (thread != null && thread.isAlive()) {
			
			// 判断TCP连接标识
			if(m_TCPConnectFlag == 0) {
				
				// Setting the flag to 2 before trying means a failed attempt leaves it at 2, so
				// this block is not entered again until Run resets it to 0.
				if( channel == null ) {
					
					//连接标识
					m_TCPConnectFlag = 2;
					
					this.connectstatus = RTCS_TCPSTATUS_CONNECTING;
					
					// 申请连接频道
					channel = new RTCS_TCPChannel(server, this);

					// 建立SOCKET
					boolean retval = channel.Create(0, localIpAddress, 0);
					// On a failed Create the channel is closed and dropped and status returns to
					// OFF. continue then skips polling for this pass.
					if(retval == false) {

						// log
						this.connectstatus = RTCS_TCPSTATUS_OFF;
						String strlog = "创建连接到"+this.name+"失败";
						
						// Debug
						if(this.server != null) {
							
							this.server.WarningReport(RTCS_WARNINGLEVEL_MIDDLE, strlog);
						}
					
						this.log.TraceLn(1, "[RTCS_RemoteStation]["+this.name+"]  TCPChannel Create Failed");
						this.log.TraceLn(1, strlog);
	
						// 释放资源
						channel.Close();
						channel = null;
						
						continue;
					}
					
					// 建立TCP连接
					retval = channel.Connect(ip, port);
					// A Connect failure is handled like a Create failure. On success, status
					// becomes CONNECTED and server.Hand is given the channel for receiving.
					if (retval == false) {

						connectstatus = RTCS_TCPSTATUS_OFF;
						
						String strlog = "连接到"+name+"失败,ip("+ip+"),port("+port+")";
						
						// Debug
						if(this.server != null) {
							
							this.server.WarningReport(RTCS_WARNINGLEVEL_MIDDLE, strlog);
						}

						// log
						this.log.TraceLn(1, "[RTCS_RemoteStation]["+this.name+"] TCPChannel Connect Failed");
						this.log.TraceLn(1, strlog);

						// 释放资源
						channel.Close();
						channel = null;

						continue;

					} else {

						this.connectstatus = RTCS_TCPSTATUS_CONNECTED;
						
						// 连接标识
						m_TCPConnectFlag = 1;

						// 开始接收消息
						server.Hand(channel);
					}
				} 
				
				// A channel already there counts as connected too.
				m_TCPConnectFlag = 1;
				// log
				log.TraceLn(1, "[RTCS_RemoteStation]["+this.name+"] TCPChannel Connect Successful");
			} 
			
			
			// A nonzero result means nothing was dequeued, so the thread sleeps and counts the
			// idle pass.
			if (PollMessage(pdu) != RTCS_Error_OK) {	    	
				
				// 没有消息规定时间内挂起线程
				try {
					Thread.sleep(1);
				} catch (Exception ex) {
				}
				
				++idleCount;
				
				if (idleCount < 30000) {
					
					continue;
				}
				

				// TCP连接正常,将消息设定为心跳
				if (connectstatus == RTCS_TCPSTATUS_ON) {
					
					// After 30000 idle passes with status ON, the cleared pdu becomes a ping and
					// falls through to be sent like a normal message.
					pdu.Clear();
					
					pdu.messageID =  IBusAction.EvtRTCS_IBusAction_Ping;
					
				} else {
					
					// Sleep
					idleCount = 0;
					
					// For any status other than ON, CONNECTED included, no ping is sent and the
					// idle count restarts.
					continue;
				}
			}
			
			
			// Any message sent, real or ping, resets the idle count.
			idleCount = 0;
			
			// 判断结束消息
			if (pdu.messageID == IBusAction.EvtRTCS_IBusAction_DelStation) {

				// End message: removes the listed clients, closes the channel and returns, ending
				// the thread. ClientNum gives the count and ClientNameArray the client list.
				int[] count = new int[1];
				// station[0] stays 0 unless the PDU carries a backup station number; 0 means there
				// is no backup station to remove.
				int[] station = new int[1];
				int[] client = null;
				
				station[0] = 0;

				// 取得通信列表数目
				pdu.GetUInt(IBusAction.RTCS_IBusAction_ClientNum, count);
				// With count 0 no array is read and no client is removed. For example, count 3
				// sizes client to 3 and removes three clients by number.
				if (count[0] > 0) {

					client =  new int[count[0]];
					
					// 取得通信列表
					pdu.GetUIntArray(IBusAction.RTCS_IBusAction_ClientNameArray,  client, count);
					
					for (int j = 0; j < count[0]; ++j) {
						
						// 删除通信列表
						this.server.removeRClient(client[j]);
					}
				}
				
				// 取备份站号
				pdu.GetUInt(IBusAction.RTCS_IBusAction_StationName,  station);

				// log
				String logstr = "[RTCS_RemoteStation]["+this.name+"] Deleting TCPChannel client count = "+ count[0];
				this.log.TraceLn(1,  logstr);

				// 删除TCP连接
				this.thread = null;
				
				// thread is already null, so the loop would stop anyway; OFF and a null channel
				// leave the station unconnected.
				this.connectstatus = RTCS_TCPSTATUS_OFF;
				
				// A station that never connected has no channel to close.
				if (this.channel != null)
					this.channel.Close();
				
				this.channel = null;

				// 存在应对的BACKUPSTATION
				if (station[0] != 0) {
					
					logstr = "[RTCS_RemoteStation]["+this.name+"] Deleted   client count = "+count[0];
					this.log.TraceLn(1,  logstr);
					
					// 删除BACKUPSTATION
					this.server.removeStation(station[0]);
				}

				// Returning ends DoRun; run() then clears thread again and logs the exit.
				return 0;
			}
			
			
			// Counts every message taken for sending, pings included, whether or not the send
			// succeeds.
			++this.sendtotal;
			
			// 计算消息长度
			int pdulen = pdu.countFlowLen();
			
			int i = 0;
			int sendlen = 0;
			// Up to three tries, and setting i to 10 stops the loop after a full send. The waits
			// grow with each try: 200, 400 and 600 ms after SendPdu fails, and 100, 200 and 300 ms
			// after a short send.
			for (i = 0; i < 3; ++i) {

				if (channel != null) {
					
					sendlen = channel.SendPdu(pdu);

					switch (sendlen) {
					
					case RTCS_Error_FAIL:
					
						// log
						String logstr = "[RTCS_TcpChannel]["+this.name+"][SEND ERROR]";
					
						this.log.TraceLn(1, logstr);
					
						// 稍微挂起后在送
						try {
							
							Thread.sleep(200 * (i+1));
							
						} catch (Exception ex) {
						}
					
						// This break leaves only the switch, so the for loop goes on to the next
						// try.
						break;
	
					default:
						
						// Success needs SendPdu to report exactly countFlowLen bytes. For example,
						// pdulen 64 with sendlen 40 is logged as an error and the whole PDU is
						// sent again.
						if (pdulen == sendlen) {
							
							// log
							logstr = "[RTCS_TcpChannel]["+this.name+"] send "+this.sendtotal+" msg, 0x"+Integer.toHexString(pdu.messageID)+" ["+pdu.sender+" -> "+pdu.receiver+"], len="+sendlen+
							", senderObj="+pdu.senderObj+", receverObj="+pdu.receiverObj+", status="+pdu.status;					
						
							this.log.TraceLn(1, logstr);
							
							i = 10;
							
						} else {
							
							// log
							logstr = "[RTCS_TcpChannel]["+this.name+"][SEND ERROR] len="+pdulen+", sended="+sendlen;
							
							this.log.TraceLn(1, logstr);
							
							// 稍微挂起后在送
							try {
								
								Thread.sleep(100 * (i+1));
								
							} catch (Exception ex) {
							}
						}
						
						break;
					}
		
				} else {
					
					// log
					String logstr = "[RTCS_TcpChannel]["+this.name+"] send "+this.sendtotal+" msg, ERROR: NO CHANNEL";
					
					this.log.TraceLn(1, logstr);
					
					// 稍微挂起后在送
					try {
						
						Thread.sleep(200 * (i+1));
						
					} catch (Exception ex) {
					}
					
					// Here break leaves the for loop, so with no channel the message is dropped
					// after one 200 ms wait.
					break;
				}
			}
			
			// 清除message
			pdu.Clear();
		
		}

		// Reached once the thread field no longer names a live thread.
		return 0;
	} 
	
	
}
