/*
 * Turns a TCP byte stream into PDUs and reports each event to an RTCS_Server. OnReceive appends
 * each read to m_recvbuf and scans it with CheckFlow. Bytes that cannot start a frame are skipped
 * one at a time. Each complete frame is unpacked, unzipped if compressed, logged and passed to
 * OnTCPReceive. A trailing partial frame is moved to the front to wait for the next read. SendPdu
 * serializes a PDU into m_sendbuf and writes it with Send.
 */
package com.pelviza.rtcs;

import java.util.Arrays;

public class RTCS_TCPChannel extends RTCS_Socket
{
// for state 
	public static final int RTCS_Error_OK = 0;
	public static final int RTCS_Error_FAIL = -1;
	public static final int RTCS_Error_Incomplete = 1;
	
	// project prefixion
	public static final String RTCS_KVSet_FTitle="FST";
	public static final String RTCS_KVSet_FTail ="FND";

	public static final int RTCS_UdpTcpBufSize = 12288;
	public static final int RTCS_ReceiveBufSize=16384;
	public static final int RTCS_RemainBufSize=4096;
	
	RTCS_RemoteStation remotestation;
	RTCS_Server server;
	byte[]             m_sendbuf=new byte[RTCS_UdpTcpBufSize];
	byte[] m_recvbuf=new byte[RTCS_ReceiveBufSize];
	/**
	 * Count of bytes held in m_recvbuf and not yet parsed, which is also where the next read is
	 * appended.
	 */
	int[]  m_recvpoint=new int[1];
	
	public RTCS_TCPChannel( RTCS_Server srv, RTCS_RemoteStation remote)
	{
		super( true, false);
		server = srv;
		remotestation = remote;
		m_recvpoint[0]=0;
		
	}
	
	// check valid data flow: 0 complete, 1 incomplete, -1 invalid
	int CheckFlow( byte[] flow, int flowlen, int poi )
	{
		String[] FTitle = new String[1];
		String[] FTail  = new String[1];
		int[] length    = new int[1];
		int[] point     = new int[1];
		point[0]        = poi;
		
		if( flowlen < 4 ) return RTCS_Error_Incomplete;
		// A frame starts with a four-byte title whose last byte is zero, followed by the total
		// frame length. The tail fills the frame's last four bytes. E.g. length 40 at poi 100 puts
		// the tail at bytes 136 to 139, with byte 139 zero.
		if( flow[point[0]+3]!=0 ) return RTCS_Error_FAIL;
		
		RTCS_CTkvset kvset = new RTCS_CTkvset();
		kvset.RTCS_flow2string( flow, FTitle, point );
		kvset.RTCS_flow2uint( flow, length, point );
       
		if( !FTitle[0].equals(RTCS_KVSet_FTitle)) return RTCS_Error_FAIL;
		// At least the title, the length and the tail: 12 bytes.
		if( length[0] < 12 || length[0] > RTCS_UdpTcpBufSize ) return RTCS_Error_FAIL;
		// flowlen counts the bytes from poi to the end of the held data, so a longer frame waits
		// for more input.
		if( length[0] > flowlen ) return RTCS_Error_Incomplete;
		
		point[0] = poi + length[0] - 4;
		if( flow[point[0]+3]!=0 ) return RTCS_Error_FAIL;		
		kvset.RTCS_flow2string( flow, FTail, point );
		if( !FTail[0].equals(RTCS_KVSet_FTail)) return RTCS_Error_FAIL;
		return RTCS_Error_OK;
	}

