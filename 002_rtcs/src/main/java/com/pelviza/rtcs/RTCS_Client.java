/*
 * Runs one named participant on a message bus: UseBus attaches the server and opens the trace log,
 * InsertBus registers the client, and Run starts a private thread whose DoRun loop drains the
 * local queue and dispatches each unit to the On... callbacks or HandleMessage. Outgoing units go
 * through PostMessage, which either queues them locally or hands them to the server;
 * PostBigMessage splits a serialized unit into pieces that the receiving DoRun rebuilds through
 * RTCS_BigMsgBuf. SendCommand and SyncMessage wait by polling every 50 ms. UseBus has to come
 * first, since log and bigMsgBuf stay null until it runs.
 */
package com.pelviza.rtcs;

public class RTCS_Client
{
	public static final int BUF_SIZE = 4*1024;
	public static final int RTCS_Error_OK = 0;
	public static final int RTCS_Error_FAIL = -1;

	public RTCS_TraceLog log;

	int coh;
	String name;
	int stationNo = RTCSinterface.INVALID_STATION;			// 服务号
	int status;		// 状态
	RTCS_Server bus;
	volatile Thread thread;
	RTCS_BigMsgBuf bigMsgBuf;
	CLzhCompress Compress;
	RTCS_PduTimerQueue queue;
	RTCS_MultiTimer pTimer;
	int timerId;
	/**
	 * Bumped once per PostBigMessage split and put in every piece's senderObj, so all pieces of
	 * one big message carry the same number.
	 */
	int seqNo;

	public RTCS_Client( int handle, String clientname )
	{
		bus = null;
		pTimer = null;
		coh = handle;
		name = clientname;
		log = null;
		bigMsgBuf = null;
		Compress = new CLzhCompress();
		status = 0;
		queue = new RTCS_PduTimerQueue( RTCS_PduTimerQueue.RTCS_QUEUESIZE );
		{
			thread = new Thread()
			{
				public void run()
				{
					DoRun();
					thread = null;
					log.TraceLn( 1, "[" + name + "] RTCS client exit runing..." );
				}
			};
		}
		RTCS_Log.DebugMsg("RTCS_Client:threadname:"+thread.getName());
	}

	/**
	 * Without a bus the result is -1; once the server reports registration, the handle is combined
	 * with the server's station number via MAKEGOR, and before that the bare handle is returned.
	 */
	public int GetGOR()
	{
		if( bus==null )
		{
			return -1;
		}
		else
		{
			if( bus.IsRegisted() )
			{
				return RTCSinterface.MAKEGOR( bus.stationNo, coh );
			}
			else
			{
				return coh;
			}
		}
	}

	public void UseBus( RTCS_Server server )
	{
		bus = server;
		if( "".equals(server.logdir) )
		{
			log = new RTCS_TraceLog( name + ".log", 1, 1024*1024 );
		}
		else
		{
			log = new RTCS_TraceLog( server.logdir + "//" + name + ".log", 1, 1024*1024 );
		}
		log.TraceLn( 1, "[" + name + "] client is comming now..." );
		bigMsgBuf = new RTCS_BigMsgBuf();
	}

	public int SetTimer( int owner, int delay )
	{
		return SetTimer( owner, delay, 0 );
	}

	public int SetTimer( int owner, int delay, int attr )
	{
		// Without a timer from UseTimer the result is 0; RTCS_MultiTimer never hands out 0, so 0
		// tells the caller that no timer was set.
		if( pTimer!=null )
		{
			return pTimer.SetTimer( owner, delay, new Integer(attr) );
		}
		return 0;
	}

	public void ClearTimer( int timerID )
	{
		if ( pTimer!=null )
		{
			pTimer.ClearTimer( timerID );
		}
	}

	// 外部类调用 PostMessage 或者从另外一个线程调用，则把收到的消息放入队列
	// 由后面的分发任务来响应
	public int PostMessage( RTCS_CTpdu pdu )
	{
		return PostMessage( pdu, false, false );
	}

	public int PostMessage( RTCS_CTpdu pdu,boolean callFromOtherThread,
		boolean OOQ)
	{
		// 把消息lpv放入queue,另外线程从queue中取消息并且处理
		if( pdu.receiver==GetGOR() && callFromOtherThread) 
		{
			queue.Put( pdu );
			return 0;
		}

		if( bus!=null )
		{
			log.TraceLn( 1, " <----- send " + pdu.messageID + " [" + pdu.receiver + " <- " + pdu.sender + "]" );
			return bus.ClientSend( pdu, OOQ );
		}
		return -1;
	}

	public int PostBigMessage( RTCS_CTpdu pdu )
	{
		return PostBigMessage( pdu, false, false );
	}

