package com.pelviza.rtcs;

/**
 * Each response id is its command OR 0x20000000, so ClientRegister 0x001A0001 answers as
 * 0x201A0001. Event low words overlap command low words. For example,
 * EvtRTCS_IClientSession_ClientBlocked 0x401A0005 and CmdRTCS_IClientSession_CTSRequestAgentInfo
 * 0x001A0005 differ only in the 0x4000 prefix, so dispatch must compare the full int, never the
 * low word alone. Parameter keys sit in the separate 0x0034xxxx range. Low words 0x0006, 0x001E
 * and 0x001F are unused there, so a new key can take one of them or continue after 0x0023.
 */
public interface IClientSession
{
	//★客户端服务器交互消息
	/** 客户端注册命令	[客户端信息]--RTCSDataParameters */
	final int CmdRTCS_IClientSession_ClientRegister = 0x001A0001;
	/** 回馈：客户端注册,接收到此消息后必须回发后续消息 */
	final int RespRTCS_IClientSession_ClientRegister = (0x2000 << 16) | CmdRTCS_IClientSession_ClientRegister;
	/** 客户端不忙命令	[分机号码 ][客户端状态 ]--RTCSDataParameters */
	final int CmdRTCS_IClientSession_ClientUnRegister = 0x001A0002;
	/** 回馈：回馈客户端不忙,回馈时中继或分机客户端可以提取排队，接收后续回复消息 */
	final int RespRTCS_IClientSession_ClientUnRegister = (0x2000 << 16) | CmdRTCS_IClientSession_ClientUnRegister;
	/** 座席不忙命令	[分机号码 ] --RTCSDataParameters */
	final int CmdRTCS_IClientSession_ClientNotReady = 0x001A0003;
	/** 回馈：回馈客户端忙，接收后续回复消息 */
	final int RespRTCS_IClientSession_ClientNotReady = (0x2000 << 16) | CmdRTCS_IClientSession_ClientNotReady;
	/** 客户端忙命令	[分机号码 ] --RTCSDataParameters */
	final int CmdRTCS_IClientSession_ClientReady = 0x001A0004;
	/** 回馈：回馈客户端不忙 */
	final int RespRTCS_IClientSession_ClientReady = (0x2000 << 16) | CmdRTCS_IClientSession_ClientReady;
	/** 客户端请求坐席信息 */
	final int CmdRTCS_IClientSession_CTSRequestAgentInfo = 0x001A0005;
	/** 回馈：回馈坐席信息 */
	final int RespRTCS_IClientSession_CTSRequestAgentInfo = (0x2000 << 16) | CmdRTCS_IClientSession_CTSRequestAgentInfo;
	/** 更改客户端密码 */
	final int CmdRTCS_IClientSession_ModifyPassword = 0x001A0006;
	/** 回馈：更改客户端密码 */
	final int RespRTCS_IClientSession_ModifyPassword = (0x2000 << 16) | CmdRTCS_IClientSession_ModifyPassword;
	/** 客户端汇接或转移频道 */
	final int CmdRTCS_IClientSession_HangupChannel = 0x001A0007;
	/** 回馈：汇接或转移频道 */
	final int RespRTCS_IClientSession_HangupChannel = (0x2000 << 16) | CmdRTCS_IClientSession_HangupChannel;
	/** 客户端释放频道 */
	final int CmdRTCS_IClientSession_DisHangupChannel = 0x001A0008;
	/** 回馈：释放频道 */
	final int RespRTCS_IClientSession_DisHangupChannel = (0x2000 << 16) | CmdRTCS_IClientSession_DisHangupChannel;
	/** 客户端间发送信息 */
	final int CmdRTCS_IClientSession_SendInfo = 0x001A0009;
	/** 回馈：客户端间发送信息 */
	final int RespRTCS_IClientSession_SendInfo = (0x2000 << 16) | CmdRTCS_IClientSession_SendInfo;
	/** 客户端接收信息 */
	final int CmdRTCS_IClientSession_InfoSent = 0x001A000A;
	/** 回馈：客户端接收信息 */
	final int RespRTCS_IClientSession_InfoSent = (0x2000 << 16) | CmdRTCS_IClientSession_InfoSent;
	/** 清除客户端分机密码 */
	final int CmdRTCS_IClientSession_ClearPassword = 0x001A000B;
	/** 回馈：清除客户端分机密码 */
	final int RespRTCS_IClientSession_ClearPassword = (0x2000 << 16) | CmdRTCS_IClientSession_ClearPassword;
	/** 取空闲客户端 */
	final int CmdRTCS_IClientSession_GetIdleClient = 0x001A000C;
	/** 回馈：取空闲客户端 */
	final int RespRTCS_IClientSession_GetIdleClient = (0x2000 << 16) | CmdRTCS_IClientSession_GetIdleClient;
	/** 获取在线客户端 */
	final int CmdRTCS_IClientSession_QueryOnline = 0x001A000D;
	/** 回馈：获取在线客户端 */
	final int RespRTCS_IClientSession_QueryOnline = (0x2000 << 16) | CmdRTCS_IClientSession_QueryOnline;


