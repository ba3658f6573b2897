/*
 * Holds the constants of a workflow protocol: result codes, pool size limits, task-point kinds,
 * command and response pairs, event codes and message field codes. Commands sit on base 0x230000,
 * responses at the command value plus 0x20000000, events on 0x40230000, and fields on 0x460000,
 * which is twice the command base. The low parts here often jump from an ending of 9 or 0x19
 * straight to 0x10 or 0x20. The hex sequence therefore has unassigned slots, and a new code must
 * avoid every value already listed.
 */
package com.pelviza.rtcs;

public interface IWorkFlow {

	/**
	 * This field has no public modifier but is still public static final, because it is an
	 * interface field. It equals RTCS_IWorkFlow_OK, so comparing a result against either name
	 * gives the same answer.
	 */
	static final int RTCS_IWorkFlow_Error_OK = 0;
	/**
	 * These are plain counts, not protocol codes. The two limits are separate constants, so
	 * changing one leaves the other unchanged.
	 */
	public static final int Max_TaskDotPool_Count = 128;
	public static final int Max_TaskPool_Count = 128;
	/**
	 * Task-point kinds are numbered 1 to 4. No kind is 0, so a zero-initialised int matches none
	 * of them.
	 */
	public static final int TASKPOINT_AGENT = 1;
	public static final int TASKPOINT_IVR = 2;
	public static final int TASKPOINT_NETGATE = 3;
	public static final int TASKPOINT_OTHER = 4;
	/**
	 * Result codes 0 through 7 form one contiguous range. Only 0 carries the OK name, and every
	 * other value names a separate outcome.
	 */
	public static final int RTCS_IWorkFlow_OK = 0;
	public static final int RTCS_IWorkFlow_FAIL = 1;
	public static final int RTCS_IWorkFlow_TaskExisted = 2;
	public static final int RTCS_IWorkFlow_TaskNotExisted = 3;
	public static final int RTCS_IWorkFlow_TaskDotExisted = 4;
	public static final int RTCS_IWorkFlow_TaskDotNotExisted = 5;
	public static final int RTCS_IWorkFlow_TaskPoolNotExisted = 6;
	public static final int RTCS_IWorkFlow_TaskDotPoolNotExisted = 7;
	/**
	 * Events here start at low part 0 (0x40230000), whereas commands start at 1. No event uses low
	 * part 2, so ReStartWorkFlow is 0x40230003.
	 */
	public static final int EvtRTCS_IWorkFlow_InvokeTaskPoint = 1076035584;
	public static final int EvtRTCS_IWorkFlow_CancelTaskPoint = 1076035585;
	public static final int EvtRTCS_IWorkFlow_ReStartWorkFlow = 1076035587;
	/**
	 * The response offset is the same as in the other protocol: 2293761 + 536870912 = 539164673.
	 */
	public static final int CmdRTCS_IWorkFlow_RequestTaskPoint = 2293761;
	public static final int RespRTCS_IWorkFlow_RequestTaskPoint = 539164673;
	public static final int CmdRTCS_IWorkFlow_FreeTaskPoint = 2293762;
	public static final int RespRTCS_IWorkFlow_FreeTaskPoint = 539164674;
	public static final int CmdRTCS_IWorkFlow_StartWorkFlow = 2293763;
	public static final int RespRTCS_IWorkFlow_StartWorkFlow = 539164675;
	public static final int CmdRTCS_IWorkFlow_ReportTaskResult = 2293764;
	public static final int RespRTCS_IWorkFlow_ReportTaskResult = 539164676;
	/**
	 * GetTaskPoint is 0x230012, placed out of numeric order. The list is not sorted by value, so
	 * check the whole list before choosing a new code.
	 */
	public static final int CmdRTCS_IWorkFlow_GetTaskPoint = 2293778;
	public static final int RespRTCS_IWorkFlow_GetTaskPoint = 539164690;
	public static final int CmdRTCS_IWorkFlow_CallTaskPoint = 2293765;
	public static final int RespRTCS_IWorkFlow_CallTaskPoint = 539164677;
	public static final int CmdRTCS_IWorkFlow_UrgentTaskPoint = 2293766;
	public static final int RespRTCS_IWorkFlow_UrgentTaskPoint = 539164678;
	public static final int CmdRTCS_IWorkFlow_RegisterTaskPoint = 2293767;
	public static final int RespRTCS_IWorkFlow_RegisterTaskPoint = 539164679;
	public static final int CmdRTCS_IWorkFlow_UnRegisterTaskPoint = 2293768;
	public static final int RespRTCS_IWorkFlow_UnRegisterTaskPoint = 539164680;
	public static final int CmdRTCS_IWorkFlow_AlarmTaskPoint = 2293769;
	public static final int RespRTCS_IWorkFlow_AlarmTaskPoint = 539164681;
	/**
	 * AlarmMachine is 0x230010 and follows AlarmTaskPoint at 0x230009, so low parts 0x0A to 0x0F
	 * are skipped.
	 */
	public static final int CmdRTCS_IWorkFlow_AlarmMachine = 2293776;
	public static final int RespRTCS_IWorkFlow_AlarmMachine = 539164688;
	public static final int CmdRTCS_IWorkFlow_TaskCompleted = 2293777;
	public static final int RespRTCS_IWorkFlow_TaskCompleted = 539164689;
	public static final int CmdRTCS_IWorkFlow_ForceStopTask = 2293779;
	public static final int RespRTCS_IWorkFlow_ForceStopTask = 539164691;
	public static final int CmdRTCS_IWorkFlow_TransferTask = 2293780;
	public static final int RespRTCS_IWorkFlow_TransferTask = 539164692;
	public static final int CmdRTCS_IWorkFlow_UnRegisterTaskDot = 2293781;
	public static final int RespRTCS_IWorkFlow_UnRegisterTaskDot = 539164693;
	public static final int CmdRTCS_IWorkFlow_ClientRequest = 2293782;
	public static final int RespRTCS_IWorkFlow_ClientRequest = 539164694;
	// task engine cmd id
	public static final int CmdRTCS_IWorkFlow_LoadTaskSkillValue = 2293783;
	public static final int RespRTCS_IWorkFlow_LoadTaskSkillValue = 539164695;
	public static final int CmdRTCS_IWorkFlow_UpdateTaskSkillToUse = 2293784;
	public static final int RespRTCS_IWorkFlow_UpdateTaskSkillToUse = 539164696;

