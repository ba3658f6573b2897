/*
 * Declares int IDs for alarm commands, their responses, events, and the alarm parameters carried
 * with them. Interface fields are implicitly public static final, so every class that implements
 * or references this interface sees one shared set of values.
 */
package com.pelviza.rtcs;

/**
 * 告警与CRMP接口的ID定义，用于RTCS与CRMP进行传输
 */
public interface IAlarm
{
	int CmdRTCS_IAlarm_StartAlarm		= (0x28000);	//告警启动命令 				
	/**
	 * A response ID here equals its command ID plus 0x20000000. For StartAlarm, 0x28000 +
	 * 0x20000000 = 0x20028000, and StopAlarm follows the same rule.
	 */
	int RespRTCS_IAlarm_StartAlarm		= (0x20028000);		//告警启动应答
	int RespRTCS_IAlarm_Monitor			= (0x20028020);			//监控应答
	
	int CmdRTCS_IAlarm_StopAlarm		= (0x28001);
	int RespRTCS_IAlarm_StopAlarm		= (0x20028001);
	int CmdRTCS_IALARM_DataAccess		=(0x28002);
	int CmdRTCS_IALARM_DataAccessOff	=(0x28003);//关闭查数，移除原列表
	
	/**
	 * Event IDs sit in the 0x40028000 block, apart from the command and response values.
	 */
	int EvtRTCS_IAlarm_MessageId		= (0x40028002);	//告警事件回调
	int EvtRTCS_IAlarm_AddMessageId		= (0x40028003);
	int EvtRTCS_IAlarm_Monitor			= (0x40028010);		//监控事件
	
	int EvtRTCS_IAlarm_AlarmCreated		=(0x40028000);
	int EvtRTCS_IAlarm_AlarmUpdate		=(0x40028001);
	
	//告警参数
	int RTCS_IAlarm_AlarmTime			= (0x50000);
	/**
	 * Parameter IDs run from 0x50000 to 0x50017, apart from ModuleNo, which is at 0x50050.
	 */
	int RTCS_IAlarm_AlarmSeruity		= (0x50001);
	int RTCS_IAlarm_AlarmModule			= (0x50002);
	int RTCS_IAlarm_AlarmObject			= (0x50003);
	int RTCS_IAlarm_AlarmDetail			= (0x50004);
	int RTCS_IALARM_ProcessName			= (0x50005);
	int RTCS_IALARM_ModuleName			= (0x50006);	//本地模块规划
	int RTCS_IALARM_ModuleNo			= (0x50050);
	int RTCS_IALARM_MsgID				= (0x50007);	//告警消息的ID
	int RTCS_IALARM_Level				= (0x50008);	//告警级别
	int RTCS_IALARM_ErrorCode			= (0x50009);	//告警错误码
	int RTCS_IALARM_FmtString			= (0x5000A);
	int RTCS_IALARM_ParamList			= (0x5000B);
	int RTCS_IALARM_Station				=(0x5000C);
	int RTCS_IALARM_IPAddr				=(0x5000D);//发回监控的地址
	int RTCS_IALARM_Time				=(0x5000E);//主动收取消息的时间
	int RTCS_IALARM_Repeat				=(0x5000F);//重复次数，收取消息的
	int RTCS_IALARM_ParamData			=(0x50010);
	int RTCS_IALARM_AgentName			=(0x50011);
	int RTCS_IALARM_MsgIdlist			=(0x50012);
	int RTCS_IALARM_PpsList				=(0x50013);
	int RTCS_IALARM_Monitime			=(0x50014);
	int RTCS_IALARM_Alarmcpu			=(0x50015);//CPU监控百分比
	int RTCS_IALARM_Alarmmenory			=(0x50016);//内存监控百分比
	int RTCS_IALARM_Alarmdisk			=(0x50017);//硬盘监控百分比
}
