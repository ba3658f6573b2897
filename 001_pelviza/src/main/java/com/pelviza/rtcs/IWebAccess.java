/*
 * Declares the integer codes of a message protocol: commands, the response paired with each
 * command, events, and the fields that messages carry, plus two content-type values and a greeting
 * string. Nothing here is computed, and other code refers to these names, so each value has to
 * match what the other side of the protocol uses. Commands and events share one low-part counter
 * on base 0x2D0000. Field codes sit on base 0x5A0000, which is exactly twice that base.
 */
package com.pelviza.rtcs;

/**
 * Every field of an interface is implicitly public, static and final, so a class that implements
 * this interface can use these names without qualifying them.
 */
public interface IWebAccess {

	/**
	 * Command code 0x2D0001. Command low parts count up from 1 and share their counter with the
	 * events, so a slot that an event takes, such as 7, has no command.
	 */
	public static final int CmdRTCS_IWebAccess_ClientRegister = 2949121;
	/**
	 * Each Resp value is its Cmd value plus 0x20000000 (536870912), for example 2949121 +
	 * 536870912 = 539820033. A new command pair must keep that offset.
	 */
	public static final int RespRTCS_IWebAccess_ClientRegister = 539820033;
	public static final int CmdRTCS_IWebAccess_ClientUnRegister = 2949122;
	public static final int RespRTCS_IWebAccess_ClientUnRegister = 539820034;
	public static final int CmdRTCS_IWebAccess_ClientNotReady = 2949123;
	public static final int RespRTCS_IWebAccess_ClientNotReady = 539820035;
	public static final int CmdRTCS_IWebAccess_ClientReady = 2949124;
	public static final int RespRTCS_IWebAccess_ClientReady = 539820036;
	public static final int CmdRTCS_IWebAccess_UserRequestService = 2949125;
	public static final int RespRTCS_IWebAccess_UserRequestService = 539820037;
	public static final int CmdRTCS_IWebAccess_ClientResponseRequest = 2949126;
	public static final int RespRTCS_IWebAccess_ClientResponseRequest = 539820038;
	/**
	 * Event codes are the shared low part plus 0x402D0000. Here 1076690951 is 0x402D0007, which
	 * fills the slot between ClientResponseRequest (6) and ClientReconnect (8). Events have no
	 * Resp partner.
	 */
	public static final int EvtRTCS_IWebAccess_ClientDisconnect = 1076690951;
	public static final int CmdRTCS_IWebAccess_ClientReconnect = 2949128;
	public static final int RespRTCS_IWebAccess_ClientReconnect = 539820040;
	public static final int CmdRTCS_IWebAccess_ClientEndService = 2949129;
	public static final int RespRTCS_IWebAccess_ClientEndService = 539820041;
	/**
	 * In this file the low part counts on in plain hex, so UserEndService is 0x2D000A, right after
	 * ClientEndService at 9.
	 */
	public static final int CmdRTCS_IWebAccess_UserEndService = 2949130;
	public static final int RespRTCS_IWebAccess_UserEndService = 539820042;
	public static final int CmdRTCS_IWebAccess_UserSelected = 2949131;
	public static final int RespRTCS_IWebAccess_UserSelected = 539820043;
	public static final int EvtRTCS_IWebAccess_UserSend = 1076690956;
	public static final int EvtRTCS_IWebAccess_ClientSend = 1076690957;
	public static final int CmdRTCS_IWebAccess_ClientStartUserNav = 2949134;
	public static final int RespRTCS_IWebAccess_ClientStartUserNav = 539820046;
	public static final int CmdRTCS_IWebAccess_ClientStopUserNav = 2949135;
	public static final int RespRTCS_IWebAccess_ClientStopUserNav = 539820047;
	/**
	 * UserDisconnect takes 0x10 in the shared sequence, and ClientSwitch continues at 0x11.
	 */
	public static final int EvtRTCS_IWebAccess_UserDisconnect = 1076690960;
	public static final int CmdRTCS_IWebAccess_ClientSwitch = 2949137;
	public static final int RespRTCS_IWebAccess_ClientSwitch = 539820049;
	public static final int CmdRTCS_IWebAccess_GetWebAgentStatus = 2949138;
	public static final int RespRTCS_IWebAccess_GetWebAgentStatus = 539820050;
	public static final int CmdRTCS_IWebAccess_StartTraceAllStatus = 2949139;
	public static final int RespRTCS_IWebAccess_StartTraceAllStatus = 539820051;
	public static final int CmdRTCS_IWebAccess_StopTraceAllStatus = 2949140;
	public static final int RespRTCS_IWebAccess_StopTraceAllStatus = 539820052;
	public static final int CmdRTCS_IWebAccess_StartTraceGroupsStatus = 2949141;
	public static final int RespRTCS_IWebAccess_StartTraceGroupsStatus = 539820053;
	public static final int CmdRTCS_IWebAccess_StopTraceGroupsStatus = 2949142;
	public static final int RespRTCS_IWebAccess_StopTraceGroupsStatus = 539820054;
	public static final int CmdRTCS_IWebAccess_ClientEndWork = 2949143;
	public static final int RespRTCS_IWebAccess_ClientEndWork = 539820055;
	public static final int CmdRTCS_IWebAccess_RefreshMask = 2949144;
	public static final int RespRTCS_IWebAccess_RefreshMask = 539820056;
	public static final int CmdRTCS_IWebAccess_Refer = 2949145;
	public static final int RespRTCS_IWebAccess_Refer = 539820057;
	public static final int CmdRTCS_IWebAccess_StartListen = 2949146;
	public static final int RespRTCS_IWebAccess_StartListen = 539820058;
	public static final int CmdRTCS_IWebAccess_StopListen = 2949147;
	public static final int RespRTCS_IWebAccess_StopListen = 539820059;
	public static final int CmdRTCS_IWebAccess_StartIntrude = 2949148;
	public static final int RespRTCS_IWebAccess_StartIntrude = 539820060;
	public static final int CmdRTCS_IWebAccess_StopIntrude = 2949149;
	public static final int RespRTCS_IWebAccess_StopIntrude = 539820061;
	public static final int CmdRTCS_IWebAccess_CreateConference = 2949150;
	public static final int RespRTCS_IWebAccess_CreateConference = 539820062;
	public static final int CmdRTCS_IWebAccess_DeleteConference = 2949151;
	public static final int RespRTCS_IWebAccess_DeleteConference = 539820063;
	public static final int CmdRTCS_IWebAccess_AddUserToConference = 2949152;
	public static final int RespRTCS_IWebAccess_AddUserToConference = 539820064;
	public static final int CmdRTCS_IWebAccess_RemoveUserFromConference = 2949153;
	public static final int RespRTCS_IWebAccess_RemoveUserFromConference = 539820065;
	/**
	 * The last five entries are events that take 0x22 through 0x26, after RemoveUserFromConference
	 * at 0x21. A new code should start at 0x27 so that it stays unique.
	 */
	public static final int EvtRTCS_IWebAccess_ClientStatusChange = 1076690978;
	public static final int EvtRTCS_IWebAccess_ClientStopListen = 1076690979;
	public static final int EvtRTCS_IWebAccess_ClientStopIntrude = 1076690980;
	public static final int EvtRTCS_IWebAccess_StopIntrudeToClient = 1076690981;
	public static final int EvtRTCS_IWebAccess_ClientStatusToListen = 1076690982;
	
