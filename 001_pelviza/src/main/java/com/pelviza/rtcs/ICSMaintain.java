/*
 * Message and parameter codes for the maintenance interface, held as int constants that other code
 * reads by name and matches against. Request codes use the upper half 0x0002, and each response
 * code is its request code with 0x20000000 OR'ed in, so GetMachineInfo 0x00020001 is answered as
 * 0x20020001. Event codes use the upper half 0x4002 and parameter type ids use 0x0004, with the
 * low halves counting up within each group. No state or behaviour is held here; a received value
 * means something only when compared with these constants.
 */
package com.pelviza.rtcs;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit final
 * adds nothing. Each value is a compile-time constant, so it can serve as a switch case label, and
 * it is inlined into callers, so changing one needs those callers recompiled. Request values leave
 * bit 0x20000000 clear, so clearing that bit in a response recovers its request, as 0x20020046
 * back to TestConnection 0x00020046. Low halves repeat across groups, as 0x0001 does in 0x00020001
 * and 0x00040001, so a code must be compared whole. The flow events go from 0x4002001F straight to
 * 0x40020021.
 */
public interface ICSMaintain
{
	/************************ 命令消息 *******************************/
	/** 获取MCD信息 */
	final int CmdRTCS_ICSMaintain_GetMachineInfo = 0x00020001;
	/** 回馈-获取MCD信息 */
	final int RespRTCS_ICSMaintain_GetMachineInfo = (0x2000 << 16) | CmdRTCS_ICSMaintain_GetMachineInfo;
	/** 获取CTS信息 */
	final int CmdRTCS_ICSMaintain_GetStationInfo = 0x00020002;
	/** 回馈-获取CTS信息 */
	final int RespRTCS_ICSMaintain_GetStationInfo = (0x2000 << 16) | CmdRTCS_ICSMaintain_GetStationInfo;
	/** 获取用户信息 */
	final int CmdRTCS_ICSMaintain_GetUserInfo = 0x00020003;
	/** 回馈-获取用户信息 */
	final int RespRTCS_ICSMaintain_GetUserInfo = (0x2000 << 16) | CmdRTCS_ICSMaintain_GetUserInfo;
	/** 获取索引名称信息 */
	final int CmdRTCS_ICSMaintain_GetNameInfo = 0x00020004;
	/** 回馈-获取索引名称信息 */
	final int RespRTCS_ICSMaintain_GetNameInfo = (0x2000 << 16) | CmdRTCS_ICSMaintain_GetNameInfo;
	/** 获取动态路由信息 */
	final int CmdRTCS_ICSMaintain_GetConnectionInfo = 0x00020005;
	/** 回馈-获取动态路由信息 */
	final int RespRTCS_ICSMaintain_GetConnectionInfo = (0x2000 << 16) | CmdRTCS_ICSMaintain_GetConnectionInfo;
	/** 获取流量信息 */
	final int CmdRTCS_ICSMaintain_GetFlowInfo = 0x00020006;
	/** 回馈-获取流量信息 */
	final int RespRTCS_ICSMaintain_GetFlowInfo = (0x2000 << 16) | CmdRTCS_ICSMaintain_GetFlowInfo;
	/** 获取系统告警信息 */
	final int CmdRTCS_ICSMaintain_GetWarningInfo = 0x00020007;
	/** 回馈-获取系统告警信息 */
	final int RespRTCS_ICSMaintain_GetWarningInfo = (0x2000 << 16) | CmdRTCS_ICSMaintain_GetWarningInfo;
	/** 获取系统流量详细信息 */
	final int CmdRTCS_ICSMaintain_GetFlowDetailInfo = 0x00020008;
	/** 回馈-获取系统流量信息 */
	final int RespRTCS_ICSMaintain_GetFlowDetailInfo = (0x2000 << 16) | CmdRTCS_ICSMaintain_GetFlowDetailInfo;
	
	
	/***************** 事件消息 ************************************/

