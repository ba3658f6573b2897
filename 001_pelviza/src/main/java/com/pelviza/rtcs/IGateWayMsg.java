/*
 * Gateway request, console, event and parameter codes.
 */
package com.pelviza.rtcs;

public interface IGateWayMsg
{
	  //查询信息
	  final int CmdRTCS_IGateWay_RequestData = 0x00288001;
	  /**
	   * The response is built with + rather than |; the command has bit 0x20000000 clear, so both
	   * give 0x20288001.
	   */
	  final int RespRTCS_IGateWay_RequestData = (0x2000 << 16) + CmdRTCS_IGateWay_RequestData;
	 
	  final int CmdRTCS_IGateWay_Console = 0x00288002;
	  final int RespRTCS_IGateWay_Console = (0x2000 << 16) + CmdRTCS_IGateWay_Console;
	  
	  //停止查询
	  final int EvtRTCS_IGateWay_Stop = 0x40288001;
	  
	  final int EvtRTCS_IGateWay_SocketClosed = 0x40288003;
	  
	  //参数类型：
	  //列表数据
	  final int RTCS_IGateWay_RequestData1 = 0x00510001;
	  final int RTCS_IGateWay_RequestData2 = 0x00510002;
	  final int RTCS_IGateWay_AnswerData = 0x00510003;
	  
	  //命令ID
	  final int RTCS_IGateWay_CommandID = 0x00510004;
	  
	  //结果状态
	  final int RTCS_IGateWay_ResultStatus = 0x00510005;
	  
	  //结果字符串
	  final int RTCS_IGateWay_ResultString = 0x00510006;
}
