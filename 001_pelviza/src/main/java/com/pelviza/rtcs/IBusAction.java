/*
 * Holds one command and response pair, eight event codes and thirteen parameter keys as integer
 * constants, to be read by name from other code.
 */
package com.pelviza.rtcs;

public interface IBusAction {
	/**
	 * The response is the command plus 536870912, taking 98305 to 536969217, the same gap the
	 * other interfaces use. The parameter keys start at 196608, which is twice 98304, and rise by
	 * one to 196620.
	 */
	final static int CmdRTCS_IBusAction_Hand = 98305; 
	final static int RespRTCS_IBusAction_Hand = 536969217;
	final static int EvtRTCS_IBusAction_ClientInserted = 1073840130;
	final static int EvtRTCS_IBusAction_ClientDeleted = 1073840162;
	final static int EvtRTCS_IBusAction_Test = 1073840131;
	final static int EvtRTCS_IBusAction_DelStation = 1073840132;
	final static int EvtRTCS_IBusAction_Ping = 1073840133;
	final static int EvtRTCS_IBusAction_ChannelDeleted = 1073840134;
	final static int EvtRTCS_IBusAction_ClientOffline = 1073840135;
	final static int EvtRTCS_IBusAction_ClientOnline = 1073840136;
	final static int RTCS_IBusAction_IPAddress = 196608;
	final static int RTCS_IBusAction_StationNo = 196609;
	final static int RTCS_IBusAction_ClientNameArray = 196610;
	final static int RTCS_IBusAction_ClientNum = 196611;
	final static int RTCS_IBusAction_ServerNo = 196612;
	final static int RTCS_IBusAction_TcpServerPort = 196613;
	final static int RTCS_IBusAction_Count = 196614;
	final static int RTCS_IBusAction_ClientName = 196615;
	final static int RTCS_IBusAction_ClientGOR = 196616;
	final static int RTCS_IBusAction_StationName = 196617;
	final static int RTCS_IBusAction_MasterName = 196618;
	final static int RTCS_IBusAction_SlaveName = 196619;
	final static int RTCS_IBusAction_Channel = 196620;
}