	//★客户端交互消息
	/** 客户端被暂停 	[分机号码 ]--RTCSDataParameters */
	final int EvtRTCS_IClientSession_ClientBlocked = 0x401A0005;
	/** 客户端被释放 	[分机号码 ]--RTCSDataParameters */
	final int EvtRTCS_IClientSession_ClientUnBlocked = 0x401A0006;
	/** 客户端被踢出 	[分机号码 ]--RTCSDataParameters */
	final int EvtRTCS_IClientSession_ClientKickouted = 0x401A0007;
	/** 时间同步 	[日期 ]--RTCS_IClientSession_DateTime */
	final int EvtRTCS_IClientSession_TimeSynchronized = 0x401A0008;
	/** 客户端业务单元禁用 	[状态 ]--RTCSDataParameters */
	final int EvtRTCS_IClientSession_ClientDisable = 0x401A0009;
	/** 客户端业务单元启用 	[状态 ]--RTCSDataParameters */
	final int EvtRTCS_IClientSession_ClientEnable = 0x401A000A;
	/** 功能掩码 	[功能掩码 ]--RTCSDataParameters */
	final int EvtRTCS_IClientSession_FunctionMask = 0x401A000B;
	/** 客户端TSN无效通知 	[状态 ]--RTCSDataParameters */
	final int EvtRTCS_IClientSession_ClientStatusChanged = 0x401A000C;
	/** 接收客户端发过来的信息 */
	final int EvtRTCS_IClientSession_ReceivedInfo = 0x401A000D;


	//★参数类型
	/** 座席编号 	String */
	final int RTCS_IClientSession_ChannelID = 0x00340001;
	/** 座席类型 	String */
	final int RTCS_IClientSession_ChannelType = 0x00340002;
	/** 座席管理域 String */
	final int RTCS_IClientSession_ChannelGOR =  0x00340003;
	/** 管理域编号 	String */
	final int RTCS_IClientSession_DomainID = 0x00340004;
	/** 管理域类型 	String */
	final int RTCS_IClientSession_DomainType = 0x00340005;
	/** 座席状态 	Integer */
	final int RTCS_IClientSession_ChannelStatus = 0x00340007;
	/** 服务提供商标识	String */
	final int RTCS_IClientSession_ServiceProviderID = 0x00340008;
	/** 服务提供商域	String */
	final int RTCS_IClientSession_ServiceProviderGOR =  0x00340009;
	/** 座席通道媒体	Integer */
	final int RTCS_IClientSession_ChannelData = 0x0034000A;
	/** 组编号	Integer */
	final int RTCS_IClientSession_GroupID = 0x0034000B;
	/** 私有数据	Integer */
	final int RTCS_IClientSession_PrivateData = 0x0034000C;
	/** 系统时间	Integer */
	final int RTCS_IClientSession_DateTime = 0x0034000D;
	/** 准备标识	Integer */
	final int RTCS_IClientSession_ReadyFlag = 0x0034000E;
	/** 客户端机器ID	String */
	final int RTCS_IClientSession_ClientMachineID = 0x0034000F;
	/** 客户端ID 	String */
	final int RTCS_IClientSession_ClientID  =  0x00340010;
	/** 功能掩码	Integer */
	final int RTCS_IClientSession_FunctionMask = 0x00340011;
	/** 密码 */
	final int RTCS_IClientSession_Password = 0x00340012;
	/** 客户端数据信息	Binary */
	final int RTCS_IClientSession_Purview = 0x00340013;
	/** 客户端组 String */
	final int RTCS_IClientSession_GroupName = 0x00340014;
	/** 座席变量 	Integer */
	final int RTCS_IClientSession_ClientContactType = 0x00340015;
	/** 设备号码	String */
	final int RTCS_IClientSession_DeviceID  =  0x00340016;
	/** 联系类型	String */
	final int RTCS_IClientSession_ContactType =  0x00340017;
	/** 联系分机客户端编号 */
	final int RTCS_IClientSession_ContactClientID = 0x00340018;
	/** 新 密码 	String */
	final int RTCS_IClientSession_NewPassword = 0x00340019;
	/** 类型	Integer */
	final int RTCS_IClientSession_Type =  0x0034001A;
	/** 座席技能	String */
	final int RTCS_IClientSession_SkillValue = 0x0034001B;
	/** 呼叫接收时长	 Integer */
	final int RTCS_IClientSession_TaskSkillValue = 0x0034001C;
	/** 频道录音标志	 Integer */
	final int RTCS_IClientSession_RecordFlag = 0x0034001D;
	/** 客户端类型 	Integer */
	final int RTCS_IClientSession_ClientType = 0x00340020;
	/** 座席电话号码	 String */
	final int RTCS_IClientSession_TelephoneNumber =  0x00340021;
	/** 客户端状态 Integer */
	final int RTCS_IClientSession_ClientStatus =  0x00340022;
	/** 发送数据信息 	List */
	final int RTCS_IClientSession_SendInfo = 0x00340023;
}
