package com.pelviza.rtcs;

/**
 * Response 0x201D0001 is the command OR 0x20000000. Parameter keys use the 0x003Axxxx range.
 */
public interface IICWclient
{
	  //● INTERFACE
	  
	  //命令消息
	  //消息通知 	[主叫][被叫]--ICWClientCallPARAMETERS
	  final int CmdRTCS_IICWClient_NotifyCall = 0x001D0001;
	  final int RespRTCS_IICWClient_NotifyCall = ((0x2000 << 16) | CmdRTCS_IICWClient_NotifyCall );
	  
	  //响应消息
	  //None
	  
	  //事件消息
	  //None
	  
	  //参数类型
	  //主叫	String
	  final int RTCS_IICWClient_CallerNumber = 0x003A0001;
	  
	  //被叫	String
	  final int RTCS_IICWClient_CalledAddress = 0x003A0002;
	  
	  //被叫地址类型	String
	  final int RTCS_IICWClient_AddressType = 0x003A0003;
	  
	  //结果代码	String
	  final int RTCS_IICWClient_ResultCode = 0x003A0004;
	  
	  //结果数据	String
	  final int RTCS_IICWClient_ResultData = 0x003A0005;
}
