/*
 * Defines the integer codes for supervisor control of clients, together with the two events
 * reported back and the data items carried with them. The commands block, unblock, force out,
 * enable and disable clients, query client and group information, and start or stop status
 * tracing. Commands run from 0x001B0001 to 0x001B000C, each response adds 0x20000000, and data
 * items start at 0x00360001.
 */
package com.pelviza.rtcs;

public interface ISupervisor {
	static final int CmdRTCS_ISupervisor_BlockClient = 0x001B0001;//阻止CLIENT
	static final int RespRTCS_ISupervisor_BlockClient =  0x201B0001;
	static final int CmdRTCS_ISupervisor_UnBlockClient = 0x001B0002;//去阻止CLIENT
	static final int RespRTCS_ISupervisor_UnBlockClient =  0x201B0002;
	static final int CmdRTCS_ISupervisor_ForceLogout = 0x001B0003;//强制CLIENT登出
	static final int RespRTCS_ISupervisor_ForceLogout =  0x201B0003;
	static final int CmdRTCS_ISupervisor_RequestClientInfo = 0x001B0004;//请求CLIENT信息
	static final int RespRTCS_ISupervisor_RequestClientInfo =  0x201B0004;
	static final int CmdRTCS_ISupervisor_RequestClientGroupInfo = 0x001B0005;//请求CLIENT组信息
	static final int RespRTCS_ISupervisor_RequestClientGroupInfo =  0x201B0005;
	/**
	 * Tracing comes in start and stop pairs, one pair for chosen groups (0x06 and 0x08) and one
	 * for all groups (0x07 and 0x09). Start and stop for the same scope therefore differ by 2.
	 */
	static final int CmdRTCS_ISupervisor_StartTraceGroupsStatus = 0x001B0006;//开始追踪组状态
	static final int RespRTCS_ISupervisor_StartTraceGroupsStatus =  0x201B0006;
	static final int CmdRTCS_ISupervisor_StartTraceAllGroupsStatus = 0x001B0007;//开始追总所有组状态
	static final int RespRTCS_ISupervisor_StartTraceAllGroupsStatus =  0x201B0007;
	static final int CmdRTCS_ISupervisor_StopTraceGroupsStatus = 0x001B0008;//结束追踪组状态
	static final int RespRTCS_ISupervisor_StopTraceGroupsStatus =  0x201B0008;
	static final int CmdRTCS_ISupervisor_StopTraceAllGroupsStatus = 0x001B0009;//结束追踪总所有组状态
	static final int RespRTCS_ISupervisor_StopTraceAllGroupsStatus =  0x201B0009;
	static final int CmdRTCS_ISupervisor_EnableClient = 0x001B000A;//开启号码组
	static final int RespRTCS_ISupervisor_EnableClient =  0x201B000A;
	static final int CmdRTCS_ISupervisor_DisableClient = 0x001B000B;//停用号码组
	static final int RespRTCS_ISupervisor_DisableClient =  0x201B000B;
	static final int CmdRTCS_ISupervisor_QueryGroupsInfo = 0x001B000C;//查询GROUPS信息
	static final int RespRTCS_ISupervisor_QueryGroupsInfo =  0x201B000C;
	/**
	 * These events reuse the low values 0x000A and 0x000B, which are also used by EnableClient and
	 * DisableClient. The top byte 0x40 alone separates the BlockClient event from the EnableClient
	 * command, and the event does not share low bits with the BlockClient command (0x0001).
	 */
	static final int EvtRTCS_ISupervisor_BlockClient =  0x401B000A;//阻断CLIENT
	static final int EvtRTCS_ISupervisor_ClientStatusChange =  0x401B000B;//CLIENT状态变化

	static final int RTCS_ISupervisor_DomainID             = 0x00360001;
	static final int RTCS_ISupervisor_GroupID              = 0x00360002;
	static final int RTCS_ISupervisor_Number               = 0x00360003;
	static final int RTCS_ISupervisor_PrivateData          = 0x00360004;
	static final int RTCS_ISupervisor_Purview              = 0x00360005;
	static final int RTCS_ISupervisor_ClientName           = 0x00360006;
	static final int RTCS_ISupervisor_ClientStatus         = 0x00360007;
	/**
	 * The telephone, mail, web and fax flags are four separate item codes (0x08, 0x09, 0x0A,
	 * 0x0F), not bits inside one item.
	 */
	static final int RTCS_ISupervisor_TelephoneChannelFlag = 0x00360008;
	static final int RTCS_ISupervisor_MailChannelFlag      = 0x00360009;
	static final int RTCS_ISupervisor_WebChannelFlag       = 0x0036000A;
	static final int RTCS_ISupervisor_ClientID			   = 0x0036000B;
	static final int RTCS_ISupervisor_ClientMachineID      = 0x0036000C;
	static final int RTCS_ISupervisor_GroupName      = 0x0036000D;
	static final int RTCS_ISupervisor_PhoneNumber      = 0x0036000E;
	static final int RTCS_ISupervisor_FaxChannelFlag      = 0x0036000F;
	static final int RTCS_ISupervisor_IdleStartTime      = 0x00360010;
}
