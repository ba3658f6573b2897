/*
 * Reassembles one large message that arrives as a run of PDUs from one sender. push copies each
 * fragment into a queue and marks the set complete when a fragment has qualifier 0. pop then joins
 * field 1 of each fragment, in queue order, and decodes the joined bytes into the caller's PDU.
 * Any break in sender, sequence or length empties the buffer.
 */
package com.pelviza.rtcs;

public class RTCS_BigMsgBuf
{
	boolean m_flag;
	RTCS_Queue m_buf; 
	
	int senderObj;
	int sender;
	
	RTCS_BigMsgBuf()
	{
		m_flag = false;
		m_buf = new RTCS_Queue(RTCS_Queue.RTCS_QUEUESIZE);
		senderObj = 0;
		sender = 0;
	}
	
	void push(RTCS_CTpdu p_pdu)
	{
		RTCS_CTpdu pdu = new RTCS_CTpdu(p_pdu);
		if(!m_buf.isEmpty())
		{
			// A fragment from a different sender while a message is being built discards the
			// buffered fragments, and this fragment is not stored either.
			if(pdu.senderObj == senderObj && pdu.sender == sender)
				m_buf.TryPut(pdu);
			else
			{
				clear();
			}
		}
		else
		{
			m_buf.TryPut(pdu);
			senderObj = pdu.senderObj;
			sender = pdu.sender;
		}
		if(pdu.qualifier == 0)
		{
			m_flag = true;
		}
	}
	
	boolean isComplete()
	{
		return m_flag;
	}

	boolean pop( RTCS_CTpdu pdu )
	{
		if(!isComplete())
		{
			clear();
			return false;
		}
    	
		int		count;
		count = m_buf.GetCount();
    	
		RTCS_CTpdu packet = (RTCS_CTpdu) m_buf.TryGet();
		
		if(packet == null)
	    {
	    	clear();
	    	return false;
		}
    	
    	// The first fragment's status gives the total byte length. For example, fragments of 100
    	// and 40 bytes need a status of at least 140; otherwise the bound check on the second
    	// fragment (40 > 140 - 100 would fail for a smaller total) rejects the message.
    	int len = packet.status;
    	if(len < 0)
    	{
    		clear();
    		return false;
    	}
    	byte buf[] = new byte[len];
    	int point = 0;
    	byte[] tempbuf = new byte[len];
		int[] templen = new int[1];
		templen[0]= 0;
		// receiverObj is the fragment's sequence number: the first fragment must be 0 and the one
		// at queue position i must be i.
		if(packet.receiverObj != 0)
	    {
	    	clear();
	    	return false;
		}

		packet.GetByteArray(1, tempbuf, templen);
		if(templen[0] <= 0 || templen[0] > tempbuf.length || templen[0] > len - point)
		{
			clear();
			return false;
		}
		
		for(int x=0;x<templen[0];x++)
		{
			buf[point++]=tempbuf[x];
		}

		for(int i=1;i<count;i++)
		{
			packet =(RTCS_CTpdu) m_buf.TryGet();
			if(packet == null)
			{
				clear();
				return false;
			}
			
			if(packet.receiverObj != i)
		    {
		    	clear();
		    	return false;
			}
	
			packet.GetByteArray(1, tempbuf, templen);
			if(templen[0] <= 0 || templen[0] > tempbuf.length || templen[0] > len - point)
			{
				clear();
				return false;
			}
	
			for(int x=0;x<templen[0];x++)
			{
				buf[point++]=tempbuf[x];
			}
		}
		
		templen[0] = 0;
    	pdu.flow2pdu(buf, templen);
    	
		clear();
    	return true;
	}
	

	
	void clear()
	{
		m_flag = false;
		senderObj = 0;
		sender = 0;
		m_buf.clear();
	}
}
