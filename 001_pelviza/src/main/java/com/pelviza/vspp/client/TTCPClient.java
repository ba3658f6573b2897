/*
 * Runs one client link through connect, a challenge-digest bind handshake and a heartbeat, and
 * splits the incoming byte stream into "@@...##" frames that are passed to the owning TSPClient.
 * TCPClientInit schedules a delayed bind through the owner's timer service, startBind connects and
 * sends the bind request, and OnReceive routes each complete frame by m_status: TCP_REQ to
 * onRESPTCPREQ, TCP_RE_REQ to onRESRTCREREQ, TCP_SUCCESS to onTcpRecvstr. Each timer callback is
 * an inner class that forwards to a method on the owner, and the timer ids are kept in fields so
 * later steps can clear them. A thread started by the constructor polls until the state reaches
 * TCP_SUCCESS and then drains m_sendQueue.
 */
package com.pelviza.vspp.client;

import com.pelviza.rtcs.RTCS_CTpdu;
import com.pelviza.rtcs.RTCS_Queue;
import com.pelviza.rtcs.RTCS_Socket;
import com.pelviza.rtcs.RTCS_Timer;
import com.pelviza.vspp.data.ClientVO;
import com.pelviza.vspp.data.PacketHeadVO;
import com.pelviza.vspp.data.PacketInfoVO;
import com.pelviza.vspp.data.TCPPublic;
import com.pelviza.vspp.util.StringUtils;

import java.security.MessageDigest;

//**************************************************************************
//Function			：TCP CLIENT，进行绑定，数据处理，心跳维持等
//*************************************************************************

public class TTCPClient extends RTCS_Socket 
{
	//连接状态机
	protected volatile int 		m_status;
	//校验字串（5）
    //监理程序名称（20）
	//软件版本号（5）
	private String		m_Checkstr;
	private String		m_modulename;
	//IP地址？
	private String		m_ipaddr;
	private String		m_logintime;
	
	//端口号
	private int     	m_port;
	//加密key
	private String		m_KeyBuf;
	
	//接收缓冲区，定长
	private byte[]		m_buffer = new byte[TCPPublic.RTCS_ReceiveBufSize];
	//当前接收消息的长度
	private int			m_currlen;
	
	//链路测试消息
	protected String	m_checkBuf;
	//绑定消息
	protected String	m_bindbuf;
	//是否成功进行绑定
	protected boolean 	m_bindOK;			
	//对端是否在线
	protected int     	m_peerOnline;
	
	//定时器编号
	//当前定时器编号（可能为链接状态定时器
	//发送绑定请求后的定时器
	//绑定成功后，发送链路测试消息的定时器
	protected int 		m_timerid;
	/**
	 * Id of the delayed toBind timer set in TCPClientInit, or -1; onRESRTCREREQ clears it once the
	 * handshake succeeds.
	 */
	protected int		m_bind_tid;
	protected int		m_check_tid;	//心跳处理程序的id
	
	protected int		m_bind_tmout;	//状态机倒计时
	protected int		m_check_tmout;	//链路测试定时器的倒计时
	
	/**
	 * The spID given to TCPClientInit, blank-padded to 20 characters as the first field of the
	 * digest reply in onRESPTCPREQ.
	 */
	private String		m_ClientFlag;
	
	//内部消息队列
	protected RTCS_Queue	 m_sendQueue	= new RTCS_Queue( 256 );
	
	//当前对象
	private TSPClient  	m_pOwner;
	
	//未回应的连续链路测试请求消息数
	protected int		m_lost_checkpacket;
	/**
	 * Passed as the owner id to every timer and used as the sender of SocketClosed messages, so
	 * the owner can tell which link a callback or event refers to.
	 */
	protected int		m_socketID;
	
	/**
	 * Local numeric key; its decimal text is appended to the server's key before hashing in
	 * onRESPTCPREQ.
	 */
	private	int			m_key;
	
	/**
	 * Runs working(); it is started in the constructor, so it exists before any bind is attempted.
	 */
	private Thread m_sendThread;
	
	/**
	 * These accessors read and write m_key, the int used in the digest, not the String field
	 * m_KeyBuf.
	 */
	protected synchronized int getM_KeyBuf() {
		return m_key;
	}

	protected synchronized void setM_KeyBuf(int keyBuf) {
		m_key = keyBuf;
	}

	protected synchronized String getM_ipaddr() {
		return m_ipaddr;
	}

	protected synchronized void setM_ipaddr(String m_ipaddr) {
		this.m_ipaddr = m_ipaddr;
	}

