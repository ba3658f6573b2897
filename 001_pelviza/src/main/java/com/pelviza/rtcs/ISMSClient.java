/*
 * Lists the SMS type values and the integer codes for the SMS client's commands, responses, events
 * and data items. A response is its command plus 0x20000000, and an event is its command plus
 * 0x40000000. For example, GetSMS 0x00238001 pairs with reply 0x20238001 and event 0x40238001.
 * Data-item codes sit apart in the 0x0047xxxx range.
 */
package com.pelviza.rtcs;

public interface ISMSClient {
	/**
	 * The five type values run consecutively from 0 to 4, so they work as plain selectors, not as
	 * a bit mask. Combining them with OR does not give a distinct value: 1|2 equals 3, the ANSWER
	 * value.
	 */
	final static int SMS_TYPE_NORMAL = 0;
	final static int SMS_TYPE_TRANSFER = 1;
	final static int SMS_TYPE_SEND = 2;
	final static int SMS_TYPE_ANSWER = 3;
	final static int SMS_TYPE_PCDSEND = 4;
	
	final static int CmdRTCS_ISMSClient_GetSMS = 0x00238001;
	final static int RespRTCS_ISMSClient_GetSMS = 0x20238001;
	/**
	 * Each event here reuses the low bits of its command. SMSAlerting follows GetSMS,
	 * SMSTransfered follows TransferSMS, SMSSended follows SendSMS and SMSAnswered follows
	 * AnswerSMS.
	 */
	final static int EvtRTCS_ISMSClient_SMSAlerting = 0x40238001;
	final static int CmdRTCS_ISMSClient_TransferSMS = 0x00238002;
	final static int RespRTCS_ISMSClient_TransferSMS = 0x20238002;
	final static int EvtRTCS_ISMSClient_SMSTransfered = 0x40238002;
	final static int CmdRTCS_ISMSClient_SendSMS = 0x00238003;
	final static int RespRTCS_ISMSClient_SendSMS = 0x20238003;
	final static int EvtRTCS_ISMSClient_SMSSended = 0x40238003;
	final static int CmdRTCS_ISMSClient_AnswerSMS = 0x00238004;
	final static int RespRTCS_ISMSClient_AnswerSMS = 0x20238004;
	final static int EvtRTCS_ISMSClient_SMSAnswered = 0x40238004;
	/**
	 * From SMSAgentReady through GetUserSMS, only GetHistorySMS has an event code. The others pair
	 * a command with a response alone.
	 */
	final static int CmdRTCS_ISMSClient_SMSAgentReady = 0x00238005;
	final static int RespRTCS_ISMSClient_SMSAgentReady = 0x20238005;
	final static int CmdRTCS_ISMSClient_SMSAgentNotReady = 0x00238006;
	final static int RespRTCS_ISMSClient_SMSAgentNotReady = 0x20238006;
	final static int CmdRTCS_ISMSClient_CancelSMS = 0x00238007;
	final static int RespRTCS_ISMSClient_CancelSMS = 0x20238007;
	final static int CmdRTCS_ISMSClient_DeleteSMS = 0x00238008;
	final static int RespRTCS_ISMSClient_DeleteSMS = 0x20238008;
	final static int CmdRTCS_ISMSClient_GetHistorySMS = 0x00238009;
	final static int RespRTCS_ISMSClient_GetHistorySMS = 0x20238009;
	final static int EvtRTCS_ISMSClient_HistorySMSAlerting = 0x40238009;
	final static int CmdRTCS_ISMSClient_GetUserSMS = 0x0023800A;
	final static int RespRTCS_ISMSClient_GetUserSMS = 0x2023800A;
	
	/**
	 * Item codes run in hexadecimal order from 0x00470001 to 0x00470027. Values 0x0047000C to
	 * 0x00470010 and 0x0047001A to 0x0047001F are not assigned in this interface.
	 */
	final static int RTCS_ISMSClient_ContactID							= 0x00470001;
	final static int RTCS_ISMSClient_QueueID							= 0x00470002;
	final static int RTCS_ISMSClient_Prefix								= 0x00470003;
	final static int RTCS_ISMSClient_SMSID								= 0x00470004;
	final static int RTCS_ISMSClient_Caller								= 0x00470005;
	final static int RTCS_ISMSClient_Callee								= 0x00470006;
	final static int RTCS_ISMSClient_Answer								= 0x00470007;
	final static int RTCS_ISMSClient_Content							= 0x00470008;
	final static int RTCS_ISMSClient_InTime								= 0x00470009;
	final static int RTCS_ISMSClient_AgentID							= 0x0047000A;
	final static int RTCS_ISMSClient_UserMobile							= 0x0047000B;
	final static int RTCS_ISMSClient_ContactType						= 0x00470011;
	final static int RTCS_ISMSClient_ServiceType						= 0x00470012;
	final static int RTCS_ISMSClient_UserName							= 0x00470013;
	final static int RTCS_ISMSClient_Company							= 0x00470014;
	final static int RTCS_ISMSClient_Telephone							= 0x00470015;
	final static int RTCS_ISMSClient_UserID								= 0x00470016;
	final static int RTCS_ISMSClient_ContactChannelID					= 0x00470017;
	final static int RTCS_ISMSClient_ContactChannelGOR					= 0x00470018;
	final static int RTCS_ISMSClient_SMSData							= 0x00470019;
	final static int RTCS_ISMSClient_PrivateData						= 0x00470020;
	final static int RTCS_ISMSClient_SecurityServiceInfo				= 0x00470021;
	final static int RTCS_ISMSClient_ContactClientID					= 0x00470022;
	final static int RTCS_ISMSClient_Mask								= 0x00470023;
	final static int RTCS_ISMSClient_PredialData						= 0x00470024;
	final static int RTCS_ISMSClient_NewContactClientID					= 0x00470025;
	final static int RTCS_ISMSClient_OldContactClientID					= 0x00470026;
	final static int RTCS_ISMSClient_DomainID							= 0x00470027;
	
}
