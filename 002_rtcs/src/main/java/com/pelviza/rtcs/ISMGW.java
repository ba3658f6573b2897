/*
 * Declares the integer codes for short-message gateway traffic: event codes, command and response
 * pairs, and TLV tags for the message fields. It holds only constants.
 */
package com.pelviza.rtcs;

public interface ISMGW {
	/**
	 * The top bits mark the kind of code. Events add 0x40000000 to the 0x328000 block, commands
	 * add nothing, and responses add 0x20000000. So MessageArrive (0x40328001), SendMessage
	 * (0x328001) and its response (0x20328001) share low bits yet stay distinct. With flags no
	 * higher than 0x40000000, every code here is a positive int.
	 */
	public final static int EvtRTCS_ISMGW_HeatBeat = 0x40328000;
	public final static int EvtRTCS_ISMGW_MessageArrive = 0x40328001;

	public final static int CmdRTCS_ISMGW_SendMessage = 0x328001;// 发送
	public final static int RespRTCS_ISMGW_SendMessage = 0x20328001;

	public final static int CmdRTCS_ISMGW_QueryUserState = 0x328002;// 查询手机状态
																	// 有此号码,支持GPRS
	public final static int RespRTCS_ISMGW_QueryUserState = 0x20328002;

	public final static int CmdRTCS_ISMGW_RequestPayment = 0x328003;// 预收费
																	// 可以处理回复错误
	public final static int RespRTCS_ISMGW_RequestPayment = 0x20328003;

	// TLV
	public final static int RTCS_ISMGW_SenderID = 0x650001;// CallingNumber
	/**
	 * Tags here use the 0x650000 block, running from 0x650001 to 0x65000f without a gap. No tag
	 * here equals one of IOrder's 0x610000 tags.
	 */
	public final static int RTCS_ISMGW_ReceiverID = 0x650002;// CalledNumber
	public final static int RTCS_ISMGW_TerminalID = 0x650003;// 本地511 服务号码
	public final static int RTCS_ISMGW_MessageContent = 0x650004;
	public final static int RTCS_ISMGW_NeedReport = 0x650005;
	public final static int RTCS_ISMGW_ShortMessageID = 0x650006;
	public final static int RTCS_ISMGW_IsReport = 0x650007;
	public final static int RTCS_ISMGW_Time = 0x650008;
	public final static int RTCS_ISMGW_UserStatus = 0x650009; // SMG-U /SMG +
																// 返回状态
	public final static int RTCS_ISMGW_UserCount = 0x65000a;
	public final static int RTCS_ISMGW_AreaCode = 0x65000b; // 城市代码
	public final static int RTCS_ISMGW_MsgType = 0x65000c; // 长短信04 /短信05
															// SP_Command MM：40 MO：41 MT：42
	public final static int RTCS_ISMGW_FeeType = 0x65000d; // 00：免费，短信按照条数
															// 01：计算话费只适用移动 ，联通按条数 02：包月
															// 03：按照通信费用 包月应该当作免费
	public final static int RTCS_ISMGW_FeeCode = 0x65000e; // 费用（分）
															// 短信--，当包月时候 表示包月费用
	public final static int RTCS_ISMGW_SerialID = 0x65000f;
}