	protected synchronized int getM_port() {
		return m_port;
	}

	protected synchronized void setM_port(int m_port) {
		this.m_port = m_port;
	}

	//打包绑定的请求报文
	private PacketHeadVO packBINDREQ(String[] buffer,String spID)
	{	 
		PacketHeadVO paVO = new PacketHeadVO();
		paVO.setSpID(spID);
		paVO.setCategory("02");
		paVO.setSubCommand("01");
		paVO.setOpCode("0101");
		// The head object is also returned so TCPClientInit can reuse it with another op code to
		// build the link test frame.
		buffer[0] = paVO.getPacketHeadString("0110");
		return paVO;
	}
	
	//TCP初始化
	protected void TCPClientInit(String spID) throws Exception
	{
		try
		{
			// Must be set before any bind reply arrives, because onRESPTCPREQ pads this value into
			// its response.
			m_ClientFlag = spID;
			String buf[] = new String[1];
			PacketHeadVO paHeadVO = packBINDREQ(buf,spID);
			m_bindbuf = buf[0];
			// Same head values as the bind request but with op code "0301", which isCheckPacket
			// later matches when the reply comes back with sub command "02".
			paHeadVO.setOpCode("0301");
			m_checkBuf = paHeadVO.getPacketHeadString("0110");
			//设置：0.5秒后绑定
			m_bind_tid= tryToBindType(m_socketID,TCPPublic.TIMER_TYPE_TOBIND,500);
			// Set right after scheduling, so a frame that arrives before the timer fires is still
			// routed to onRESPTCPREQ.
			m_status = TCPPublic.TCP_REQ;
		}
		catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}
	
	//工作状态机
	private boolean working()
	{
    	try
    	{
    		//第一步，等待绑定成功
			while(m_status != TCPPublic.TCP_SUCCESS){
				// Polls every 500 ms; m_status is volatile, so the state written by the receive
				// path is seen here without locking.
				Thread.currentThread().sleep(500L);
			}
    		
    		//第二步，一直从内部消息队列中取链路测试指令，进行处理
    		RTCS_CTpdu message;
    		boolean	continueFlag = true;
    		while(continueFlag)
    		{
    				//测试消息都存储在m_sendqueue中
	        		message = (RTCS_CTpdu) m_sendQueue.Get();
	        		continueFlag = handleMessage(message);

    		}
    		return true;
    	}
    	catch( Exception e )
    	{
    		e.printStackTrace();
    		return true;
    	}
	}
	
    //初始化
    public TTCPClient(TSPClient owner,int socketID,String addr)
    {
    	// Every timer id starts at -1, meaning none armed; onTcpRecvstr checks m_check_tid < 0 and
    	// m_check_tmout >= 0 against this sentinel.
    	m_currlen				= 0;
    	m_check_tid				= -1;
    	m_bind_tid				= -1;
    	m_check_tmout			= -1;
    	m_lost_checkpacket		= -1;
    	m_timerid				=-1;
    	m_bind_tmout			= -1;
    	m_peerOnline			= TCPPublic.PEER_CLOSE;
    	m_pOwner 				= owner;
       	m_socketID 				= socketID;
       	m_status				= TCPPublic.TCP_INI;
    	m_port					= 0;
    	m_bindOK				= false;
    	m_ClientFlag			= "";
    	// Started at once, but working() does nothing until m_status reaches TCP_SUCCESS.
    	m_sendThread = new Thread()
		{
			public void run()
			{
				working();
			}
		};
		m_sendThread.start();
    }
    
    //开始绑定
    protected int startBind(){
    	// Needs m_ipaddr and m_port set through their setters first; on a failed connect no timer
    	// is armed and the status is left unchanged.
    	if(!Connect(m_ipaddr,m_port))
    		{
    			m_pOwner.m_pLog.TraceLn(0, "failed Connect() in StartBind()!");
    			return TCPPublic.RTCS_Error_FAIL;
    		}
    		// The status is set before the bind request is sent, so the reply is routed to
    		// onRESPTCPREQ.
    		m_status = TCPPublic.TCP_REQ;
    		//发送绑定消息
    		sendByte(m_bindbuf);
    		//设置状态机超时定时器,30秒
    		m_bind_tmout = tryToBindType(m_socketID, TCPPublic.TIMER_TYPE_BIND_TIMEOUT,TCPPublic.TIMER_DELAY_BIND_TIMEOUT);
   
    	return TCPPublic.RTCS_Error_ECTF_OK;
    }
    
