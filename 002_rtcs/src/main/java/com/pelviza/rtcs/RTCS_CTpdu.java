/*
 * Models one message unit as ten integer header fields (version, GOR sender and receiver,
 * extension objects, message and transaction ids, status, qualifier, error) on top of the
 * key/value set inherited from RTCS_CTkvset. pdu2flow writes a frame of the title marker, the
 * total length, the header, the key/value set and the tail marker, and flow2pdu reads them back in
 * the same order. countFlowLen gives the frame size so callers can allocate the byte array before
 * writing. Both directions advance a cursor shared through point[0], and every instance method is
 * synchronized.
 */
package com.pelviza.rtcs;

public class RTCS_CTpdu extends RTCS_CTkvset
{
	public final static int RTCS_Error_OK			=	0;
	public final static int RTCS_Error_FAIL			=	-1;
	
	public final static String RTCS_KVSet_FTitle		=	"FST";
	public final static String RTCS_KVSet_FTail		=	"FND";

	// variant
	int		pduVersion;	// 版本号
	
	public int	sender;			// 发送者 GOR
	public int	receiver;		// 接收者 GOR

	public int	senderObj;		// 扩展区 Sender
	public int	receiverObj;	// 扩展区 Receiver

	public int	messageID;		// 消息ID
	public int	tranID;			// 交易ID
	public int	status;			// 状态
	public int	qualifier;		// 类型
	public int	errorData;		// 错误看
	

	public RTCS_CTpdu()
	{
		super();
		pduVersion =	401;
		sender = -1;
		receiver = -1;
		senderObj		=	0;
		receiverObj		=	0;
		messageID		=	0;
		tranID			=	0;
		status			=	0;
		qualifier		=	0;
		errorData		=	0;
	}


	public RTCS_CTpdu(RTCS_CTpdu src)
	{
		super();
		Reset(src);
	}


	public synchronized void Reset(RTCS_CTpdu src)
	{
		pduVersion			=	src.pduVersion;
		sender				=	src.sender;		// 发送者 GOR
		receiver			=	src.receiver;	// 接收者 GOR
		senderObj			=	src.senderObj;	// 扩展区 Sender
		receiverObj			=	src.receiverObj;// 扩展区 Receiver
		messageID			=	src.messageID;
		tranID				=	src.tranID;
		status				=	src.status;
		qualifier			=	src.qualifier;
		errorData			=	src.errorData;
		// The header is copied before the base part; a header field added to this class has to be
		// added here as well as in pdu2flow, flow2pdu and Snapshot.
		super.Reset( src );
	}

	////////////////////////////////////////////////////////////////////

	public synchronized int countFlowLen()
	{
		// The constant covers the header bytes that pdu2flow writes around the base's own count;
		// RTCS_Client.PostBigMessage compares this total with the bytes actually written and
		// refuses to send on a mismatch, so any change to the header layout needs this number
		// changed.
		int i = 52;
		i += super.countFlowLen();
		return i;
	}


	/**
	 * The caller supplies a buffer with at least countFlowLen() bytes free from point[0]; point[0]
	 * ends just past the tail marker, and the result is always 0.
	 */
	public synchronized int pdu2flow(byte[] flow, int[] point)
	{
		int len = countFlowLen();

		super.RTCS_string2flow(RTCS_KVSet_FTitle, flow, point);

		super.RTCS_uint2flow(len, flow, point);

		super.RTCS_uint2flow(pduVersion, flow, point);
		super.RTCS_uint2flow(sender, flow, point);
		super.RTCS_uint2flow(receiver, flow, point);

		super.RTCS_uint2flow(senderObj, flow, point);
		super.RTCS_uint2flow(receiverObj, flow, point);

		super.RTCS_uint2flow(messageID, flow, point);
		super.RTCS_uint2flow(tranID, flow, point);
		super.RTCS_uint2flow(status, flow, point);
		super.RTCS_uint2flow(qualifier, flow, point);
		super.RTCS_uint2flow(errorData, flow, point);

		super.kvset2flow(flow, point);

		super.RTCS_string2flow(RTCS_KVSet_FTail, flow, point);
		return 0;
	}

