package com.pelviza.rtcs;

/**
 * Events occupy 0x40008000 onward, with Test set apart at 0x40008100. The single parameter key
 * lives in the separate 0x0001xxxx range.
 */
public interface IClientBase
{
	/** BUS插入	无参数 */
	final int EvtRTCS_IClientBase_BusInserted = 0x40008000;
	
	/** 脱离BUS事件	无参数 */
	final int EvtRTCS_IClientBase_BusDisAttached = 0x40008001;
	
	/** BUS关闭事件	无参数 */
	final int EvtRTCS_IClientBase_BusShutDown = 0x40008002;
	
	/** 定时器事件	无参数 */
	final int EvtRTCS_IClientBase_Timer = 0x40008003;
	
	/** 客户端成功上线事件		[ ]--RTCS_IClientBase_ClientName */
	final int EvtRTCS_IClientBase_NotifyClientOnline = 0x40008004;
	
	/** 重链事件 */
	final int EvtRTCS_IClientBase_Reconnect = 0x40008005;
	
	/** 客户端离线事件	[一个客户端 ]--RTCS_IClientBase_ClientName */
	final int EvtRTCS_IClientBase_NotifyClientOffline = 0x40008006;
	
	/** 响应超过一个IM的大小	[ ]--RTCS_IClientBase_ClientName */
	final int EvtRTCS_IClientBase_BigMessage = 0x40008007;
	
	/** 测试	无参数 */
	final int EvtRTCS_IClientBase_Test = 0x40008100;
	
	///////////////////////////////////////
	/** 客户端注册名称	String */
	final int RTCS_IClientBase_ClientName = 0x00010001;
}
