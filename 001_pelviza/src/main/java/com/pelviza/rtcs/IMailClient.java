/*
 * Defines the int codes for one message interface: seven command codes, a response code for each,
 * two event codes, and seven keys for the values these messages carry. Every response code here
 * equals its command code plus 536870912, so 1835009 + 536870912 = 538705921, and a pair can be
 * matched by subtraction as well as by name. All the fields are compile-time constants, so Java
 * copies their values into each class that reads them, and those classes must be recompiled after
 * a value here changes.
 */
package com.pelviza.rtcs;

public interface IMailClient
{ 
	/**
	 * Command codes run in steps of one from 1835009 to 1835015, so the next value in this
	 * sequence is 1835016.
	 */
	public static final int CmdRTCS_IMailClient_ClientRegister = 1835009;		// IMailClient:Command:RTCS:ClientRegister
	public static final int RespRTCS_IMailClient_ClientRegister = 538705921;		// IMailClient:Response:RTCS:ClientRegister
    public static final int CmdRTCS_IMailClient_ClientUnRegister = 1835010;		// IMailClient:Command:RTCS:ClientUnRegister
	public static final int RespRTCS_IMailClient_ClientUnRegister = 538705922;		// IMailClient:Response:RTCS:ClientUnRegister
    public static final int CmdRTCS_IMailClient_StartTraceAllStatus = 1835011;		// IMailClient:Command:RTCS:StartTraceAllStatus
	public static final int RespRTCS_IMailClient_StartTraceAllStatus = 538705923;		// IMailClient:Response:RTCS:StartTraceAllStatus
    public static final int CmdRTCS_IMailClient_StopTraceAllStatus = 1835012;		// IMailClient:Command:RTCS:StopTraceAllStatus
	public static final int RespRTCS_IMailClient_StopTraceAllStatus = 538705924;		// IMailClient:Response:RTCS:StopTraceAllStatus
    public static final int CmdRTCS_IMailClient_StartTraceGroupsStatus = 1835013;		// IMailClient:Command:RTCS:StartTraceGroupsStatus
	public static final int RespRTCS_IMailClient_StartTraceGroupsStatus = 538705925;		// IMailClient:Response:RTCS:StartTraceGroupsStatus
    public static final int CmdRTCS_IMailClient_StopTraceGroupsStatus = 1835014;		// IMailClient:Command:RTCS:StopTraceGroupsStatus
	public static final int RespRTCS_IMailClient_StopTraceGroupsStatus = 538705926;		// IMailClient:Response:RTCS:StopTraceGroupsStatus
    public static final int CmdRTCS_IMailClient_RefreshMask = 1835015;		// IMailClient:Command:RTCS:RefreshMask
	public static final int RespRTCS_IMailClient_RefreshMask = 538705927;		// IMailClient:Response:RTCS:RefreshMask
	
	/**
	 * Each event code is 1073741824 above 1835016 or 1835017, the two values after the last
	 * command code, so neither can equal a command or response code here.
	 */
	public static final int EvtRTCS_IMailClient_ClientDisconnect = 1075576840;              // IMailClient:Event:RTCS:ClientDisconnect
	public static final int EvtRTCS_IMailClient_ClientStatusChange = 1075576841;              // IMailClient:Event:RTCS:ClientStatusChange

    /**
     * The keys run from 3670017 to 3670023 without gaps and share no value with the message codes
     * above.
     */
    public static final int RTCS_IMailClient_ClientCount   = 3670017;    // IMailClient:RTCS:ClientCount
    public static final int RTCS_IMailClient_ClientGOR = 3670018;		// IMailClient:RTCS:ClientGOR
    public static final int RTCS_IMailClient_ClientID    = 3670019;        // IMailClient:RTCS:ClientID	
    public static final int RTCS_IMailClient_ClientState = 3670020;		// IMailClient:RTCS:ClientState
    public static final int RTCS_IMailClient_ClientAreaCode = 3670021;		// IMailClient:RTCS:ClientAreaCode
    public static final int RTCS_IMailClient_FunctionMask = 3670022;		// IMailClient:RTCS:FunctionMask
    public static final int RTCS_IMailClient_AgentStatus = 3670023;		// IMailClient:RTCS:AgentStatus
}