	public int PostBigMessage( RTCS_CTpdu pdu,boolean callFromOtherThread,
		boolean needZip)
	{
		// A receiver on this client's own station gets the unit whole through PostMessage, with no
		// splitting or compression.
		if( RTCSinterface.GETSTATION(pdu.receiver)==GetStationNo() )
		{
			return PostMessage( pdu, callFromOtherThread, false );
		}
		int buf_size = BUF_SIZE;
		byte[] sendbuf = new byte[buf_size];
		int len, out_len;
		len = pdu.countFlowLen();
		byte[] buf = new byte[len];
		RTCS_CTpdu send_pdu = new RTCS_CTpdu();

		out_len = 0;
		int[] point = new int[1];
		point[0] = 0;
		pdu.pdu2flow(buf, point);
		out_len = point[0];

		if (len!=out_len)
		{
			log.TraceLn( 1, "ERROR, len != out_len, pdu.countFlowLen() error" );
			return RTCS_Error_FAIL;
		}
		int i, temp;
		seqNo++;
		int send_len, count;
		// count is the index of the last piece. With 4096-byte pieces, len 10000 gives count 2 and
		// pieces of 4096, 4096 and 1808 bytes; len 8192 gives count 1, so subtracting 1 keeps an
		// exact multiple from producing an empty extra piece.
		count = (len-1) / buf_size;

		for (i=0;i<=count;i++)
		{
			send_pdu.Clear();
			send_pdu.messageID = IClientBase.EvtRTCS_IClientBase_BigMessage;
			send_pdu.receiver = pdu.receiver;
			send_pdu.sender = pdu.sender;
			// Each piece carries its index in receiverObj, the shared seqNo in senderObj and the
			// full serialized length in status.
			send_pdu.receiverObj = i;
			send_pdu.senderObj = seqNo;
			send_pdu.status = len;
			if(i == count)
			{
				send_pdu.qualifier = 0;	// 标记最后一片, 0 指示最后一片
				send_len = len - i*buf_size;
			}else
			{
				send_pdu.qualifier = 1;	// 1 指示 许多片中的其中一片
				send_len = buf_size;
			}
			// 复制数据
			temp = i*buf_size;
			for (int x=0;x<send_len;x++)
			{
				sendbuf[x] = buf[temp+x];
			}

			// send_len is passed along because sendbuf is reused and may still hold bytes from the
			// previous piece beyond that point.
			send_pdu.PutByteArray( 1, sendbuf, send_len );
			if ( needZip )
			{
				Compress.zip_pdu( send_pdu );
				// The addresses are written again after zip_pdu so each compressed piece keeps the
				// original receiver and sender.
				send_pdu.receiver = pdu.receiver;
				send_pdu.sender = pdu.sender;
			}
			if( bus!=null )
			{
				bus.ClientSend( send_pdu );
			}
		}
		log.TraceLn( 1, " <----- send " + pdu.messageID + " [" + pdu.receiver + " <- " + pdu.sender + "]" );
		return RTCS_Error_OK;
	}

	public int InsertBus()
	{
		if( bus!=null )
		{
			int rc = bus.InsertBus( this );
			if ( rc == RTCS_Error_OK )
				log.TraceLn( 1, " InsertBus(), OK" );
			else
				log.TraceLn( 1, " InsertBus(), ERROR: error no = " + rc );
			return rc;
		}
		else
		{
			log.TraceLn( 1, " InsertBus(), ERROR: no bus" );
			return RTCS_Error_FAIL;
		}
	}

	public void DistachBus()
	{
		if( bus!=null )
		{
			// Nulling thread makes DoRun's loop condition fail at its next check; the 10 ms pause
			// comes before the server is told to remove the client.
			thread = null;
			try
			{
				Thread.sleep(10);
			}
			catch( Exception ex ) {}
			bus.DistachBus( this );
			log.TraceLn( 1, " DistachBus(), OK" );
		}
		else
		{
			log.TraceLn( 1, " DistachBus(), ERROR: no bus" );
		}
	}

	public boolean IsClientOnline( String _name )
	{
		if( bus==null )
		{
			return true;		// 没注册总线的情况下，假定该应用总是在线
		}

		int size;
		Object[] clienttb;
		int i;

		// Each table is copied to an array while locked and searched after the lock is released,
		// so changes made during the search are not seen.
		synchronized( bus.clienttable )
		{
			size = bus.clienttable.size();
			clienttb = bus.clienttable.values().toArray();
		}

		for( i=0; i<size; i++ )
		{
			if( ((RTCS_Client) clienttb[i]).name.equals( _name ) )
			{
				return true;
			}
		}

		synchronized( bus.remoteclienttable )
		{
			size = bus.remoteclienttable.size();
			clienttb = bus.remoteclienttable.values().toArray();
		}

		for( i=0; i<size; i++ )
		{
			if( ((RTCS_RemoteClient) clienttb[i]).clientName.equals( _name ) )
			{
				return true;
			}
		}

		return false;
	}