	public void OnReceive(int nErrorCode)
	{
		
		CLzhCompress Compress = new CLzhCompress();
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		int retlen = 0;
		// Grow the buffer so the held remainder plus this read fits; the copy keeps the remainder.
		int needed = m_recvpoint[0] + m_length;
		if( needed > m_recvbuf.length ){
			m_recvbuf = Arrays.copyOf( m_recvbuf, needed );
		}
		retlen=Receive( m_recvbuf,RTCS_UdpTcpBufSize,m_recvpoint);
		 
		if( retlen <= 0 ){
			remotestation.log.TraceLn(1, 
										"[RTCS_TcpChannel]["+remotestation.name+"] socket error");
			return;
		}
		
		int[] point=new int[1];
		point[0]=0;
		// The loop exits only through the incomplete case. Once all bytes are consumed, flowlen is
		// 0, which is below 4, so m_recvpoint ends at 0.
		for(;;){
			switch( this.CheckFlow(m_recvbuf, m_recvpoint[0]-point[0], point[0]))
			{
			case RTCS_Error_Incomplete:
				// keep the incomplete remainder at the start of the buffer
				m_recvpoint[0] = m_recvpoint[0] - point[0];
				// E.g. 30 held bytes with a 20-byte frame parsed leaves 10 bytes moved to 0..9 and
				// m_recvpoint at 10.
				for( int i=0; i<m_recvpoint[0];i++ ){
					m_recvbuf[i] = m_recvbuf[point[0]++];
				}
				return;
				
			case RTCS_Error_FAIL:
				// Skipping one byte and rescanning resynchronizes after bytes that start no valid
				// frame.
				point[0]++;
				break;
				
			default:
				//pdu unpacking 
				int temp=point[0];
				if( pdu.flow2pdu( m_recvbuf, point ) != RTCS_Error_OK ){
					remotestation.log.TraceLn(1, 
												"[RTCS_TcpChannel]["+remotestation.name+"] OnReceive(): unpack fail" );
					// Restart one byte past the frame start, not where flow2pdu stopped.
					point[0] = temp + 1;
					break;
				}
				
				if( pdu.messageID == RTCSinterface.RTCS_ZipMsg ){
					Compress.unzip_pdu(pdu);
				}
				
				// Handshake responses are neither counted nor logged.
				if (remotestation != null && pdu.messageID != IBusAction.RespRTCS_IBusAction_Hand){
					remotestation.recvtotal++;
					String logstr = "[RTCS_TcpChannel]["+remotestation.name+"] recv " + remotestation.recvtotal + " msg, " +
		  							"0x"+ Integer.toHexString( pdu.messageID ) + 
		  							" [" + pdu.receiver + " <- " + pdu.sender + " ]" + 
		  							", len=" + ( point[0] - temp ) + 
		  							", senderObj=" + pdu.senderObj + 
		  							", receiverObj=" + pdu.receiverObj + 
		  							", status=" + pdu.status;
					remotestation.log.TraceLn(1, logstr);
				}

	 	       	if( server != null ) server.OnTCPReceive(this,pdu);
	 	       	// The same pdu object is reused for the next frame, so it is cleared after
	 	       	// dispatch.
	 	       	pdu.Clear();
		 	    break;
			}
		}
	}
	
	public void OnSend(int nErrorCode)
	{
		if( remotestation != null ){
			String logstr = "[RTCS_TcpChannel][" + remotestation.name + "]" + " OnSend Handle";
			remotestation.log.TraceLn(1, logstr);
		}
		if( server != null ) server.OnTCPSend( nErrorCode, this );
		
	}
	
	public void OnClose(int nErrorCode)
	{
		if( remotestation != null ){
			String logstr = "[RTCS_TcpChannel][" + remotestation.name + "]" + " OnClose Handle, Error Code = " + nErrorCode;
			remotestation.log.TraceLn(1, logstr);
		}

		if( server != null ) server.OnTCPClose( nErrorCode, this);
	}
	
	boolean IsClosing()
	{
		return super.GetAlive();
	}

	int SendPdu( RTCS_CTpdu pdu )
	{
		int[]  point = new int[1];
		point[0]     = 0;
		pdu.pdu2flow( m_sendbuf, point );
		return super.Send( m_sendbuf,point[0] );
	}
}
