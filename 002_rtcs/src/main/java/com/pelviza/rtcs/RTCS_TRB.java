/*
 * One timer entry that expires at its creation time plus lpLeft milliseconds, kept in
 * expiredPoint; next chains entries together.
 */
package com.pelviza.rtcs;

import java.util.Date;

public class RTCS_TRB implements RTCS_Timer
{
	int owner;
	int timerID;
	Object attr;
	long leftTimes;
	long expiredPoint;
	RTCS_TRB next;
	
	public RTCS_TRB( int lpTimerId, int lpOwner, long lpLeft, Object lpAttr )
	{
		owner = lpOwner;
		timerID = lpTimerId;
		attr = lpAttr;
		leftTimes = lpLeft;
		expiredPoint = lpLeft+(new Date()).getTime();
		next = null;
	}
	
	public void OnTimer(int owner, int timerId){  }

}
