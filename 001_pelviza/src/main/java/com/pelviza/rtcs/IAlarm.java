/*
 * Gives one alarm event code and five parameter keys, numbered consecutively from 327680 to
 * 327684.
 */
package com.pelviza.rtcs;

public interface IAlarm {
	final static int EvtRTCS_IAlarm_AlarmCreated = 1073905664;
	final static int RTCS_IAlarm_AlarmTime = 327680;
	final static int RTCS_IAlarm_AlarmSeruity = 327681;
	final static int RTCS_IAlarm_AlarmModule = 327682;
	final static int RTCS_IAlarm_AlarmObject = 327683;
	final static int RTCS_IAlarm_AlarmDetail = 327684;
}
