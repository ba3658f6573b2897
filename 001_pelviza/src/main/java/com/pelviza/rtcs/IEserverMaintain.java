package com.pelviza.rtcs;

/**
 * Commands start at low word 0x8001. Parameter keys use the 0x0055xxxx range.
 */
public interface IEserverMaintain
{
	  //●CTS功能
	  //请求更新：
	  //查询SPAN信息	[ ]--RTCSDataPacket
	  final int CmdRTCS_IEserverMaintain_QuerySpanInfo = 0x002A8001;
	  /**
	   * Response 0x202A8001.
	   */
	  final int RespRTCS_IEserverMaintain_QuerySpanInfo = (0x2000 << 16)|CmdRTCS_IEserverMaintain_QuerySpanInfo;
	  
	  //获取SPAN信息	[SPANID]--RTCSDataPacket
	  final int CmdRTCS_IEserverMaintain_GetSpanInfo = 0x002A8002;
	  /**
	   * Response 0x202A8002.
	   */
	  final int RespRTCS_IEserverMaintain_GetSpanInfo = (0x2000 << 16)|CmdRTCS_IEserverMaintain_GetSpanInfo;
	  
	  //响应更新：
	  //None
	  
	  //事件更新:
	  //None
	  
	  //参数类型：
	  //SPAN类型	Integer
	  final int RTCS_IEserverMaintain_SpanType = 0x00550001;
	  
	  //SPANID	Integer
	  final int RTCS_IEserverMaintain_SpanID = 0x00550002;
	  
	  //通道数量	Integer
	  final int RTCS_IEserverMaintain_ChannelNumber = 0x00550003;
	  
	  //号码前缀	String
	  final int RTCS_IEserverMaintain_Extension  = 0x00550004;
}
