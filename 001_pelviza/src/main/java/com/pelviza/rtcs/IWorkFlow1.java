/*
 * Declares only int constants for a workflow message protocol: result flags, size limits, task
 * point types and states, message codes, and data identifiers that tag fields. Message codes come
 * in three forms within the 0x2B group: a command such as 0x2B0001, its response formed by adding
 * 0x20000000 (0x202B0001), and events with 0x40000000 added (0x402B0023). Data identifiers sit in
 * the separate 0x56xxxx range, so a field tag never equals a message code. As interface fields
 * they are implicitly public static final compile-time constants, so code that reads them must be
 * rebuilt when a value changes.
 */
package com.pelviza.rtcs;

public interface IWorkFlow1
{
	/**
	 * OK and FALSE are both 0 while FAIL and TRUE are both 1, so a stored 1 reads as FAIL or as
	 * TRUE only by context; compare a value only against the pair it was produced for.
	 */
	static final int RTCS_IWorkFlow1_OK		= 0;
	static final int RTCS_IWorkFlow1_FAIL		= 1;
	static final int RTCS_IWorkFlow1_TRUE		= 1;
	static final int RTCS_IWorkFlow1_FALSE		= 0;
	static final int MAX_TIMER_NUM			= 10;
	static final int MAX_FIELD_NUM			= 10;
	static final int MAX_FIELD_LEN			= 256;
	static final int MAX_CONFIG_TIME		= 10000;

	// 任务点类型
	static final int TPTYPE_AGENT			= 1;
	/**
	 * Task point types run 1 to 4 with nothing at 0, so an int left at zero matches none of them.
	 */
	static final int TPTYPE_IVR			= 2;
	static final int TPTYPE_GATEWAY		= 3;
	static final int TPTYPE_OTHER			= 4;

	// 任务点状态
	static final int TPSTATUS_IDLE				= 0x01;	// 空闲
	/**
	 * Task point states run 0x01 to 0x09 without gaps, and zero is not among them.
	 */
	static final int TPSTATUS_BUSY				= 0x02;
	static final int TPSTATUS_CALLING			= 0x03;	// 呼叫中
	static final int TPSTATUS_WORKING			= 0x04;	// 工作中
	static final int TPSTATUS_WORK_COMPLETE		= 0x05;	// 工作完成
	static final int TPSTATUS_FREEING			= 0x06;	// 释放
	/**
	 * The three urgent levels are consecutive, 0x07 to 0x09, so a check of status >=
	 * TPSTATUS_LEVEL1_URGENT picks out every urgent state only while no higher state exists.
	 */
	static final int TPSTATUS_LEVEL1_URGENT		= 0x07;
	static final int TPSTATUS_LEVEL2_URGENT		= 0x08;
	static final int TPSTATUS_LEVEL3_URGENT		= 0x09;	// 催办

	// 流程服务
	static final int CmdRTCS_IWorkFlow1_StartWorkFlow			= 0x2B0001;		// 流程启动
	/**
	 * Each Resp code in this interface is its Cmd code plus 0x20000000, e.g. 0x2B0001 + 0x20000000
	 * = 0x202B0001, so a response can be matched to its command by clearing that bit.
	 */
	static final int RespRTCS_IWorkFlow1_StartWorkFlow			= 0x202B0001;
	static final int CmdRTCS_IWorkFlow1_ScheduleTask			= 0x2B0002;		// 流程调度
	static final int RespRTCS_IWorkFlow1_ScheduleTask			= 0x202B0002;
	static final int CmdRTCS_IWorkFlow1_ReportTaskResult		= 0x2B0003;		// 流程报告任务结果
	static final int RespRTCS_IWorkFlow1_ReportTaskResult		= 0x202B0003;
	static final int CmdRTCS_IWorkFlow1_UrgentTaskPoint			= 0x2B0004;		// 催办功能
	static final int RespRTCS_IWorkFlow1_UrgentTaskPoint		= 0x202B0004;
	static final int CmdRTCS_IWorkFlow1_QueryTask				= 0x2B0005;		// 查询流程
	static final int RespRTCS_IWorkFlow1_QueryTask				= 0x202B0005;
	static final int CmdRTCS_IWorkFlow1_TerminateTaskPointTask	= 0x2B0007;		// 任务点结束
	static final int RespRTCS_IWorkFlow1_TerminateTaskPointTask	= 0x202B0007;
	static final int CmdRTCS_IWorkFlow1_TransferTaskPointTask	= 0x2B0008;		// 任务点转移
	static final int RespRTCS_IWorkFlow1_TransferTaskPointTask	= 0x202B0008;

