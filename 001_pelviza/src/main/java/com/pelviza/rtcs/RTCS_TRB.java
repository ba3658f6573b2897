/*
 * Record of one pending timer: owner, id, attached object, delay in milliseconds, absolute expiry
 * time and next link.
 */
package com.pelviza.rtcs;

import java.util.Date;

class RTCS_TRB
{
	public RTCS_TRB(int lpTimerId,int lpOwner,long lpLeft,Object lpAttr)
	{
		owner = lpOwner;
		timerID = lpTimerId;
		attr = lpAttr;
		leftTimes = lpLeft;
		expiredPoint = lpLeft + new Date().getTime();
		next = null;	
	}
	int owner;
	int timerID;
	Object attr;
	long leftTimes;
	long expiredPoint;
	RTCS_TRB next;
}
