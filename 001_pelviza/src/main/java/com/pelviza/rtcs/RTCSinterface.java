/*
 * Packs and unpacks GOR routing ids and classifies message ids by bit field: a GOR holds a station
 * id in its upper 16 bits and a client id in its lower 16, and a message id holds its kind in its
 * top three bits.
 */
package com.pelviza.rtcs;

public class RTCSinterface {
	public static final int ALL_GOR = 0;
	public static final int INVALID_GOR = -1;
	public static final int ALL_STATION = 0;
	public static final int INVALID_STATION = -65536;
	public static final int ALL_COH = 0;
	public static final int INVALID_COH = 65535;

	public static final int RTCS_CmdMsg = 0;
	public static final int RTCS_RespMsg = 536870912;
	public static final int RTCS_EvtMsg = 1073741824;
	public static final int RTCS_BdctMsg = 1610612736;
	public static final int RTCS_ZipMsg = 2122219134;
	public static final int RTCS_InitMsg = 2113961472;

	public static final int RTCS_ZipMsgKey = 16776960;

	public static final int IRTCSBaseInterface = 0;
	public static final int IRTCSAppInterface = 50;
	public static final int IClientBase = 1;
	public static final int IRTCSConfig = IRTCSBaseInterface + 2;
	public static final int IBusAction = IRTCSBaseInterface + 3;
	public static final int ICSMaintain = IRTCSBaseInterface + 4;
	public static final int IAlarm = IRTCSBaseInterface + 5;

	/**
	 * Example: MAKEGOR(3, 5) is 0x00030005, which GETSTATION and GETCLIENT split back into 3 and
	 * 5; clientid must fit in 16 bits, as it is not masked.
	 */
	public static final int MAKEGOR(int serverid, int clientid){
		return (serverid << 16 | clientid);
	}

	public static final int GETSTATION(int gor){
		return ((gor>>16)&0x0000FFFF);
	}

	public static final int GETCLIENT(int gor){
		return (gor&0x0000FFFF);
	}

	/**
	 * True only if bits 15 to 28 equal exactly 0x20000; e.g. 0x20020005 matches, 0x20000005 does
	 * not.
	 */
	public static final boolean Is_ICSMaintainMsg(int msgid){
		if(((0x1fff8000 & msgid) ^ 0x20000) == 0){
			return true;
		}else return false;
	}

	/**
	 * Masking with 0xe0000000 keeps the three kind bits; RTCS_RespMsg is 0x20000000 and
	 * RTCS_EvtMsg is 0x40000000.
	 */
	public static final boolean RTCS_IsCmdMsg(int msgid){
		if(((msgid) & 0xe0000000) == RTCS_CmdMsg){
			return true;
		}else return false;
	}

	public static final boolean RTCS_IsRespMsg(int msgid){
		if(((msgid) & 0xe0000000) == RTCS_RespMsg){
			return true;
		}else return false;
	}

	public static final boolean RTCS_IsEvtMsg(int msgid){
		if(((msgid) & 0xe0000000) == RTCS_EvtMsg){
			return true;
		}else return false;
	}

	public static final boolean RTCS_IsBdctMsg(int msgid){
		if(((msgid) & 0xe0000000) == RTCS_BdctMsg){
			return true;
		}else return false;
	}
}