	// TP注册登记
	static final int CmdRTCS_IWorkFlow1_RequestTaskPoint		= 0x2B0021;		// 申请任务点
	static final int RespRTCS_IWorkFlow1_RequestTaskPoint		= 0x202B0021;
	static final int CmdRTCS_IWorkFlow1_FreeTaskPoint			= 0x2B0022;		// 释放任务点
	static final int RespRTCS_IWorkFlow1_FreeTaskPoint			= 0x202B0022;
	/**
	 * Event low parts never repeat a command's low part in this interface; 0x0023 here, like every
	 * other event low part, belongs to no command, so the number stays unique even after the
	 * 0x40000000 prefix is removed.
	 */
	static final int EvtRTCS_IWorkFlow1_RequestTaskPointMsg		= 0x402B0023;	// 申请任务点消息
	static final int EvtRTCS_IWorkFlow1_TaskPointOnOffline		= 0x402B0024;	// 任务点上下线

	static final int CmdRTCS_IWorkFlow1_RegisterTaskPoint		= 0x2B0031;		// 注册
	static final int RespRTCS_IWorkFlow1_RegisterTaskPoint		= 0x202B0031;
	static final int CmdRTCS_IWorkFlow1_UnRegisterTaskPoint		= 0x2B0032;		// 反注册
	static final int RespRTCS_IWorkFlow1_UnRegisterTaskPoint	= 0x202B0032;
	static final int CmdRTCS_IWorkFlow1_GetTaskPointInfoByProperty	= 0x2B0033;	// 根据属性查询可用任务点
	static final int RespRTCS_IWorkFlow1_GetTaskPointInfoByProperty	= 0x202B0033;

	static final int CmdRTCS_IWorkFlow1_InitTerminal				= 0x2B0041;
	static final int RespRTCS_IWorkFlow1_InitTerminal				= 0x202B0041;

	// TP信息通知
	static final int EvtRTCS_IWorkFlow1_ServerRestarted				= 0x402B0042;	// 由于服务端重启, 客户端需要重新注册
	static final int EvtRTCS_IWorkFlow1_TaskStarted					= 0x402B0043;	// 业务开始
	static final int EvtRTCS_IWorkFlow1_TaskEnded					= 0x402B0044;	// 业务结束
	static final int EvtRTCS_IWorkFlow1_TaskPointEntered			= 0x402B0045;	// 任务点进入
	static final int EvtRTCS_IWorkFlow1_TaskPointExited				= 0x402B0046;	// 任务点退出
	static final int EvtRTCS_IWorkFlow1_TaskPointStartCall			= 0x402B0047;
	static final int EvtRTCS_IWorkFlow1_TaskPointEndCall			= 0x402B0048;
	static final int EvtRTCS_IWorkFlow1_TaskPointUrgenting			= 0x402B0049;
	static final int EvtRTCS_IWorkFlow1_TaskPointCallFailed			= 0x402B004A;

