/*
 * Callback that RTCS_ThreadTimer invokes with a timer's owner and id.
 */
package com.pelviza.rtcs;

public interface RTCS_Timer
{
public  void OnTimer(int timeId,int eventID);
}