	public static final int CmdRTCS_IWorkFlow_UpdateTaskSkillToUnUse = 2293785;
	public static final int RespRTCS_IWorkFlow_UpdateTaskSkillToUnUse = 539164697;
	// task engine notice msg id
	public static final int CmdRTCS_IWorkFlow_TaskSkillCompleted = 2293792;
	public static final int CmdRTCS_IWorkFlow_UpdateAllTaskSkillToUnuse = 2293793;
	// reg task and kill task
	public static final int CmdRTCS_IWorkFlow_RegisterTaskDot = 2293794;
	public static final int RespRTCS_IWorkFlow_RegisterTaskDot = 539164706;
	public static final int CmdRTCS_IWorkFlow_KillTask = 2293795;
	public static final int RespRTCS_IWorkFlow_KillTask = 539164707;
	// Task Point Event
	public static final int EvtRTCS_IWorkFlow_NotifyTaskPointInfo = 1076035588;
	public static final int EvtRTCS_IWorkFlow_TaskPointWorking = 1076035589;
	public static final int EvtRTCS_IWorkFlow_TaskPointIdle = 1076035590;
	public static final int EvtRTCS_IWorkFlow_LoadTaskSkill = 1076035591;
	public static final int EvtRTCS_IWorkFlow_UpdateTaskSkill = 1076035592;
	public static final int EvtRTCS_IWorkFlow_AddTaskSkill = 1076035593;
	public static final int EvtRTCS_IWorkFlow_DeleteTaskSkill = 1076035600;
	// End of Task Point Event
	public static final int RTCS_IWorkFlow_TaskID = 4587521;
	public static final int RTCS_IWorkFlow_TaskStartTime = 4587522;
	public static final int RTCS_IWorkFlow_TaskEndTime = 4587523;
	public static final int RTCS_IWorkFlow_TaskResult = 4587524;
	public static final int RTCS_IWorkFlow_DomainID = 4587525;
	public static final int RTCS_IWorkFlow_PrivateData = 4587528;
	public static final int RTCS_IWorkFlow_SecurityData = 4587529;
	/**
	 * Unlike the commands, the fields run straight on from 9 to 0x0A here.
	 */
	public static final int RTCS_IWorkFlow_TaskPointID = 4587530;
	public static final int RTCS_IWorkFlow_TaskPointGOR = 4587531;
	public static final int RTCS_IWorkFlow_TaskPointName = 4587532;
	public static final int RTCS_IWorkFlow_TaskPointStartTime = 4587533;
	public static final int RTCS_IWorkFlow_TaskPointEndTime = 4587534;
	public static final int RTCS_IWorkFlow_TaskPointSkillValue = 4587535;
	public static final int RTCS_IWorkFlow_TaskPointType = 4587536;
	public static final int RTCS_IWorkFlow_SetTaskPointValue = 4587537;
	public static final int RTCS_IWorkFlow_UrgentTPGOR = 4587538;
	public static final int RTCS_IWorkFlow_CallTaskPointTime = 4587539;
	public static final int RTCS_IWorkFlow_RespCallTaskPointTime = 4587540;
	public static final int RTCS_IWorkFlow_RespUrgentTaskPointTime = 4587541;
	public static final int RTCS_IWorkFlow_TransferTaskPointGOR = 4587542;
	public static final int RTCS_IWorkFlow_TransferTaskPointID = 4587543;
	/**
	 * The low part jumps here from 0x17 to 0x20, the same decimal-looking pattern.
	 */
	public static final int RTCS_IWorkFlow_CanceledTaskPointGOR = 4587552;
	public static final int RTCS_IWorkFlow_CanceledTaskPointID = 4587553;
	/**
	 * RequestWay is 0x460023, because 0x22 is unassigned.
	 */
	public static final int RTCS_IWorkFlow_RequestWay = 4587555;
	public static final int RTCS_IWorkFlow_UrgentLevel = 4587556;
	public static final int RTCS_IWorkFlow_UrgentType = 4587557;
	/**
	 * The ITPMDBP and IOAM names share the same 0x460000 space. Their codes, 0x26 to 0x29 and 0x30
	 * to 0x33, must therefore stay distinct from the IWorkFlow fields.
	 */
	public static final int RTCS_ITPMDBP_DomainID = 4587558;
	public static final int RTCS_ITPMDBP_TaskSkill = 4587559;
	public static final int RTCS_ITPMDBP_Description = 4587560;
	public static final int RTCS_ITPMDBP_SkillUseFlag = 4587561;
	public static final int RTCS_IOAM_TaskSkill = 4587568;
	public static final int RTCS_IOAM_DomainID = 4587569;
	public static final int RTCS_IOAM_SkillUseFlag = 4587570;
	public static final int RTCS_IOAM_Description = 4587571;
	/**
	 * Priority starts at 0x460040, after the IOAM block ends at 0x33, and the run continues up to
	 * ContactChannelID at 0x45.
	 */
	public static final int RTCS_IWorkFlow_Priority = 4587584;
	public static final int RTCS_IWorkFlow_CanBeUseCount = 4587585;
	public static final int RTCS_IWorkFlow_ClientID = 4587586;
	public static final int RTCS_IWorkFlow_UsableFlag = 4587587;
	public static final int RTCS_IWorkFlow_AgentNo = 4587588;
	public static final int RTCS_IWorkFlow_ContactChannelID = 4587589;
}