	static final int CmdRTCS_IWorkFlow1_ReleaseFlow					= 0x2B004B;	// 释放流程
	static final int RespRTCS_IWorkFlow1_ReleaseFlow				= 0x202B004B;
	static final int CmdRTCS_IWorkFlow1_RegionDel					= 0x2B004C;	// 区域删除
	static final int RespRTCS_IWorkFlow1_RegionDel					= 0x202B004C;
	static final int CmdRTCS_IWorkFlow1_SkillDel					= 0x2B004D;	// 技能删除
	static final int RespRTCS_IWorkFlow1_SkillDel					= 0x202B004D;
	static final int CmdRTCS_IWorkFlow1_TaskPointAdd				= 0x2B004E;	// 任务点增加
	static final int RespRTCS_IWorkFlow1_TaskPointAdd				= 0x202B004E;
	static final int CmdRTCS_IWorkFlow1_TaskPointDel				= 0x2B004F;	// 任务点删除
	static final int RespRTCS_IWorkFlow1_TaskPointDel				= 0x202B004F;
	static final int CmdRTCS_IWorkFlow1_TaskPointModify				= 0x2B0050;	// 任务点修改
	static final int RespRTCS_IWorkFlow1_TaskPointModify			= 0x202B0050;
	static final int CmdRTCS_IWorkFlow1_TaskPointSkillAdd			= 0x2B0051;	// 任务点技能增加
	static final int RespRTCS_IWorkFlow1_TaskPointSkillAdd			= 0x202B0051;
	static final int CmdRTCS_IWorkFlow1_TaskPointSkillDel			= 0x2B0052;	// 任务点技能删除
	static final int RespRTCS_IWorkFlow1_TaskPointSkillDel			= 0x202B0052;
	static final int CmdRTCS_IWorkFlow1_TaskPointRegionAdd			= 0x2B0053;	// 任务点区域增加
	static final int RespRTCS_IWorkFlow1_TaskPointRegionAdd			= 0x202B0053;
	static final int CmdRTCS_IWorkFlow1_TaskPointRegionDel			= 0x2B0054;	// 任务点区域删除
	static final int RespRTCS_IWorkFlow1_TaskPointRegionDel			= 0x202B0054;
	static final int CmdRTCS_IWorkFlow1_TaskFlowAdd					= 0x2B0055;	// 任务流程增加
	static final int RespRTCS_IWorkFlow1_TaskFlowAdd				= 0x202B0055;
	static final int CmdRTCS_IWorkFlow1_TaskFlowDel					= 0x2B0056;	// 任务流程删除
	static final int RespRTCS_IWorkFlow1_TaskFlowDel				= 0x202B0056;
	static final int CmdRTCS_IWorkFlow1_TaskFlowModify				= 0x2B0057;	// 任务流程修改
	static final int RespRTCS_IWorkFlow1_TaskFlowModify				= 0x202B0057;
	/**
	 * These two events sit inside the command numbering, between TaskFlowModify at 0x2B0057 and
	 * GetTaskPointInfo at 0x2B0060; numbering is hex, so 0x2B0060 comes seven places after
	 * 0x2B0059.
	 */
	static final int EvtRTCS_IWorkFlow1_TaskOverTime				= 0x402B0058;	// 任务点延时
	static final int EvtRTCS_IWorkFlow1_TaskTimeRefresh				= 0x402B0059;	// 刷新业务&任务点剩余超时时间
	/**
	 * This code is distinct from GetTaskPointInfoByProperty at 0x2B0033, and each of the two has
	 * its own response code.
	 */
	static final int CmdRTCS_IWorkFlow1_GetTaskPointInfo			= 0x2B0060;	// 获取任务点信息
	static final int RespRTCS_IWorkFlow1_GetTaskPointInfo			= 0x202B0060;

	static final int CmdRTCS_IWorkFlow1_SendMsgToServer				= 0x2B0061;	// 发消息到服务端
	static final int RespRTCS_IWorkFlow1_SendMsgToServer			= 0x202B0061;

	static final int CmdRTCS_IWorkFlow1_SendMsgToClient				= 0x2B0062;	// 发消息到客户端
	static final int RespRTCS_IWorkFlow1_SendMsgToClient			= 0x202B0062;