	public int GetRemoteGOR( String _name )
	{
		if( bus==null )
		{
			return -1;
		}

		int size;
		Object[] clienttb;
		int i;

		synchronized( bus.clienttable )
		{
			size = bus.clienttable.size();
			clienttb = bus.clienttable.values().toArray();
		}

		for( i=0; i<size; i++ )
		{
			if( ((RTCS_Client) clienttb[i]).name.equals( _name ) )
			{
				// A local match becomes a GOR built from that client's own station number and
				// handle; a remote match returns the GOR stored in the table.
				return RTCSinterface.MAKEGOR( ((RTCS_Client) clienttb[i]).stationNo, ((RTCS_Client) clienttb[i]).coh );
			}
		}

		synchronized( bus.remoteclienttable )
		{
			size = bus.remoteclienttable.size();
			clienttb = bus.remoteclienttable.values().toArray();
		}

		for( i=0; i<size; i++ )
		{
			if( ((RTCS_RemoteClient) clienttb[i]).clientName.equals( _name ) )
			{
				return ((RTCS_RemoteClient) clienttb[i]).gor;
			}
		}

		return -1;
	}

	/**
	 * INVALID_STATION when there is no bus or the name is not found.
	 */
	public int GetRemoteStation( String _name )
	{
		if( bus==null )
		{
			return RTCSinterface.INVALID_STATION;
		}

		Object[] clientinfo = null;

		int size;
		int i;
		synchronized( bus.remoteclienttable )
		{
			size = bus.remoteclienttable.size();
			clientinfo = bus.remoteclienttable.values().toArray();
		}

		// Only remote clients are searched, so a client attached locally to the same server yields
		// INVALID_STATION.
		for( i=0; i<size; i++ )
		{
			if( ((RTCS_RemoteClient) clientinfo[i]).clientName.equals( _name ) )
			{
				return ((RTCS_RemoteClient) clientinfo[i]).stationNo;
			}
		}
		return RTCSinterface.INVALID_STATION;
	}

	public synchronized int GetStationNo()
	{
		if( bus==null )
		{
			return RTCSinterface.INVALID_STATION;
		}
		else
		{
			return bus.stationNo;
		}
	}

	public Thread GetHandle()
	{
		return thread;
	}

	/**
	 * HandleMessage and the On... callbacks below do nothing and return OK; DoRun calls them on
	 * the client's own thread, so any work placed in them runs there.
	 */
	public int HandleMessage( RTCS_CTpdu pdu )
	{
		return RTCS_Error_OK;
	}

	public int OnBusInserted()
	{
		return RTCS_Error_OK;
	}

	public int OnClientOnline( String clientname )
	{
		return RTCS_Error_OK;
	}

	public int OnClientOffline( String clientname )
	{
		return RTCS_Error_OK;
	}

	public int OnBusDisAttached()
	{
		return RTCS_Error_OK;
	}

	public int OnBusShutDown()
	{
		return RTCS_Error_OK;
	}

	public int OnTimer( RTCS_CTpdu pdu )
	{
		return RTCS_Error_OK;
	}

	void UseTimer( RTCS_MultiTimer timer )
	{
		pTimer = timer;
	}

	int Run()
	{
		// The thread starts only if it still exists and is not already running; after DistachBus
		// or the end of DoRun the field is null and nothing happens.
		if( thread!=null )
		{
			if( thread.isAlive()==false )
			{
				thread.start();
			}
		}
		return RTCS_Error_OK;
	}

