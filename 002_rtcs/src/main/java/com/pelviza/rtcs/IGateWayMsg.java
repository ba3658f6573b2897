/*
 * Declares two command and response ID pairs, each response being its command plus 0x20000000. It
 * also declares one event ID and six parameter IDs from 0x510001 to 0x510006.
 */
package com.pelviza.rtcs;

/**
 * GateWay的接口ID，用于CCSP修改及查询DB数据
 */
public interface IGateWayMsg
{
	int CmdRTCS_IGateWay_RequestData = (0x288001);
	int RespRTCS_IGateWay_RequestData = (0x20288001);
	int CmdRTCS_IGateWay_Console = (0x288002);
	int RespRTCS_IGateWay_Console = (0x20288002);

	int EvtRTCS_IGateWay_Stop = (0x40288001);

	int RTCS_IGateWay_RequestData1 = (0x510001);
	int RTCS_IGateWay_RequestData2 = (0x510002);
	int RTCS_IGateWay_AnswerData = (0x510003);
	int RTCS_IGateWay_CommandID = (0x510004);
	int RTCS_IGateWay_ResultStatus = (0x510005);
	int RTCS_IGateWay_ResultString = (0x510006);
}