	//增加任务点信息
	static final int CmdRTCS_IWorkFlow1_TaskPointOnline				= 0x2B0063;
	//删除任务点消息
	static final int CmdRTCS_IWorkFlow1_TaskPointDelete				= 0x2B0064;

	static final int EvtRTCS_IWorkFlow1_WFCDReady					= 0x402B0081;
	static final int EvtRTCS_IWorkFlow1_TPMReady					= 0x402B0082;

	/**
	 * No Resp code is declared for this command, unlike most commands in this interface.
	 */
	static final int CmdRTCS_IWorkFlow1_CallTaskResult				= 0x2B0083;

	// 配置表热装载
	static final int CmdRTCS_IWorkFlow1_ReadConfigFlow				= 0x2B0085;
	static final int RespRTCS_IWorkFlow1_ReadConfigFlow				= 0x202B0085;
	static final int CmdRTCS_IWorkFlow1_ReadConfigTaskPoint			= 0x2B0086;
	static final int RespRTCS_IWorkFlow1_ReadConfigTaskPoint		= 0x202B0086;
	static final int CmdRTCS_IWorkFlow1_ReadConfigRegionSkill		= 0x2B0087;
	static final int RespRTCS_IWorkFlow1_ReadConfigRegionSkill		= 0x202B0087;

	// 任务点信息通知
	static final int	EvtRTCS_IWorkFlow1_NotifyTaskPointInfo	= 0x402B0091;
	// 工号置繁忙/空闲, 技能加载/更新/增加/删除
	static final int	EvtRTCS_IWorkFlow1_TaskPointWorking = 0x402B0092;
	static final int	EvtRTCS_IWorkFlow1_TaskPointIdle	= 0x402B0093;
	static final int	EvtRTCS_IWorkFlow1_LoadTaskSkill	= 0x402B0094;
	static final int	EvtRTCS_IWorkFlow1_UpdateTaskSkill	= 0x402B0095;
	static final int	EvtRTCS_IWorkFlow1_AddTaskSkill		= 0x402B0096;
	static final int	EvtRTCS_IWorkFlow1_DeleteTaskSkill	= 0x402B0097;

	// 业务与任务点任务的终止和转移
	static final int CmdRTCS_IWorkFlow1_TerminateTask               = 0x2B0100;
	static final int RespRTCS_IWorkFlow1_TerminateTask              = 0x202B0100;
	static final int CmdRTCS_IWorkFlow1_TransferTask                = 0x2B0101;
	static final int RespRTCS_IWorkFlow1_TransferTask               = 0x202B0101;
	/**
	 * Three terminate commands exist, TerminateTaskPointTask 0x2B0007, TerminateTask 0x2B0100 and
	 * this one 0x2B0102, and transfer has the same split at 0x2B0008, 0x2B0101 and 0x2B0103; each
	 * has its own response code, so a handler must match the exact code.
	 */
	static final int CmdRTCS_IWorkFlow1_TerminateTaskPointAllTask	= 0x2B0102;
	static final int RespRTCS_IWorkFlow1_TerminateTaskPointAllTask	= 0x202B0102;
	static final int CmdRTCS_IWorkFlow1_TransferTaskPointAllTask	= 0x2B0103;
	static final int RespRTCS_IWorkFlow1_TransferTaskPointAllTask	= 0x202B0103;

	static final int CmdRTCS_IWorkFlow1_OnDuty						= 0x2B0104;
	static final int RespRTCS_IWorkFlow1_OnDuty						= 0x202B0104;
	static final int CmdRTCS_IWorkFlow1_OffDuty						= 0x2B0105;
	static final int RespRTCS_IWorkFlow1_OffDuty					= 0x202B0105;
	static final int CmdRTCS_IWorkFlow1_Initialize					= 0x2B0106;
	static final int RespRTCS_IWorkFlow1_Initialize					= 0x202B0106;
	/**
	 * No Resp code is declared for Refresh, unlike OnDuty, OffDuty and Initialize just above it.
	 */
	static final int CmdRTCS_IWorkFlow1_Refresh						= 0x2B0107;