	/** 新增MCD信息	*/
	final int EvtRTCS_ICSMaintain_MachineInfoAdd = 0x40020011;
	/** 删除MCD信息 */
	final int EvtRTCS_ICSMaintain_MachineInfoDel = 0x40020012;
	/** 修改MCD信息*/
	final int EvtRTCS_ICSMaintain_MachineInfoChange = 0x40020013;
	/** 新增CTS信息 */
	final int EvtRTCS_ICSMaintain_StationInfoAdd = 0x40020014;
	/**  删除CTS信息 */
	final int EvtRTCS_ICSMaintain_StationInfoDel = 0x40020015;
	/** 修改CTS信息 */
	final int EvtRTCS_ICSMaintain_StationInfoChange = 0x40020016;
	/** 增加CTS用户信息 */
	final int EvtRTCS_ICSMaintain_UserInfoAdd = 0x40020017;
	/** 删除CTS用户信息 */
	final int EvtRTCS_ICSMaintain_UserInfoDel = 0x40020018;
	/** 删除CTS用户信息 */
	final int EvtRTCS_ICSMaintain_UserInfoDelOne = 0x40020019;
	/** 增加索引名称信息 */
	final int EvtRTCS_ICSMaintain_NameInfoAdd = 0x4002001A;
	/** 删除索引名称信息 */
	final int EvtRTCS_ICSMaintain_NameInfoDel = 0x4002001B;
	/** 修改索引名称信息 */
	final int EvtRTCS_ICSMaintain_NameInfoChange = 0x4002001C;
	/** 增加动态路由信息 */
	final int EvtRTCS_ICSMaintain_ConnectionInfoAdd = 0x4002001D;
	/** 删除动态路由信息*/
	final int EvtRTCS_ICSMaintain_ConnectionInfoDel = 0x4002001E;
	/** 修改动态路由信息*/
	final int EvtRTCS_ICSMaintain_ConnectionInfoChange = 0x4002001F;
	/** 增加流量信息*/
	final int EvtRTCS_ICSMaintain_FlowInfoAdd = 0x40020021;
	/** 删除流量信息*/
	final int EvtRTCS_ICSMaintain_FlowInfoDel = 0x40020022;
	/** 修改流量信息*/
	final int EvtRTCS_ICSMaintain_FlowInfoChange = 0x40020023;
	/** 增加系统告警信息*/
	final int EvtRTCS_ICSMaintain_WarningInfoAdd = 0x40020024;
	/** 删除系统告警信息*/
	final int EvtRTCS_ICSMaintain_WarningInfoDel = 0x40020025;
	/** 修改系统告警信息*/
	final int EvtRTCS_ICSMaintain_WarningInfoChange = 0x40020026;
	/** 增加系统流量详细信息*/
	final int EvtRTCS_ICSMaintain_FlowDetailInfoAdd = 0x40020027;
	/** 删除系统流量详细信息*/
	final int EvtRTCS_ICSMaintain_FlowDetailInfoDel = 0x40020028;
	/** 修改系统流量详细信息 */
	final int EvtRTCS_ICSMaintain_FlowDetailInfoChange = 0x40020029;
	
	/********************** 请求消息 *********************************/
	
