/*
 * Holds shared constants for the socket layer: message and status codes, buffer sizes, the byte
 * layout of the packet header, error and event codes, timer types with delays, and test connection
 * values. The header LENGTH and POS pairs describe the fixed-width fields that
 * PacketHeadVO.getPacketHeadString writes, in the same order.
 */
package com.pelviza.vspp.data;

public class TCPPublic {
	public static final int  TCP_INI = 700 ;
	public static final int  TCP_REQ = 701 ;
	public static final int  TCP_RE_REQ = 702 ;

	public static final int  TCP_CHECK = 703 ;
	public static final int  TCP_RE_CHECK = 704 ;

	public static final int  TCP_ERROR = 705 ;
	public static final int  TCP_SUCCESS = 706 ;

	public static final int  ONLINE = 0 ;
	public static final int  PEER_CLOSE = 1 ;
	public static final int  BIND_FAILED = 2 ;
	public static final int  BINDING_PEER = 3 ;

	public static final int  MAXSOCKETID = 256 ;  	/* MAXSOCKETID = 256 */
	public static final int  backLog = 5 ;

	public static final int  RTCS_ReceiveBufSize = 20480 ;
	public static final int  RTCS_TcpBufSize = 20480 ;
	/**
	 * Equals the 5-byte length field plus the twelve field widths below,
	 * 2+2+4+10+4+5+5+20+20+5+5+5 = 87, giving 5 + 87 = 92.
	 */
	public static final int  SOCKET_PACKHEAD_LENGTH = 92 ;
	public static final int  SOCKET_PACKCHECK_LENGTH = 96 ;
	/**
	 * SOCKET_PACKHEAD_LENGTH plus the 16384-byte body limit checked in getPacketHeadString: 92 +
	 * 16384 = 16476.
	 */
	public static final int  MAX_BUFFERLEN = 16476 ;

	/**
	 * Each POS is the previous POS plus the previous LENGTH, starting from the length field at 0;
	 * category sits at 0 + 5 = 5 and subCommand at 5 + 2 = 7, so widening one field means shifting
	 * every later POS.
	 */
	public static final int  SOCKET_LENGTH_LENGTH = 5 ;
	public static final int  SOCKET_LENGTH_POS = 0 ;
	public static final int  SOCKET_CATEGORY_LENGTH = 2 ;
	public static final int  SOCKET_CATEGORY_POS = 5 ;
	public static final int  SOCKET_SUB_COMMAND_LENGTH = 2 ;
	public static final int  SOCKET_SUB_COMMAND_POS = 7 ;
	public static final int  SOCKET_OPCODE_LENGTH = 4 ;
	public static final int  SOCKET_OPCODE_POS = 9 ;
	public static final int  SOCKET_SEQNO_LENGTH = 10 ;
	public static final int  SOCKET_SEQNO_POS = 13 ;
	public static final int  SOCKET_SPID_LENGTH = 4 ;
	public static final int  SOCKET_SPID_POS = 23 ;
	public static final int  SOCKET_SERVERID_LENGTH = 5 ;
	public static final int  SOCKET_SERVERID_POS = 27 ;
	public static final int  SOCKET_OPERATEID_LENGTH = 5 ;
	public static final int  SOCKET_OPERATEID_POS = 32 ;
	public static final int  SOCKET_CALLINGNUMBER_LENGTH = 20 ;
	public static final int  SOCKET_CALLINGNUMBER_POS = 37 ;
	public static final int  SOCKET_CALLEDNUMBER_LENGTH = 20 ;
	public static final int  SOCKET_CALLEDNUMBER_POS = 57 ;
	public static final int  SOCKET_ERROR_LENGTH = 5 ;
	public static final int  SOCKET_ERROR_POS = 77 ;
	public static final int  SOCKET_CRY_TYPE_LENGTH = 5 ;
	public static final int  SOCKET_CRY_TYPE_POS = 82 ;
	public static final int  SOCKET_KEY_NO_LENGTH = 5 ;
	/**
	 * The key number field ends at 87 + 5 = 92, matching SOCKET_PACKHEAD_LENGTH.
	 */
	public static final int  SOCKET_KEY_NO_POS = 87 ;
	public static final int  RTCS_Error_ECTF_InvalidFlow   = 911 ;
	public static final int  RTCS_Error_ECTF_IncompleteFlow   = 912 ;
	public static final int  RTCS_Error_ECTF_OK   = 910 ;
	public static final int  RTCS_Error_FAIL   = 913 ;
	public static final int  EvtRTCS_IGateWay_SocketClosed   = 950 ;

	public static final String testIP = "127.0.0.1" ;
	public static final String  testSPID = "1" ;
	public static final int  testPort = 10245 ;
	public static final int   testKey = 1 ;

	public static final int TIMER_TYPE = 1 ;
	public static final int TIMER_DELAY = 30000 ;
	public static final int TIMER_TYPE_TOBIND = 5 ;
	public static final int TIMER_DELAY_TOBIND = 20000 ;

	public static final int TIMER_TYPE_BIND_TIMEOUT = 6 ;
	public static final int TIMER_DELAY_BIND_TIMEOUT = 30000 ;

	public static final int TIMER_TYPE_CHECKPEER = 7 ;
	public static final int TIMER_DELAY_CHECKPEER = 30000 ;

	public static final int TIMER_TYPE_CHECKPEER_TIMEOUT = 8 ;
	public static final int TIMER_DELAY_CHECKPEER_TIMEOUT = 30000 ;

	public static final int  PACKET_LOST_COUNT = 5;

}