	// 多timer机制
	static final int EvtRTCS_IWorkFlow1_MultiTimerExpired 			= 0x402B0200;
	/**
	 * The multi-timer events use low parts 0x0200 and 0x0201, above every other code here, the
	 * next highest being 0x0107.
	 */
	static final int EvtRTCS_IWorkFlow1_FlowResume 					= 0x402B0201;

	// 数据标识
	static final int RTCS_IWorkFlow1_TaskRefID				= 0x560001;		// 业务号
	static final int RTCS_IWorkFlow1_TaskName				= 0x560002;		// 流程名
	static final int RTCS_IWorkFlow1_TaskType				= 0x560003;
	static final int RTCS_IWorkFlow1_TaskPriority			= 0x560004;		// 流程优先级
	static final int RTCS_IWorkFlow1_TaskResult				= 0x560005;
	static final int RTCS_IWorkFlow1_TaskStartTime			= 0x560006;		// 任务开始时间
	static final int RTCS_IWorkFlow1_TaskExpectedEndTime	= 0x560007;
	static final int RTCS_IWorkFlow1_TaskPracticeEndTime	= 0x560008;
	static final int RTCS_IWorkFlow1_TaskPointNum			= 0x560009;
	static final int RTCS_IWorkFlow1_CurrTaskPointNo		= 0x56000A;
	/**
	 * Numbering is hex, so CurrTaskStepNo at 0x560010 comes six places after CurrTaskPointNo at
	 * 0x56000A.
	 */
	static final int RTCS_IWorkFlow1_CurrTaskStepNo			= 0x560010;
	static final int RTCS_IWorkFlow1_TaskRemainTimeLimit		= 0x560011;
	static final int RTCS_IWorkFlow1_TaskPointRemainTimeLimit	= 0x560012;
	/**
	 * Time limits come in task and task point pairs: remaining at 0x560011 and 0x560012, whole at
	 * 0x560013 and 0x560014.
	 */
	static final int RTCS_IWorkFlow1_TaskWholeTimeLimit			= 0x560013;
	static final int RTCS_IWorkFlow1_TaskPointWholeTimeLimit	= 0x560014;

	/**
	 * Task point tags span 0x560020 to 0x56002E with no gaps, apart from the task tags below
	 * 0x560020.
	 */
	static final int RTCS_IWorkFlow1_TaskPointID			= 0x560020;		// 任务点id
	static final int RTCS_IWorkFlow1_TaskPointGOR			= 0x560021;
	static final int RTCS_IWorkFlow1_TaskPointName			= 0x560022;		// 任务点名称
	static final int RTCS_IWorkFlow1_TaskPointType			= 0x560023;		// 任务点类型
	static final int RTCS_IWorkFlow1_TaskPointProperty1		= 0x560024;
	static final int RTCS_IWorkFlow1_TaskPointProperty2		= 0x560025;
	static final int RTCS_IWorkFlow1_TaskPointProperty3		= 0x560026;
	/**
	 * These task point times mirror the task times at 0x560006 to 0x560008, each offset by 0x21;
	 * for example start 0x560006 becomes 0x560027 and practice end 0x560008 becomes 0x560029.
	 */
	static final int RTCS_IWorkFlow1_TaskPointStartTime			= 0x560027;
	static final int RTCS_IWorkFlow1_TaskPointExpectedEndTime	= 0x560028;
	static final int RTCS_IWorkFlow1_TaskPointPracticeEndTime	= 0x560029;
	static final int RTCS_IWorkFlow1_TaskPointState				= 0x56002A;
	static final int RTCS_IWorkFlow1_UrgentLevel				= 0x56002B;
	static final int RTCS_IWorkFlow1_OldTaskPointID				= 0x56002C;		// 任务点替换时的原任务点
	static final int RTCS_IWorkFlow1_NewTaskPointID				= 0x56002D;		// 任务点替换时的新任务点
	static final int RTCS_IWorkFlow1_TaskWholeUrgentFlag		= 0x56002E;