    //定时检测来检测客户端与服务端是否正常，超时则进行发送链路测试消息
    protected void sendCheckPacket()
    {
    	// m_checkBuf is built in TCPClientInit, so this must not run before it.
    	sendByte(m_checkBuf);
    	
    	//30秒内未收到链路测试回应则超时
    	m_check_tmout = tryToBindType(m_socketID, TCPPublic.TIMER_TYPE_CHECKPEER_TIMEOUT,TCPPublic.TIMER_DELAY_CHECKPEER_TIMEOUT);
    }
    
    //真正的定时器的超时过程
    protected int tryToBindType(int socketID,int typeID,int delay){
    	// Returns the id from the owner's setTimer, or -999 for an unknown type; -9 is never
    	// returned because every case assigns retVal.
    	int retVal=-9;
    	switch(typeID){
    	    //发送绑定请求后，发现规定时间内未收到服务器绑定回应，则认为链接没有建立
    	    case TCPPublic.TIMER_TYPE:
    	    	// Each case wraps a different RTCS_Timer callback, and callers keep the returned
    	    	// id so that clearTimer can cancel it later.
    	    	retVal=m_pOwner.setTimer(socketID,delay,new toTimerType());
    	    	break;//带时间的线程
    	    //发送绑定请求的线程
    		case TCPPublic.TIMER_TYPE_TOBIND:
    			retVal=m_pOwner.setTimer(socketID,delay,new toBind());
    			break;
    		//绑定状态机的超时
    		case TCPPublic.TIMER_TYPE_BIND_TIMEOUT:
    			retVal=m_pOwner.setTimer(socketID,delay,new toBindTimeOut());
    			break;
    	    case TCPPublic.TIMER_TYPE_CHECKPEER:
    	    	retVal = m_pOwner.setTimer(socketID,delay,new toCheckPeer());
    	    	break;
    	    case TCPPublic.TIMER_TYPE_CHECKPEER_TIMEOUT:
    	    	retVal = m_pOwner.setTimer(socketID,delay,new toCheckPeerTimeOut());
    	    	break;
    	    default:
    			retVal = -999;
    	    	break;
    	}
    	return retVal;
    	
    }
   //执行定时线程操作
    class toTimerType implements RTCS_Timer{
    	/**
    	 * Exceptions are printed and swallowed here, and likewise in the other callbacks, so a
    	 * failure in the owner method never reaches the timer caller.
    	 */
    	public void OnTimer(int owner,int timerID){
			try{
				m_pOwner.toTimerType(owner);
			}catch(Exception e){
				e.printStackTrace();
			}
		   }
    	}
    
    //心跳失败后的响应
    class toCheckPeerTimeOut implements RTCS_Timer{
    	public void OnTimer(int owner,int timerID){
    		try{
    			m_pOwner.toCheckPeerTimeOut(owner);
    		}catch(Exception e){
    			e.printStackTrace();
    			}
    		}
    	}
    
    //心跳
    class toCheckPeer implements RTCS_Timer{
    	public void OnTimer(int owner,int timerID){
    		try{
    			m_pOwner.toCheckPeer(owner);
    		   }catch(Exception e){
    			e.printStackTrace();
    		   }
    		}
    	}
    