	/**
	 * Field codes are 0x5A0000 plus a low part that starts at 1, so ChannelID is 0x5A0001.
	 */
	public static final int RTCS_IWebAccess_ChannelID = 5898241;
	public static final int RTCS_IWebAccess_ChannelType = 5898242;
	public static final int RTCS_IWebAccess_ChannelGOR = 5898243;
	public static final int RTCS_IWebAccess_DomainID = 5898244;
	public static final int RTCS_IWebAccess_DomainType = 5898245;
	/**
	 * ChannelStatus is 0x5A0007. No field uses low part 6, which leaves a gap after DomainType.
	 */
	public static final int RTCS_IWebAccess_ChannelStatus = 5898247;
	public static final int RTCS_IWebAccess_ServiceProviderID = 5898248;
	public static final int RTCS_IWebAccess_ServiceProviderGOR = 5898249;
	public static final int RTCS_IWebAccess_ChannelData = 5898250;
	public static final int RTCS_IWebAccess_GroupID = 5898251;
	public static final int RTCS_IWebAccess_PrivateData = 5898252;
	public static final int RTCS_IWebAccess_DateTime = 5898253;
	public static final int RTCS_IWebAccess_ReadyFlag = 5898254;
	public static final int RTCS_IWebAccess_ClientMachineID = 5898255;
	public static final int RTCS_IWebAccess_ClientID = 5898256;
	public static final int RTCS_IWebAccess_FunctionMask = 5898257;
	public static final int RTCS_IWebAccess_Password = 5898258;
	public static final int RTCS_IWebAccess_Purview = 5898259;
	public static final int RTCS_IWebAccess_GroupName = 5898260;
	public static final int RTCS_IWebAccess_ClientContactType = 5898261;
	public static final int RTCS_IWebAccess_DeviceID = 5898262;
	public static final int RTCS_IWebAccess_ContactType = 5898263;
	public static final int RTCS_IWebAccess_ContactClientID = 5898264;
	public static final int RTCS_IWebAccess_NewPassword = 5898265;
	public static final int RTCS_IWebAccess_Type = 5898266;
	public static final int RTCS_IWebAccess_SkillValue = 5898267;
	public static final int RTCS_IWebAccess_TaskSkillValue = 5898268;
	public static final int RTCS_IWebAccess_RecordFlag = 5898269;
	public static final int RTCS_IWebAccess_UserIP = 5898270;
	public static final int RTCS_IWebAccess_UserPort = 5898271;
	public static final int RTCS_IWebAccess_ContentType = 5898272;
	public static final int RTCS_IWebAccess_Content = 5898273;
	/**
	 * AgentStatus closes the field sequence at 0x5A0022.
	 */
	public static final int RTCS_IWebAccess_AgentStatus = 5898274;

	/**
	 * These two small values, 0 and 1, stand apart from the large protocol codes above and fall
	 * outside their ranges.
	 */
	public static final int CONTENTTYPE_CHAT = 0;
	public static final int CONTENTTYPE_NAV = 1;
	/**
	 * The separator between the two phrases is U+FF0C, the full-width comma, not an ASCII comma.
	 * An exact comparison against text typed with a plain comma will therefore fail.
	 */
	public static final String AGENT_SAY_HELO = "WELCOME\uff0cWHAT CAN I HELP YOU";
}