	int DoRun()
	{
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		RTCS_CTpdu tmppdu = null;
		int rc;

		log.TraceLn( 1, "[" + name + "] RTCS client " + " now runing..." );
		for( Thread t = thread; (t!=null)&&(t.isAlive()); t = thread )	// 线程不等于空   并且是活动的线程
		{
			tmppdu = queue.TryGet();
			if( tmppdu==null )
			{
				try
				{
					// 没消息，就等待20毫秒
					Thread.sleep( 20 );
				}
				catch( Exception ex ) {}
				continue;
			}
			/////////////////////////////////////////////////////////////////
			// 有消息
			pdu.Reset( tmppdu );
			switch( pdu.messageID )
			{
				case IClientBase.EvtRTCS_IClientBase_BusInserted:
					log.TraceLn( 1, " -------> dispatch OnBusInserted()" );
					rc = OnBusInserted();
					break;
				case IClientBase.EvtRTCS_IClientBase_BusDisAttached:
					log.TraceLn( 1, " -------> dispatch OnBusDisAttached()" );
					rc = OnBusDisAttached();
					break;
				case IClientBase.EvtRTCS_IClientBase_NotifyClientOnline :
					{
						String[] clientname = new String[1];
						pdu.GetString( IClientBase.RTCS_IClientBase_ClientName, clientname );
						log.TraceLn( 1, " -------> dispatch OnClientOnline(), online clientname[" + clientname[0] + "] " );
						rc = OnClientOnline( clientname[0] );
					}
					break;
				case IClientBase.EvtRTCS_IClientBase_NotifyClientOffline :
					{
						String[] clientname = new String[1];
						pdu.GetString( IClientBase.RTCS_IClientBase_ClientName, clientname );
						log.TraceLn( 1, " -------> dispatch OnClientOffline(), offline clientname[" + clientname[0]+ "] " );
						rc = OnClientOffline( clientname[0] );
					}
					break;
				case IClientBase.EvtRTCS_IClientBase_BusShutDown:
					log.TraceLn( 1, " -------> dispatch OnBusShutDown()" );
					rc = OnBusShutDown();
					// Shutdown leaves the loop at once, skipping the final Clear.
					return 0;
				case IClientBase.EvtRTCS_IClientBase_BigMessage :
					// Pieces accumulate in bigMsgBuf; only when it reports a complete set is the
					// rebuilt unit popped into pdu and given to HandleMessage.
					bigMsgBuf.push( pdu );
					if( bigMsgBuf.isComplete() )
					{
						if( bigMsgBuf.pop( pdu ) )
						{
							log.TraceLn( 1, " -----> recv " + pdu.messageID + " [" + pdu.sender + " -> " + pdu.receiver + "]" );
							rc = HandleMessage( pdu );
						}
						else
						{
							log.TraceLn( 1, " -----> pop fail recv  " + pdu.messageID + " [" + pdu.sender + " -> " + pdu.receiver + "]" );
						}
					}
					break;
				case IClientBase.EvtRTCS_IClientBase_Timer :
					log.TraceLn( 1, " -------> dispatch OnTimer()" );
					rc = OnTimer( pdu );
					break;
				default :
					{
						log.TraceLn( 1, " -----> recv " + pdu.messageID + " [" + pdu.sender + " -> " + pdu.receiver + "]" );
						rc = HandleMessage( pdu );
					}
			}
			pdu.Clear();
		}
		return RTCS_Error_OK;
	}

	public int SendCommand( RTCS_CTpdu pdu , int timeout )
	{
		// 该命令不是命令消息就直接发出
		if( !RTCSinterface.RTCS_IsCmdMsg( pdu.messageID ) )
		{
			return PostMessage( pdu, true, false );
		}

		// 把同步消息挂钩到路由器上
		if( !bus.ClientSetHook( pdu, this ) )
		{
			// 挂钩失败
			return -1;
		}

		PostMessage( pdu, true, false );

		// Example: timeout 1000 gives 20 checks 50 ms apart after the immediate one, about one
		// second in all; a timeout under 50 leaves only the immediate check.
		int sleepInterval = 50;
		int sleepCount = timeout / sleepInterval;
		int i;

		if( bus.ClientGetResponse( pdu, this ) )
		{
			// 把同步消息从路由器上脱钩
			bus.ClientResetHook( this );
			return 0;
		}

		for( i=0; i<sleepCount; i++ )
		{
			SimpleService.Sleep( sleepInterval );
			if( bus.ClientGetResponse( pdu, this ) )
			{
				break;
			}
		}	

		// 把同步消息从路由器上脱钩
		bus.ClientResetHook( this );

		if( i>=sleepCount )
		{
			return -1;
		}

		return 0;
	}

	// 不检测命令字，发出后等待 SyncReturn() 被调用或超时
	public int SyncMessage( RTCS_CTpdu pdu, int timeout )
	{
		// The flag is cleared before posting so a SyncReturn from an earlier exchange cannot end
		// this wait; with a timeout under 50 the loop never runs and the result is always
		// RTCS_Error_FAIL.
		syncReturnFlag = false;
        PostMessage( pdu, true, false );
		int sleepInterval = 50;
		int sleepCount = timeout / sleepInterval;
		int i;
		for( i=0; i<sleepCount; i++ )
		{
			SimpleService.Sleep( sleepInterval );
			if( syncReturnFlag )
			{
				break;
			}
		}	
		if( i>=sleepCount )
		{
			return RTCS_Error_FAIL;
		}
		return RTCS_Error_OK;
	}

	/**
	 * Volatile so the waiting thread sees the write that SyncReturn makes from another thread.
	 */
	private volatile boolean syncReturnFlag; 
	public synchronized void SyncReturn()
	{
		syncReturnFlag = true;
	}
}