    //进行绑定超时后的回应，未完成绑定工作，则认为链路未建立
    class toBindTimeOut implements RTCS_Timer{
    	public void OnTimer(int owner,int timerID){
    		try{
    			m_pOwner.toBindTimeOut(owner);
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    }
    
    //发送绑定请求的线程
    class toBind implements RTCS_Timer{
    	public void OnTimer(int owner,int timerId){
    		try{
    			m_pOwner.tryToBind(owner);
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    	}
    }
    
	/**
	 * Receive state: m_recvbuf holds unconsumed bytes, and m_recvpoint[0] is the fill offset that
	 * Receive and the frame loop both update.
	 */
	byte []m_sendbuf = new byte[TCPPublic.RTCS_TcpBufSize];
	 byte m_recvbuf[]=new byte[TCPPublic.RTCS_ReceiveBufSize];
	int m_recvpoint[]=new int[1];
    @Override
    public void OnReceive(int nErrorCode)
    {
    	try
    	{
    		// A nonzero error code skips the read; the buffered bytes and offsets are kept.
    		if(nErrorCode!=0){
    	
    			return;
    	
    		}
    		
    		int packetlen=0;
    		boolean ret;
    	
    		            // m_buffer serves only as the lock, so two OnReceive calls never rework
    		            // m_recvbuf at the same time.
    		            synchronized(m_buffer){
    	    		     packetlen = Receive(m_recvbuf,m_recvbuf.length,m_recvpoint);
    	    		// The whole buffer is decoded just for the log line, which is cut at the first
    	    		// '#' plus one more character.
    	    		String trimRecv=new String(m_recvbuf,"GBK");
    	    		int position=trimRecv.indexOf(0x23,0);
    	    		trimRecv=trimRecv.substring(0,position+2);
    	    		this.m_pOwner.m_recvLog.TraceLn(0,"OnReceive(): m_recvbuf is "+trimRecv);
    	    		// m_currlen adds the new bytes to those kept from an earlier partial frame,
    	    		// and packetlen becomes that total.
    	    		m_currlen+=packetlen;
    	    		packetlen=m_currlen;
    	    		if(packetlen<=0)
    	    		{
    	    		m_recvpoint[0]=0;
    	    		return;
    	    		}
    	    		// A total that reaches the buffer size discards everything and starts over at
    	    		// offset 0.
    	    		if(m_currlen>=TCPPublic.RTCS_ReceiveBufSize)
    	    		{m_currlen=0;
    	    		m_recvpoint[0]=0;
    	    		return;
    	    		}
    	    		// temppoint[0] is the scan start handed to check_flow; m_recvpoint[0] equal to
    	    		// temppoint[0] means nothing is left to parse.
    	    		int[] temppoint=new int[1];
    	    		temppoint[0]=0;
    	    		while(true){
    	    		if(m_recvpoint[0]-temppoint[0]==0)
    	    		{
    	    			m_recvpoint[0]=0;
    	    			m_currlen=0;
    	    			return;
    	    			}
    	    	
    	    		if(packetlen==0){m_recvpoint[0]=0;m_currlen=0;return;}
    	    		int[] end=new int[1];
    	    		end[0]=packetlen;
    	    	
    	    		// end[0] enters as the number of bytes held; on success check_flow replaces it
    	    		// with the frame's full length and sets temppoint[0] to the frame's "@@".
    	    		int error_flow=check_flow(m_recvbuf,end,temppoint);
    	    		switch(error_flow){
    	    		case TCPPublic.RTCS_Error_ECTF_InvalidFlow:
    	    			// Moves one byte past where check_flow stopped, so the next "@@" search
    	    			// starts later.
    	    			temppoint[0]++;
    	    			m_pOwner.m_recvLog.TraceLn(1,"Recv Invalid flow:"+new String(m_recvbuf));
    	    		break;
    	    		case TCPPublic.RTCS_Error_ECTF_IncompleteFlow:
    	    			// Incomplete frame: the bytes from temppoint onward are moved to the
    	    			// buffer start and kept for the next read.
    	    			m_recvpoint[0]-=temppoint[0];
    	    			for(int i=0;i<m_recvpoint[0];i++){
    	    				m_recvbuf[i]=m_recvbuf[temppoint[0]++];
    	    			}
    	    			m_currlen=m_recvpoint[0];
    	    		return;
    	    		default:
    	    			//长度字段按GBK字节计算
    	    			int title=temppoint[0];
    	    		    // The five characters after "@@" are the length field, and firstStr takes
    	    		    // len bytes starting at that field, which leaves out only the "@@" and the
    	    		    // "##".
    	    		    int len = new Integer(new String(m_recvbuf,title+2,5,"GBK").trim()).intValue();
    	    			String firstStr = new String(m_recvbuf,title+2,len,"GBK");
    	    			// Worked case: a 34-byte frame at 0 and 10 more bytes give 44 - (0 + 34) =
    	    			// 10; those 10 bytes move to index 0 and the loop parses them next.
    	    			m_currlen = packetlen - (title+end[0]);
    	    			packetlen = m_currlen;
    	    			//移过已处理的报文
    	    			for(int i=0;i<m_currlen;i++){
    	    				m_recvbuf[i]=m_recvbuf[title+end[0]+i];
    	    			}
    	    			m_recvpoint[0]=m_currlen;
    	    			temppoint[0]=0;
    	    			// In TCP_INI and TCP_CHECK the frame is consumed and dropped.
    	    			switch(m_status){
    	    			case TCPPublic.TCP_INI:
    	    			case TCPPublic.TCP_CHECK:
    	    				break;
    	    			//收到绑定
    	    			case TCPPublic.TCP_REQ:
    	    				ret = onRESPTCPREQ(firstStr);
    	    				break;
    	    				//收到新key
    	    			case TCPPublic.TCP_RE_REQ:
    	    				ret = onRESRTCREREQ(firstStr);
    	    				break;
    	    				//清空当前计时器，接收报文
    	    				case TCPPublic.TCP_SUCCESS:
    	    					ret = onTcpRecvstr(firstStr);
    	    				break;
    	    				default:m_pOwner.m_recvLog.TraceLn(0, "Unknown status in OnReceive() :"+m_status);
    	    				break;
    	    				}
    	    			
    	    			break;
    	    		}
    	    		}}}
    	catch(NumberFormatException e)
    	{
    		// A bad length field is rethrown to the caller; any other exception is printed and the
    		// call returns.
    		e.printStackTrace();
    		throw e;
    	}
    	
    	catch(Exception e)
    	{
    		e.printStackTrace();
    		return ;
    }
    }
    
    //连接状态机在发送了绑定请求，且未收到返回后，发送了新密钥的请求后，触发该函数的运行
    private boolean onRESRTCREREQ(String firstStr) throws Exception{
    	try{
    		PacketInfoVO paInfoVO;
    	    paInfoVO = dePACKRECVSTR(firstStr);
    		String tempStr = paInfoVO.getPacketBody();
    		// Characters 20 to 23 of the body must be "0000"; anything else asks the owner to
    		// close the socket.
    		if(!tempStr.substring(20,24).equals("0000")){
    			RTCS_CTpdu msg = new RTCS_CTpdu();
	   			msg.messageID = TCPPublic.EvtRTCS_IGateWay_SocketClosed;
	   			msg.sender = m_socketID;
	   			m_pOwner.tryPut(msg);
    			return false;
    		}else{
    			// Success clears the reply timer, the delayed bind timer and the bind timeout,
    			// then arms the heartbeat before TCP_SUCCESS releases working().
    			m_pOwner.clearTimer(m_timerid);
    			m_timerid=-1;
    			
    			//绑定成功
    			m_pOwner.clearTimer(m_bind_tid);
    			m_bind_tid=-1;
    			m_check_tid=tryToBindType(m_socketID,TCPPublic.TIMER_TYPE_CHECKPEER,TCPPublic.TIMER_DELAY_CHECKPEER);
    			m_pOwner.clearTimer(m_bind_tmout);
    			m_bind_tmout=-1;
    			m_bindOK = true;
    			m_peerOnline=TCPPublic.ONLINE;
    			m_status=TCPPublic.TCP_SUCCESS;
    		}
    		
    		return true;
    	}catch(Exception e){
    		e.printStackTrace();
    		throw e;
    	}
    }
    
    //连接状态机在发送了绑定请求，但未收到返回后，收到服务器端返回，触发该函数运行
    private boolean onRESPTCPREQ(String firstStr) throws Exception{
    	try{
    		// An oversized frame is treated like a rejected reply: a SocketClosed message goes to
    		// the owner and the method returns false.
    		if(firstStr.length()>=TCPPublic.MAX_BUFFERLEN){
    		RTCS_CTpdu msg = new RTCS_CTpdu();
    		msg.messageID = TCPPublic.EvtRTCS_IGateWay_SocketClosed;
    		msg.sender = m_socketID;
    		m_pOwner.tryPut(msg);
    		return false;}
    		PacketInfoVO paInfoVO = dePACKRECVSTR(firstStr);
    		PacketHeadVO paHeadVO = paInfoVO.getPaHeadVO();
    		String tempStr = paInfoVO.getPacketBody();
    		// Only a reply with category "02", sub command "02", op code "0101" and result "00000"
    		// moves the handshake on.
    		if(!(paHeadVO.getCategory().equals("02") && 
    		   paHeadVO.getSubCommand().equals("02") &&
    		   paHeadVO.getOpCode().equals("0101") &&
    		   paHeadVO.getResult().equals("00000")
    		)){
    			RTCS_CTpdu msg = new RTCS_CTpdu();
    			msg.messageID = TCPPublic.EvtRTCS_IGateWay_SocketClosed;
    			msg.sender = m_socketID;
    			m_pOwner.tryPut(msg);
    			return false;
    		}
    		// The received head is reused for the answer, with sub command "01" and op code
    		// "0102".
    		paHeadVO.setSubCommand("01");
    		paHeadVO.setOpCode("0102");
    		String sendStr;
    		sendStr = StringUtils.blankPadString(m_ClientFlag,20);
    		
    		//用服务端返回的key加本地key计算MD5
    		String temp1 = tempStr.substring(4,tempStr.length());
    		// The body without its first four characters is kept as the server key; the text
    		// hashed is that key followed by m_key in decimal.
    		m_KeyBuf = temp1;
    		temp1 += String.valueOf(m_key);
    		MessageDigest hash = MessageDigest.getInstance("MD5");
    		hash.update(temp1.getBytes());
    		String temp2 = StringUtils.encodeHex(hash.digest());
    		if(temp2.length()>8000){
    			//异常断开
    			RTCS_CTpdu msg = new RTCS_CTpdu();
    	   			msg.messageID = TCPPublic.EvtRTCS_IGateWay_SocketClosed;
    	   			msg.sender = m_socketID;
    	   			m_pOwner.tryPut(msg);
    			return false;
    		}
    		// The answer body is the 20-character client flag, a 4-character blank-padded digest
    		// length, and then the hex digest.
    		temp1 = String.valueOf(temp2.length());
    		temp1 = StringUtils.blankPadString(temp1,4);
    		sendStr += temp1;
    		sendStr += temp2;
    		
    		tempStr = paHeadVO.getPacketHeadString(sendStr);
 
    		// The old reply timer is replaced before the state changes to TCP_RE_REQ and the
    		// answer is sent, so onRESRTCREREQ has a timer to clear.
    		m_pOwner.clearTimer(m_timerid);
    		m_timerid = tryToBindType(m_socketID,TCPPublic.TIMER_TYPE,TCPPublic.TIMER_DELAY);
    		m_status = TCPPublic.TCP_RE_REQ;
    		sendByte(tempStr);
    		return true;
    	}catch(Exception e){
    		e.printStackTrace();
    		throw e;
    	}
    }
    
    //接收数据的前处理
    private PacketInfoVO dePACKRECVSTR(String firstStr){
    	
    	int packetLen = 0;
		String temp = "";
		PacketInfoVO paInfoVO = new PacketInfoVO();
		PacketHeadVO paHeadVO = new PacketHeadVO();
    	// Fields are cut at fixed widths from TCPPublic in this order, with trailing blanks
    	// removed from each; a string shorter than the header throws
    	// StringIndexOutOfBoundsException.
    	String tempStr = firstStr.substring(packetLen, TCPPublic.SOCKET_LENGTH_LENGTH);
    	Integer paLen = new Integer(tempStr.trim());
    	paHeadVO.setPacketLength(paLen);
    	packetLen += TCPPublic.SOCKET_LENGTH_LENGTH;
    	tempStr = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_CATEGORY_LENGTH);
    	temp = StringUtils.rightString(tempStr," ","");
    	paHeadVO.setCategory(temp);
    	packetLen += TCPPublic.SOCKET_CATEGORY_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_SUB_COMMAND_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setSubCommand(temp);
    	packetLen += TCPPublic.SOCKET_SUB_COMMAND_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_OPCODE_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setOpCode(temp);
    	packetLen += TCPPublic.SOCKET_OPCODE_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_SEQNO_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setSeqNo(temp);
    	packetLen += TCPPublic.SOCKET_SEQNO_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_SPID_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setSpID(temp);
    	packetLen += TCPPublic.SOCKET_SPID_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_SERVERID_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setServerID(temp);
    	packetLen += TCPPublic.SOCKET_SERVERID_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_OPERATEID_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setOperateID(temp);
    	packetLen += TCPPublic.SOCKET_OPERATEID_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_CALLINGNUMBER_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setCallingNUMBER(temp);
    	packetLen += TCPPublic.SOCKET_CALLINGNUMBER_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_CALLEDNUMBER_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setCalledNUMBER(temp);
    	packetLen += TCPPublic.SOCKET_CALLEDNUMBER_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_ERROR_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setResult(temp);
    	packetLen += TCPPublic.SOCKET_ERROR_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_CRY_TYPE_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setCryType(temp);
    	packetLen += TCPPublic.SOCKET_CRY_TYPE_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_KEY_NO_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setKeyNO(temp);
    	// The body starts at SOCKET_PACKHEAD_LENGTH, not at the running offset, so the header
    	// width constant has to match the sum of the field widths.
    	String bodyStr = firstStr.substring(TCPPublic.SOCKET_PACKHEAD_LENGTH);
    	paInfoVO.setPaHeadVO(paHeadVO);
    	paInfoVO.setPacketBody(bodyStr);
    	return paInfoVO;
    }
    
    //发送数据
    protected int sendByte(String seByte){
    	 // Every outgoing string is framed with "@@" and "##", the same markers that check_flow
    	 // looks for on input.
    	 String nSeByte = "@@"+seByte+"##";
    	 byte []sendBytes;
    	 try{
    		 // GBK is used so the byte count agrees with the GBK-based length parsing in
    		 // OnReceive; the platform charset is the fallback.
    		 sendBytes = nSeByte.getBytes("GBK");
    	 }catch(java.io.UnsupportedEncodingException e){
    		 sendBytes = nSeByte.getBytes();
    	 }
    	 int c = sendBytes.length;
    
    	 int ret =Send(sendBytes,c);
    	 m_pOwner.m_sendLog.TraceLn(0,"nSeByte is "+nSeByte);
    
    	return ret;
    }
    
    //服务已经绑定成功后，收到的TCP信息
    //此为核心方法，将收到的消息进行传输
    private boolean onTcpRecvstr(String firstStr) throws Exception{
    	try{
    		PacketInfoVO paInfoVO = dePackTCPRECVSTR(firstStr);
	    	PacketHeadVO paHeadVO = paInfoVO.getPaHeadVO();
    		// A frame whose sub command is not "02" is dropped without being forwarded.
    		if(!paHeadVO.getSubCommand().equals("02")){
    			return false;
    		}
    		//如果是链路测试无需抛上去
    		if(isCheckPacket(paInfoVO.getPaHeadVO())){
    			// A heartbeat reply cancels the pending check-peer timeout armed by
    			// sendCheckPacket.
    			if(m_check_tmout>=0){
    				m_pOwner.clearTimer(m_check_tmout);
    				m_check_tmout=-1;
    				
    			}
    			//心跳应答：对端在线，连续丢失数清零
    			m_peerOnline=TCPPublic.ONLINE;
    			m_lost_checkpacket=0;
    			return true;
    		}else{
    			// Any other frame lowers the lost-heartbeat count, stopping at 0, and re-arms the
    			// heartbeat timer if none is set.
    			m_lost_checkpacket--;
    			if(m_lost_checkpacket<0)
    				m_lost_checkpacket=0;
    			if(m_check_tid<0)
    				{
    				m_check_tid=tryToBindType(m_socketID,TCPPublic.TIMER_TYPE_CHECKPEER,TCPPublic.TIMER_DELAY_CHECKPEER);
    				}
    		}
    		// The parsed frame, with the client address attached, is handed to the owner's packet
    		// queue, and the result reports whether it was accepted.
    		if(m_pOwner.tryPutPackQueue(paInfoVO)){
    			return true;
    		}else{
    			return false;
    		}
    		
    	}catch(Exception e){
    		e.printStackTrace();
    		throw e;
    	}
    }
    
    //分析是否是链路测试报文
    private boolean isCheckPacket(PacketHeadVO paHeadVO){
    	String opCode = paHeadVO.getOpCode();
    	String subcmd = paHeadVO.getSubCommand();
    	// Both fields must match; a frame with op code "0301" but another sub command is treated
    	// as data.
    	if(subcmd.equals("02") && opCode.equals("0301")){
    		return true;
    	}else{
    		return false;
    	}
    }
    
    //发送心跳包
    private int respCheckPacket(PacketInfoVO paInfoVO){
    	PacketHeadVO paHeadVO = paInfoVO.getPaHeadVO();
    	// Answers a heartbeat by sending back the received head as a reply ("02"/"0301") with its
    	// original body.
    	paHeadVO.setOpCode("0301");
    	paHeadVO.setSubCommand("02");
    	String paHeadStr = paHeadVO.getPacketHeadString(paInfoVO.getPacketBody());
    	return sendByte(paHeadStr);
    }
    
    //进行数据的前处理
    private PacketInfoVO dePackTCPRECVSTR(String firstStr){
    	PacketInfoVO paInfoVO = new PacketInfoVO();
    	ClientVO cliVO = new ClientVO();
    	// Unlike dePACKRECVSTR, this parser attaches the link's host and port so the owner knows
    	// the frame's source.
    	cliVO.setNPort(m_port);
    	cliVO.setHostIP(m_ipaddr);
    	int packetLen = 0;
    	//处理数据的出来
    	PacketHeadVO paHeadVO = new PacketHeadVO();
    	String temp;
    	temp = firstStr.substring(packetLen, TCPPublic.SOCKET_LENGTH_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	// The length field is stripped of trailing blanks only, so leading blanks make Integer
    	// throw NumberFormatException.
    	Integer paLen = new Integer(temp);
    	paHeadVO.setPacketLength(paLen);
    	packetLen += TCPPublic.SOCKET_LENGTH_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_CATEGORY_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setCategory(temp);
    	packetLen += TCPPublic.SOCKET_CATEGORY_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_SUB_COMMAND_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setSubCommand(temp);
    	packetLen += TCPPublic.SOCKET_SUB_COMMAND_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_OPCODE_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setOpCode(temp);
    	packetLen += TCPPublic.SOCKET_OPCODE_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_SEQNO_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setSeqNo(temp);
    	packetLen += TCPPublic.SOCKET_SEQNO_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_SPID_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setSpID(temp);
    	packetLen += TCPPublic.SOCKET_SPID_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_SERVERID_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setServerID(temp);
    	packetLen += TCPPublic.SOCKET_SERVERID_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_OPERATEID_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setOperateID(temp);
    	packetLen += TCPPublic.SOCKET_OPERATEID_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_CALLINGNUMBER_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setCallingNUMBER(temp);
    	packetLen += TCPPublic.SOCKET_CALLINGNUMBER_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_CALLEDNUMBER_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setCalledNUMBER(temp);
    	packetLen += TCPPublic.SOCKET_CALLEDNUMBER_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_ERROR_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setResult(temp);
    	packetLen += TCPPublic.SOCKET_ERROR_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_CRY_TYPE_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setCryType(temp);
    	packetLen += TCPPublic.SOCKET_CRY_TYPE_LENGTH;
    	temp = firstStr.substring(packetLen,packetLen + TCPPublic.SOCKET_KEY_NO_LENGTH);
    	temp = StringUtils.rightString(temp," ","");
    	paHeadVO.setKeyNO(temp);
    	paInfoVO.setPaHeadVO(paHeadVO);
    	// Everything after the fixed header becomes the body, which can be empty.
    	String paInfoStr = firstStr.substring(TCPPublic.SOCKET_PACKHEAD_LENGTH,firstStr.length());
    	paInfoVO.setPacketBody(paInfoStr);
    	paInfoVO.setClientVO(cliVO);
    	return paInfoVO;
    }
    
    //检误
    public int check_flow(byte []buffer,int[] flowLen,int []points) throws Exception{ 
        try{
    	//只查已收到的字节，从points起
    	String nowString = new String(buffer,0,flowLen[0],"ISO-8859-1");
    	int title = nowString.indexOf("@@",points[0]);
    	if(title!=-1){
    		points[0]=title;
    		String fTitle = nowString.substring(title,title+2);
    		if(!fTitle.equals("@@")){
    			return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
    		}
    	}else{
    		//无报文头，丢弃已收数据
    		points[0]=flowLen[0]-1;
    		// No "@@" at all: the scan point is set to the last byte, and the caller's increment
    		// then moves past all held bytes.
    		return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
    	}
    	// Seven bytes are needed before the length can be read: "@@" plus the five-character
    	// length field.
    	if(title+7>flowLen[0]){
    		return TCPPublic.RTCS_Error_ECTF_IncompleteFlow;
    	}
    	//报文长度处理
    	String bodyLen = nowString.substring(title+2,title+7);
    	Integer inLen;
    	try{
    		inLen = new Integer(bodyLen.trim());
    	}catch(NumberFormatException e){
    		return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
    	}
    	// A declared length above 16480 is rejected as invalid, not waited for.
    	if(inLen.intValue()>16480){
    		return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
    	}
    	// The frame occupies length + 4 bytes from title; if fewer bytes are held, the caller
    	// keeps them and waits.
    	if(title+inLen.intValue()+4>flowLen[0]){
    		//报文失败
    	return TCPPublic.RTCS_Error_ECTF_IncompleteFlow;
    	}
    	//处理结尾
    	int endTailInt = title+inLen.intValue();
    	// With title 0 and length 30, the tail is read at bytes 32 to 33 and must be "##".
    	String endTail = nowString.substring(endTailInt+2,endTailInt+4);
    	if(!endTail.equals("##")){
    		return TCPPublic.RTCS_Error_ECTF_InvalidFlow;
    	}
    	points[0]=title;
    	// On success flowLen[0] becomes the whole frame size (30 + 4 = 34 in that case), which
    	// OnReceive uses to skip past the frame.
    	flowLen[0]=inLen.intValue()+4;
    	return TCPPublic.RTCS_Error_ECTF_OK;
        }catch(Exception e){
           e.printStackTrace();
           
           throw e;
        }
        }
    
    public boolean handleMessage(RTCS_CTpdu message){
    	// Returning true keeps working()'s loop running, and any message it is given is left
    	// unhandled here.
    	return true;
    }
    
    
}
