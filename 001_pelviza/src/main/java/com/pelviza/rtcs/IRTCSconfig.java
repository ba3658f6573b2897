/*
 * Defines the integer codes for RTCS configuration and status messages, together with the codes of
 * the data items those messages carry. The top byte tells the three message kinds apart: commands
 * are 0x0001xxxx, responses add 0x20000000 and events add 0x40000000. Data-item codes use a
 * separate 0x0002xxxx range and set neither of those high bits, so they never equal a message
 * code. A class that implements the interface can use these names unqualified, because interface
 * fields are implicitly public, static and final.
 */
package com.pelviza.rtcs;

public interface IRTCSconfig {
	/**
	 * A response code is its command code plus 0x20000000. For example, 0x00010001 becomes
	 * 0x20010001, so masking a reply with 0x00FFFFFF gives back the request code.
	 */
	static final int CmdRTCS_IRTCSConfig_Request = 0x00010001;//请求
	static final int RespRTCS_IRTCSConfig_Request =  0x20010001;
	static final int CmdRTCS_IRTCSConfig_NameService = 0x00010002;//设置或取消地址解析服务
	static final int RespRTCS_IRTCSConfig_NameService =  0x20010002;
	static final int CmdRTCS_IRTCSConfig_Register = 0x00010003;//注册
	static final int RespRTCS_IRTCSConfig_Register =  0x20010003;
	/**
	 * Only a command code is defined for ReadLog. No Resp constant pairs with it in this
	 * interface.
	 */
	static final int CmdRTCS_IRTCSConfig_ReadLog = 0x00010004;//定时读取snaplog到内存
	/**
	 * Events share one low numbering with the commands. Values 0x0005 to 0x000A are events only,
	 * and in this interface each low value is used by a command or by an event, never by both.
	 */
	static final int EvtRTCS_IRTCSConfig_Ping =  0x40010005;//定时和中央管理服务器联系
	static final int EvtRTCS_IRTCSConfig_ConnectStatus =  0x40010006;//定时和连接信息发给中央管理服务器
	static final int EvtRTCS_IRTCSConfig_StationStatus =  0x40010007;//定时和STATION信息发给中央管理服务器
	static final int EvtRTCS_IRTCSConfig_SnapShot =  0x40010008;//定时和CLIENT信息发给中央管理服务器
	static final int EvtRTCS_IRTCSConfig_TCPConnect =  0x40010009;//有TCP连接的MONITOR断开
	static final int EvtRTCS_IRTCSConfig_ClientInserted =  0x4001000A;//有新连接建立
	/**
	 * Numbering returns to commands at 0x000B, whose reply is 0x2001000B. The UnRegister event
	 * takes the next value, 0x000C.
	 */
	static final int CmdRTCS_IRTCSConfig_RequestReRegister = 0x0001000B;//请求重新注册RTCS
	static final int RespRTCS_IRTCSConfig_RequestReRegister =  0x2001000B;
	static final int EvtRTCS_IRTCSConfig_UnRegister =  0x4001000C;//注销RTCS
	static final int CmdRTCS_IRTCSConfig_TCPTest = 0x0001000D;//测试TCP
	static final int RespRTCS_IRTCSConfig_TCPTest =  0x2001000D;
	static final int CmdRTCS_IRTCSConfig_ConfigOK = 0x0001000E;//通知中央管理服务器RTCS配置OK
	static final int RespRTCS_IRTCSConfig_ConfigOK =  0x2001000E;
	static final int CmdRTCS_IRTCSConfig_DelConnection = 0x00010010;//删除连接
	static final int RespRTCS_IRTCSConfig_DelConnection =  0x20010010;
	static final int CmdRTCS_IRTCSConfig_AddConnection = 0x00010011;//添加连接
	static final int RespRTCS_IRTCSConfig_AddConnection =  0x20010011;
	static final int CmdRTCS_IRTCSConfig_StartFlowMonitor = 0x00010012;//请求接受流量信息
	static final int RespRTCS_IRTCSConfig_StartFlowMonitor =  0x20010012;
	static final int CmdRTCS_IRTCSConfig_StopFlowMonitor = 0x00010013;//删除请求接受流量信息
	static final int RespRTCS_IRTCSConfig_StopFlowMonitor =  0x20010013;
	static final int EvtRTCS_IRTCSConfig_FlowReport =  0x40010014;//上传流量信息
	static final int EvtRTCS_IRTCSConfig_Warning =  0x40010015;//警告信息
	static final int EvtRTCS_IRTCSConfig_CSsnapshot =  0x40010017;//队列监控，CS的队头
	static final int CmdRTCS_IRTCSConfig_InsertClient = 0x00010018;//人为插入一个CLIENT
	static final int RespRTCS_IRTCSConfig_InsertClient =  0x20010018;
	static final int EvtRTCS_IRTCSConfig_DeleteClient =  0x40010019;//删除一个CLIENT
	
