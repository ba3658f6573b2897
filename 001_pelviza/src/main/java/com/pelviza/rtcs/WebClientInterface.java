/*
 * Lists the status values and the message and data ids exchanged with the web client interface.
 * Fields in an interface are implicitly public static final, so these are constants. Response and
 * event ids reuse a command's low bits and add the kind bits tested by RTCSinterface.
 */
package com.pelviza.rtcs;

public interface WebClientInterface {
	/**
	 * Status values run 0 through 5.
	 */
	public static int RequestServiceStatus = 0;
	public static int WorkingUseStatus = 1;
	public static int UserRequestEndStatus = 2;
	public static int AgentRequestEndStatus = 3;
	public static int RequestFailStatus = 4;
	public static int ServiceEndStatus = 5;

// Cmd
	public static int CmdRTCS_IWebClient_WebAnswer = 1867777;
	/**
	 * Each response id is its command id plus RTCS_RespMsg: 1867777 + 536870912 = 538738689, and
	 * 1867777 masked with 0xe0000000 is 0, so RTCS_IsCmdMsg accepts the command.
	 */
	public static int RespRTCS_IWebClient_WebAnswer = 538738689;
	public static int CmdRTCS_IWebClient_WebTransfer = 1867778;
	public static int RespRTCS_IWebClient_WebTransfer = 538738690;
	/**
	 * Event ids add RTCS_EvtMsg instead: 1867778 + 1073741824 = 1075609602.
	 */
	public static int EvtRTCS_IWebClient_WebTransfer = 1075609602;
	public static int CmdRTCS_IWebClient_RequestTermination = 1867779;
	public static int RespRTCS_IWebClient_RequestTermination = 538738691;
	public static int CmdRTCS_IWebClient_WebActive = 1867780;
	public static int RespRTCS_IWebClient_WebActive = 538738692;
	public static int CmdRTCS_IWebClient_WebAgentReady = 1867781;
	public static int RespRTCS_IWebClient_WebAgentReady = 538738693;
	public static int CmdRTCS_IWebClient_WebAgentNotReady = 1867782;
	public static int RespRTCS_IWebClient_WebAgentNotReady = 538738694;
	public static int CmdRTCS_IWebClient_WebConference = 1867783;
	public static int RespRTCS_IWebClient_WebConference = 538738695;
	/**
	 * Has the same value as RespRTCS_IWebClient_GetWebCSIP, so a comparison cannot tell these two
	 * responses apart; EvtRTCS_IWebClient_WebTransfer and EvtRTCS_IWebClient_WebTransfered also
	 * share a value.
	 */
	public static int RespRTCS_IWebClient_WebTransfered = 538738696;
	public static int CmdRTCS_IWebClient_GetWebCSIP = 1867784;
	public static int RespRTCS_IWebClient_GetWebCSIP = 538738696;
// Evt
	public static int EvtRTCS_IWebClient_WebAlerting = 1075609601;
	public static int EvtRTCS_IWebClient_WebTransfered = 1075609602;
	public static int EvtRTCS_IWebClient_WebConferenced = 1075609603;
	public static int EvtRTCS_IWebClient_WebActive = 1075609604;
	public static int EvtRTCS_IWebClient_RequestTermination = 1075609605;
	public static int EvtRTCS_IWebClient_ReleaseThread = 1075609606;
// Data
	public static int RTCS_IWebClient_ContactType = 3735553;
	public static int RTCS_IWebClient_ContactChannelID = 3735554;
	public static int RTCS_IWebClient_PrivateData = 3735555;
	public static int RTCS_IWebClient_SecurityServiceInfo = 3735556;
	public static int RTCS_IWebClient_ServiceProviderID = 3735557;
	public static int RTCS_IWebClient_ContactData = 3735558;
	public static int RTCS_IWebClient_ContactClientID = 3735559;
	public static int RTCS_IWebClient_ContactClientData = 3735560;
	public static int RTCS_IWebClient_UserInfo = 3735561;
	public static int RTCS_IWebClient_UserName = 3735568;
	public static int RTCS_IWebClient_UserID = 3735569;
	public static int RTCS_IWebClient_Themes = 3735570;
	public static int RTCS_IWebClient_ChatID = 3735571;
	public static int RTCS_IWebClient_ContactChannelData = 3735572;
	public static int RTCS_IWebClient_Mask = 3735573;
	public static int RTCS_IWebClient_OldContactClientID = 3735574;
	public static int RTCS_IWebClient_bTransfer = 3735575;
	public static int RTCS_IWebClient_ServiceID = 3735576;
	public static int RTCS_IWebClient_ServiceType = 3735577;
	public static int RTCS_IWebClient_ThreadID = 3735584;
	public static int RTCS_IWebClient_DomainID = 3735585;
	public static int RTCS_IWebClient_WebCSIP = 3735586;
}