	/**
	 * Fails with RTCS_Error_FAIL when the frame does not start with the title marker, with
	 * point[0] already past what was read; header values land in one-element arrays and reach the
	 * fields only after all ten are read.
	 */
	public synchronized int flow2pdu(byte[] flow, int[] point)
	{
		String[] begin = new String[1];
		String[] end  = new String[1];
		int[] len = new int[1];
		int[] mpduVersion = new int[1];
		int[] msender = new int[1];	// 发送者 GOR
		int[] mreceiver = new int[1];	// 接收者 GOR
		int[] msenderObj = new int[1];	// 扩展区 Sender
		int[] mreceiverObj = new int[1];// 扩展区 Receiver
		int[] mmessageID = new int[1];
		int[] mtranID = new int[1];	// 交易ID
		int[] mstatus = new int[1];	// 状态
		int[] mqualifier = new int[1];	// 类型
		int[] merrorData = new int[1];	// 错误看

		super.RTCS_flow2string(flow, begin, point);
		if (!begin[0].equals(RTCS_KVSet_FTitle))
		{
			return RTCS_Error_FAIL;
		}
		// The stored length only advances the cursor; parsing depends on the field order, not on
		// this value.
		super.RTCS_flow2uint(flow, len, point);

		super.RTCS_flow2uint(flow, mpduVersion, point);
		super.RTCS_flow2uint(flow, msender, point);
		super.RTCS_flow2uint(flow, mreceiver, point);
		super.RTCS_flow2uint(flow, msenderObj, point);
		super.RTCS_flow2uint(flow, mreceiverObj, point);
		super.RTCS_flow2uint(flow, mmessageID, point);
		super.RTCS_flow2uint(flow, mtranID, point);
		super.RTCS_flow2uint(flow, mstatus, point);
		super.RTCS_flow2uint(flow, mqualifier, point);
		super.RTCS_flow2uint(flow, merrorData, point);

		// 给属性赋值
		pduVersion = mpduVersion[0];
		sender = msender[0];	// 发送者 GOR
		receiver = mreceiver[0];	// 接收者 GOR
		senderObj = msenderObj[0];	// 扩展区 Sender
		receiverObj = mreceiverObj[0];// 扩展区 Receiver
		messageID = mmessageID[0];
		tranID = mtranID[0];	// 交易ID
		status = mstatus[0];	// 状态
		qualifier = mqualifier[0];	// 类型
		errorData = merrorData[0];	// 错误看

		// The header fields already hold the new values here, so on failure the header is
		// overwritten even though the result is RTCS_Error_FAIL.
		if (super.flow2kvset(flow, point) != RTCS_Error_OK)
			return RTCS_Error_FAIL;

		super.RTCS_flow2string(flow, end, point);
		return RTCS_Error_OK;
	}

	public synchronized int Clear()
	{
		// Only the base key/value part is cleared; header fields keep their values, which is why
		// RTCS_Client sets every header field it needs after calling Clear.
		return super.Clear();
	}

	////////////////////////////////////////////////////////////////////

	public synchronized void Snapshot()
	{
		RTCS_Log.DebugMsg( "pduVersion:" + pduVersion );
		RTCS_Log.DebugMsg( "sender:" + sender );
		RTCS_Log.DebugMsg( "receiver:" + receiver );
		RTCS_Log.DebugMsg( "senderObj:" + senderObj );
		RTCS_Log.DebugMsg( "receiverObj:" + receiverObj );
		RTCS_Log.DebugMsg( "messageID:" + messageID );
		RTCS_Log.DebugMsg( "tranID:" + tranID );
		RTCS_Log.DebugMsg( "status:" + status );
		RTCS_Log.DebugMsg( "qualifier:" + qualifier );
		RTCS_Log.DebugMsg( "errorData:" + errorData );
		super.Snapshot();
	}
}