	/**
	 * Flow tags span 0x560040 to 0x560048, with the array and message tags following from
	 * 0x560050.
	 */
	static final int RTCS_IWorkFlow1_FlowID					= 0x560040;
	static final int RTCS_IWorkFlow1_FlowName				= 0x560041;
	static final int RTCS_IWorkFlow1_PrivateData			= 0x560042;
	static final int RTCS_IWorkFlow1_SecureData				= 0x560043;
	static  final int RTCS_IWorkFlow1_AlarmLevel			= 0x560044;
	static  final int RTCS_IWorkFlow1_FailCount				= 0x560045;
	static final int RTCS_IWorkFlow1_AgentNo				= 0x560046;
	static final int RTCS_IWorkFlow1_TaskStopFlag			= 0x560047;
	static  final int RTCS_IWorkFlow1_RTCSClientName		= 0x560048;

	static final int RTCS_IWorkFlow1_TaskPointIDArray		= 0x560050;		// 任务点ID数组标识
	static final int RTCS_IWorkFlow1_TaskPointNameArray		= 0x560051;		// 任务点姓名数组标识
	static final int RTCS_IWorkFlow1_MessageID				= 0x560052;		// 消息标识
	static final int RTCS_IWorkFlow1_SendTaskPointID		= 0x560053;		// 消息发送方任务点ID
	static final int RTCS_IWorkFlow1_RecvTaskPointID		= 0x560054;		// 消息接收方任务点ID
	static final int RTCS_IWorkFlow1_SendTaskPointName		= 0x560055;		// 消息发送方任务点名称
	static final int RTCS_IWorkFlow1_RecvTaskPointName		= 0x560056;		// 消息接收方任务点名称
	static final int RTCS_IWorkFlow1_TaskPointCount			= 0x560057;		// 任务点数目的标识
	static final int RTCS_IWorkFlow1_Priority				= 0x560060;		// 任务点优先级的标识

	static final int RTCS_IWorkFlow1_CanBeUseCount			= 0x560061;		// 可用数
	static final int RTCS_IWorkFlow1_DomainID				= 0x560062;		// 注册任务点时的DomainID字段
	static final int RTCS_IWorkFlow1_ClientID				= 0x560063;		// 客户端ID
	static final int RTCS_IWorkFlow1_ChannelID				= 0x560064;		// 通道编号
	/**
	 * This Password tag (0x560065) is a different value from TaskPointPassword (0x560086) below,
	 * so a field written under one tag is not found under the other.
	 */
	static final int RTCS_IWorkFlow1_Password				= 0x560065;		// 密码

	/**
	 * Three separate priority tags exist, TaskPriority 0x560004, Priority 0x560060 and this
	 * FlowPriority 0x560082, so a reader must look up the exact tag a message carries.
	 */
	static final int RTCS_IWorkFlow1_FlowPriority	= 0x560082;	// 流程优先级
	static final int RTCS_IWorkFlow1_FlowDesc		= 0x560083;	// 流程描述
	static final int RTCS_IWorkFlow1_PathName		= 0x560084;	// 路径名称
	static final int RTCS_IWorkFlow1_FileName		= 0x560085;	// 文件名称

	// 任务点密码
	static final int RTCS_IWorkFlow1_TaskPointPassword	= 0x560086;
	// 区域与技能
	static final int RTCS_IWorkFlow1_RegionID			= 0x560087;
	/**
	 * RegionID and TaskPointSkillID, at 0x560087 and 0x560088, are the highest data tags in the
	 * interface.
	 */
	static final int RTCS_IWorkFlow1_TaskPointSkillID	= 0x560088;
}