	/** 增加CTS */
	final int CmdRTCS_ICSMaintain_AddStation = 0x00020041;
	/** 回馈-增加CTS */
	final int RespRTCS_ICSMaintain_AddStation = (0x2000 << 16) | CmdRTCS_ICSMaintain_AddStation;
	/** 删除CTS */
	final int CmdRTCS_ICSMaintain_DelStation = 0x00020042;
	/** 回馈-删除CTS */
	final int RespRTCS_ICSMaintain_DelStation = (0x2000 << 16) | CmdRTCS_ICSMaintain_DelStation;
	/** 抓取快照 */
	final int CmdRTCS_ICSMaintain_Snapshot = 0x00020043;
	/** 回馈-抓取快照 */
	final int RespRTCS_ICSMaintain_Snapshot  = (0x2000 << 16) | CmdRTCS_ICSMaintain_Snapshot;
	/** 增加静态路由 */
	final int CmdRTCS_ICSMaintain_AddConnection = 0x00020044;
	/** 回馈-增加静态路由 */
	final int RespRTCS_ICSMaintain_AddConnection  = (0x2000 << 16) | CmdRTCS_ICSMaintain_AddConnection;
	/** 删除静态路由 */
	final int CmdRTCS_ICSMaintain_DelConnection = 0x00020045;
	/** 回馈-删除静态路由 */
	final int RespRTCS_ICSMaintain_DelConnection  = (0x2000 << 16) | CmdRTCS_ICSMaintain_DelConnection;
	/** 测试静态路由 */
	final int CmdRTCS_ICSMaintain_TestConnection = 0x00020046;
	/** 回馈-测试静态路由 */
	final int RespRTCS_ICSMaintain_TestConnection  = (0x2000 << 16) | CmdRTCS_ICSMaintain_TestConnection;
	/** 启动流量监控 */
	final int CmdRTCS_ICSMaintain_StartFlowMonitor= 0x00020047;
	/** 回馈-启动流量监控 */
	final int RespRTCS_ICSMaintain_StartFlowMonitor = (0x2000 << 16) | CmdRTCS_ICSMaintain_StartFlowMonitor;
	/** 停止流量监控 */
	final int CmdRTCS_ICSMaintain_StopFlowMonitor = 0x00020048;
	/** 回馈-停止流量监控 */
	final int RespRTCS_ICSMaintain_StopFlowMonitor = (0x2000 << 16) | CmdRTCS_ICSMaintain_StopFlowMonitor;
	/** 更改流量监控发送速度 */
	final int CmdRTCS_ICSMaintain_SetFlowMonitorSpeed= 0x00020049;
	/** 回馈-更改流量监控发送速度 */
	final int RespRTCS_ICSMaintain_SetFlowMonitorSpeed = (0x2000 << 16) | CmdRTCS_ICSMaintain_SetFlowMonitorSpeed;
	/** 保存配置 */
	final int CmdRTCS_ICSMaintain_SaveConfig = 0x0002004A;
	/** 回馈-保存配置 */
	final int RespRTCS_ICSMaintain_SaveConfig = (0x2000 << 16) | CmdRTCS_ICSMaintain_SaveConfig;

	/******************* 响应消息 **********************************/
	/** 链路连结通的 */
	final int EvtRTCS_ICSMaintain_ConnectionOK = 0x40020050;
	/** Ping */
	final int EvtRTCS_ICSMaintain_Ping = 0x40020051;

	/************* 参数类型 *************/
	/** 信息数量 */
	final int RTCS_ICSMaintain_Count  = 0x00040001;
	/** CTS名称 */
	final int RTCS_ICSMaintain_Name = 0x00040002;
	/** IP */
	final int RTCS_ICSMaintain_IP = 0x00040003;
	/** CTS状态 */
	final int RTCS_ICSMaintain_Status = 0x00040004;
	/** CTSID */
	final int RTCS_ICSMaintain_ID = 0x00040005;
	/** TCP端口 */
	final int RTCS_ICSMaintain_TcpPort = 0x00040006;
	/** UDP端口 */
	final int RTCS_ICSMaintain_UdpPort = 0x00040007;
	/** CTS或MCD版本*/
	final int RTCS_ICSMaintain_Version = 0x00040008;
	/** 类型*/
	final int RTCS_ICSMaintain_Type = 0x00040009;
	/** 路由Station1*/
	final int RTCS_ICSMaintain_Station1= 0x0004000A;
	/** 路由Station2*/
	final int RTCS_ICSMaintain_Station2 = 0x0004000B;
	/** 发送速度*/
	final int RTCS_ICSMaintain_Speed= 0x0004000C;
	/** 发送包大小*/
	final int RTCS_ICSMaintain_Size = 0x0004000D;
	/** 发送总大小*/
	final int RTCS_ICSMaintain_SendTotal = 0x0004000E;
	/** 接收总大小*/
	final int RTCS_ICSMaintain_RecvTotal = 0x0004000F;
	/** 告警等级*/
	final int RTCS_ICSMaintain_Level= 0x00040010;
	/** 告警信息*/
	final int RTCS_ICSMaintain_Message = 0x00040011;
	/** 状态*/
	final int RTCS_ICSMaintain_Flag = 0x00040012;
	/** 主设备ID */
	final int RTCS_ICSMaintain_MasterId = 0x00040013;
	/** 从设备ID*/
	final int RTCS_ICSMaintain_SlaveId = 0x00040014;
	/** 时间*/
	final int RTCS_ICSMaintain_Time = 0x00040015;
	/** 主设备名称*/
	final int RTCS_ICSMaintain_MasterName = 0x00040016;
	/** 从设备名称*/
	final int RTCS_ICSMaintain_SlaveName = 0x00040017;
	/** 总数*/
	final int RTCS_ICSMaintain_Total = 0x00040018;
}
