/*
 * Holds per-client bookkeeping (handle, station, name, status, timer id and a unit queue),
 * starting with invalid handle and station and an empty name.
 */
package com.pelviza.rtcs;

public class RTCS_ClientInfo
{

	//  属性
	int     coh;        // 客户端句柄
	int	stationNo;  // 服务号
	String	name;       // 客户端名
	int     status;
	RTCS_PduTimerQueue queue;
	RTCS_Client client = null;
	int timerId;


	public RTCS_ClientInfo()
	{
		coh = RTCSinterface.INVALID_COH;
		stationNo = RTCSinterface.INVALID_STATION; 
		name = "";
		status = 0;
		queue = new RTCS_PduTimerQueue( RTCS_PduTimerQueue.RTCS_QUEUESIZE );
	}
}
