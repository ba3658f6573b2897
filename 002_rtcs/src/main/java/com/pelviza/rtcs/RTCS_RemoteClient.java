/*
 * Record of a remote client: station number 0, empty name and gor -1 by default.
 */
package com.pelviza.rtcs;

public class RTCS_RemoteClient {

	int	stationNo;  //子系统号
	RTCS_RemoteStation station;	
	String	clientName;	
	int	 gor;
	
	
	RTCS_RemoteClient() {
		
		stationNo = 0;
		clientName = "";
		gor = -1;
	}

}
