/*
 * Builds the fixed-width text header of an outgoing packet from twelve string fields, appends a
 * body, and prefixes the result with the packet's total byte length. getPacketHeadString clears
 * the shared paHeadStr buffer and lets checkLen append each padded field in wire order. It then
 * adds the body, encodes everything as GBK and stores the total in packetLength.
 */
package com.pelviza.vspp.data;

import com.pelviza.rtcs.RTCS_TraceLog;
import com.pelviza.vspp.util.StringUtils;

import java.io.UnsupportedEncodingException;

public class PacketHeadVO {
	private String category = "";
	private String subCommand = "";
	private String opCode = "";
	private String seqNo = "";
	private String spID = "";
	private String serverID = "";
	private String operateID = "";
	private String callingNUMBER = "";
	private String calledNUMBER = "";
	private String result = "";
	private String cryType = "";
	private String keyNO = "";
	/**
	 * Scratch buffer that getPacketHeadString clears and checkLen appends to; it only holds a
	 * meaningful value during one getPacketHeadString call.
	 */
	private String paHeadStr = "";
	private String errno = "";
    public RTCS_TraceLog m_logfile ;
    /**
     * Total packet bytes, length field included, from the last getPacketHeadString call that got
     * past every check; a call that stops on a field leaves it unchanged.
     */
    private int packetLength;

    public synchronized String getErrno() {
		return errno;
	}

	public synchronized void setErrno(String errno) {
		this.errno = errno;
	}

    /**
     * Returns either the packet text or, when a value is too long, only a name such as
     * "callingNumber" for a 21-character calling number, so callers must tell the two apart.
     */
    public String getPacketHeadString(String packetBody){
    	paHeadStr = "";
    	// These checks run in wire order and each passing one appends its field, so the order must
    	// match the POS constants in TCPPublic.
    	if ( checkLen (category, TCPPublic.SOCKET_CATEGORY_LENGTH) ) return ( "category" );
    	if ( checkLen (subCommand, TCPPublic.SOCKET_SUB_COMMAND_LENGTH) ) return ( "subCommand" );
    	if ( checkLen (opCode, TCPPublic.SOCKET_OPCODE_LENGTH) ) return ( "opCode" );
    	if ( checkLen (seqNo, TCPPublic.SOCKET_SEQNO_LENGTH) ) return ( "seqNo" );
    	if ( checkLen (spID, TCPPublic.SOCKET_SPID_LENGTH) ) return ( "spID" );
    	if ( checkLen (serverID, TCPPublic.SOCKET_SERVERID_LENGTH) ) 	return ( "serverID" );
    	if ( checkLen (operateID, TCPPublic.SOCKET_OPERATEID_LENGTH) ) 	return ( "operateID" );
    	if ( checkLen (callingNUMBER, TCPPublic.SOCKET_CALLINGNUMBER_LENGTH) )	return ( "callingNumber" );
    	if ( checkLen (calledNUMBER, TCPPublic.SOCKET_CALLEDNUMBER_LENGTH) )	return ( "calledNumber" );
    	if ( checkLen (result, TCPPublic.SOCKET_ERROR_LENGTH) ) return ( "result" );
    	if ( checkLen (cryType, TCPPublic.SOCKET_CRY_TYPE_LENGTH) ) return ( "cryType" );
    	if ( checkLen (keyNO, TCPPublic.SOCKET_KEY_NO_LENGTH) ) return ( "keyNo" );
    	// packetBody must not be null, and it is limited to 16384 bytes in the platform default
    	// charset; adding the 92-byte header gives TCPPublic.MAX_BUFFERLEN, 16476.
    	if ( packetBody.getBytes().length > 16384 ) return ( "packetBody" );
    	paHeadStr = paHeadStr + packetBody  ;
    	byte[] by;
		// The prefix counts GBK bytes rather than characters; without GBK support the default
		// charset is used.
		try {
			by = paHeadStr.getBytes( "GBK" );
		} catch (UnsupportedEncodingException e) {
			by = paHeadStr.getBytes( );
			e.printStackTrace();
		}
		// The length counts itself: an 87-byte header plus an 8-byte body gives 95 + 5 = 100,
		// sized to the 5-wide field and placed first.
		String bytestring = StringUtils.blankPadString( String.valueOf( by.length + TCPPublic.SOCKET_LENGTH_LENGTH ), TCPPublic.SOCKET_LENGTH_LENGTH );
		packetLength = new Integer (bytestring.trim()).intValue() ;
    	bytestring = bytestring + paHeadStr;
    	return bytestring ;
    }

    /**
     * Returns true, appending nothing, when the value has more characters than paLength; otherwise
     * appends the padded value and returns false.
     */
    public boolean checkLen (String paValue, int paLength){
        if (paValue == null) {
            // A null value is written as blanks of the field's width.
            paValue = "";
        }
    	if ( paValue.length() > paLength ) 	return true ;
    	String b = StringUtils.blankPadString( paValue, paLength );
    	paHeadStr = paHeadStr + b ;
    	return false;
    }

	public synchronized String getCalledNUMBER() {
		return calledNUMBER;
	}

	public synchronized void setCalledNUMBER(String calledNUMBER) {
		this.calledNUMBER = calledNUMBER;
	}

	public synchronized String getCallingNUMBER() {
		return callingNUMBER;
	}

	public synchronized void setCallingNUMBER(String callingNUMBER) {
		this.callingNUMBER = callingNUMBER;
	}

	public synchronized String getCategory() {
		return category;
	}

	public synchronized void setCategory(String category) {
		this.category = category;
	}

	public synchronized String getCryType() {
		return cryType;
	}

	public synchronized void setCryType(String cryType) {
		this.cryType = cryType;
	}

	public synchronized String getKeyNO() {
		return keyNO;
	}

	public synchronized void setKeyNO(String keyNO) {
		this.keyNO = keyNO;
	}

	public synchronized String getOpCode() {
		return opCode;
	}

	public synchronized void setOpCode(String opCode) {
		this.opCode = opCode;
	}

	public synchronized String getOperateID() {
		return operateID;
	}

	public synchronized void setOperateID(String operateID) {
		this.operateID = operateID;
	}

	public synchronized int getPacketLength() {
		return packetLength;
	}

	public synchronized void setPacketLength(int packetLength) {
		this.packetLength = packetLength;
	}

	public synchronized String getResult() {
		return result;
	}

	public synchronized void setResult(String result) {
		this.result = result;
	}

	public synchronized String getSeqNo() {
		return seqNo;
	}

	public synchronized void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public synchronized String getServerID() {
		return serverID;
	}

	public synchronized void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public synchronized String getSpID() {
		return spID;
	}

	public synchronized void setSpID(String spID) {
		this.spID = spID;
	}

	public synchronized String getSubCommand() {
		return subCommand;
	}

	public synchronized void setSubCommand(String subCommand) {
		this.subCommand = subCommand;
	}
}