	/**
	 * Item codes start here at 0x00020000. The upper word 0x0002 marks them as data items rather
	 * than messages.
	 */
	static final int RTCS_IRTCSConfig_IPAddress = 0x00020000;//本机IP
	static final int RTCS_IRTCSConfig_UDPPort = 0x00020001;//UDP端口
	static final int RTCS_IRTCSConfig_TCPServerPort = 0x00020002;//TCP服务端口
	static final int RTCS_IRTCSConfig_Status = 0x00020004;//状态
	static final int RTCS_IRTCSConfig_NConnections = 0x00020005;//连接数
	static final int RTCS_IRTCSConfig_MachineInfo = 0x00020006;//计算机信息
	static final int RTCS_IRTCSConfig_RegisterName = 0x00020007;//需注册的名字
	static final int RTCS_IRTCSConfig_NameAddress = 0x00020008;//需注册名字的地址
	static final int RTCS_IRTCSConfig_MachineName = 0x00020009;//机器名字
	/**
	 * No constant here uses values 0x0002000A to 0x0002000F; the hexadecimal sequence resumes at
	 * 0x00020010.
	 */
	static final int RTCS_IRTCSConfig_UserName = 0x00020010;//用户名
	static final int RTCS_IRTCSConfig_UserNo = 0x00020011;//账号
	static final int RTCS_IRTCSConfig_ConnectInfo = 0x00020012;//连接信息
	static final int RTCS_IRTCSConfig_ClientNum = 0x00020013;//CLIENT数目
	static final int RTCS_IRTCSConfig_StationName = 0x00020014;//STATION NAME
	static final int RTCS_IRTCSConfig_StationNo = 0x00020015;//STATION NO
	static final int RTCS_IRTCSConfig_StationNoArray = 0x00020016;//STATION NO ARRAY
	static final int RTCS_IRTCSConfig_RemoteStationNo = 0x00020017;//远程station
	static final int RTCS_IRTCSConfig_ConnectStatus = 0x00020018;//连接状态
	static final int RTCS_IRTCSConfig_StationStatus = 0x00020019;//STATION状态
	static final int RTCS_IRTCSConfig_Count = 0x0002001A;//队列里的数目
	static final int RTCS_IRTCSConfig_ClientName = 0x0002001B;//CLIENT名字
	static final int RTCS_IRTCSConfig_ClientCOH = 0x0002001C;
	static final int RTCS_IRTCSConfig_StationType = 0x0002001D;//STATION类型
	static final int RTCS_IRTCSConfig_ConnectCount = 0x0002001E;//CONNECT COUNT
	static final int RTCS_IRTCSConfig_StatusArray = 0x0002001F;
	static final int RTCS_IRTCSConfig_MasterName = 0x00020020;
	static final int RTCS_IRTCSConfig_SlaveName = 0x00020021;
	static final int RTCS_IRTCSConfig_MasterID = 0x00020022;
	static final int RTCS_IRTCSConfig_SlaveID = 0x00020023;
	static final int RTCS_IRTCSConfig_Version = 0x00020024;
	static final int RTCS_IRTCSConfig_Interval = 0x00020025;
	static final int RTCS_IRTCSConfig_StationQueueSize = 0x00020026;
	static final int RTCS_IRTCSConfig_StationSendTotal = 0x00020027;
	static final int RTCS_IRTCSConfig_StationRecvTotal = 0x00020028;
	static final int RTCS_IRTCSConfig_ClientQueueSize = 0x00020029;
	static final int RTCS_IRTCSConfig_WarningLevel = 0x0002002A;
	static final int RTCS_IRTCSConfig_WarningMessage = 0x0002002B;
	static final int RTCS_IRTCSConfig_StationID = 0x0002002C;
	static final int RTCS_IRTCSConfig_ClientGOR = 0x0002002D;
	static final int RTCS_IRTCSConfig_Total = 0x0002002E;
	/**
	 * This is the highest item code in the interface, so the next value in sequence is 0x00020030.
	 */
	static final int RTCS_IRTCSConfig_MaxItemsPerPacket = 0x0002002F;
}
