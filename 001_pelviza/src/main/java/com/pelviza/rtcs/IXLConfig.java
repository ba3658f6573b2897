/*
 * Declares int constants for a configuration query protocol: request commands, their responses,
 * one load event, tags for fields of connection, group and segment tables, and a run of
 * CSTA_IXLKEY tags. Each response equals its request plus 0x20000000, e.g. 0x260001 and
 * 0x20260001, and the event adds 0x40000000 within the same 0x26 group. Field tags use the
 * separate 0x4C group, so they never equal a message code.
 */
package com.pelviza.rtcs;

/*
* Client个性化配置
*/
public interface IXLConfig
{
	public final static int CmdRTCS_IXLConfig_Request               = 0x260000;   // 查询
	public final static int CmdRTCS_IXLConfig_RequestNo1Group      = 0x260001;
	public final static int CmdRTCS_IXLConfig_RequestSS7Group      = 0x260002;
	public final static int CmdRTCS_IXLConfig_RequestCCGroup       = 0x260003;
	public final static int CmdRTCS_IXLConfig_RequestAgentGroup    = 0x260004;
	public final static int CmdRTCS_IXLConfig_RequestNo1GroupSeg   = 0x260005;
	public final static int CmdRTCS_IXLConfig_RequestSS7GroupSeg   = 0x260006;
	public final static int CmdRTCS_IXLConfig_RequestCCGroupSeg    = 0x260007;
	public final static int CmdRTCS_IXLConfig_RequestAgentGroupSeg = 0x260008;
	public final static int CmdRTCS_IXLConfig_GetPrefix            = 0x260009;
	/**
	 * Low parts are hex, so RequestAgentCode at 0x260010 is sixteen, seven places after GetPrefix
	 * at 0x260009, and its response 0x20260010 keeps the same offset.
	 */
	public final static int CmdRTCS_IXLConfig_RequestAgentCode     = 0x260010;
	public final static int RespRTCS_IXLConfig_Request               = 0x20260000; // 查询
	public final static int RespRTCS_IXLConfig_RequestNo1Group      = 0x20260001;
	public final static int RespRTCS_IXLConfig_RequestSS7Group      = 0x20260002;
	public final static int RespRTCS_IXLConfig_RequestCCGroup       = 0x20260003;
	public final static int RespRTCS_IXLConfig_RequestAgentGroup    = 0x20260004;
	public final static int RespRTCS_IXLConfig_RequestNo1GroupSeg   = 0x20260005;
	public final static int RespRTCS_IXLConfig_RequestSS7GroupSeg   = 0x20260006;
	public final static int RespRTCS_IXLConfig_RequestCCGroupSeg    = 0x20260007;
	public final static int RespRTCS_IXLConfig_RequestAgentGroupSeg = 0x20260008;
	public final static int RespRTCS_IXLConfig_GetPrefix            = 0x20260009;
	public final static int RespRTCS_IXLConfig_RequestAgentCode     = 0x20260010;

	public final static int EvtRTCS_IXLConfig_LoadConfigData = 0x40260000;

//  Conntab
	public final static int RTCS_IXLConfig_GroupIndex   = 0x4C0000;
	public final static int RTCS_IXLConfig_SegmentIndex = 0x4C0001;
	public final static int RTCS_IXLConfig_Connection   = 0x4C0002;
	public final static int RTCS_IXLConfig_SpanNumber   = 0x4C0003;

//  InfoGrpTab
	public final static int RTCS_IXLConfig_GroupNo1Number    = 0x4C0004;
	public final static int RTCS_IXLConfig_GroupSS7Number    = 0x4C0005;
	public final static int RTCS_IXLConfig_GroupCCNumber     = 0x4C0006;
	public final static int RTCS_IXLConfig_GroupAgentNumber  = 0x4C0007;
	public final static int RTCS_IXLConfig_GroupName         = 0x4C0008;
	public final static int RTCS_IXLConfig_GroupRoute        = 0x4C0009;
	public final static int RTCS_IXLConfig_GroupInOrOut      = 0x4C000A;
	public final static int RTCS_IXLConfig_GroupSegmentNumber= 0x4C000B;

// InfoSegTab
	public final static int RTCS_IXLConfig_SpanID            = 0x4C000C;
	public final static int RTCS_IXLConfig_StartChannel      = 0x4C000D;
	/**
	 * The +1 moves this tag and the four below it up by one, giving EndChannel 0x4C000F through
	 * ChannelID 0x4C0013, so no tag takes 0x4C000E and StartChannel at 0x4C000D stays distinct;
	 * dropping the +1 from ChannelCode alone would give 0x4C000F, the same value as EndChannel.
	 */
	public final static int RTCS_IXLConfig_EndChannel        = 0x4C000E+1;
	public final static int RTCS_IXLConfig_ChannelCode       = 0x4C000F+1;
	public final static int RTCS_IXLConfig_GroupID           = 0x4C0010+1;
	public final static int RTCS_IXLConfig_SegmentID         = 0x4C0011+1;
	/**
	 * This ChannelID is 0x4C0013, a different value from the ChannelID tag 0x560064 in IWorkFlow1,
	 * so a value must be read with the tag of the interface that wrote it.
	 */
	public final static int RTCS_IXLConfig_ChannelID         = 0x4C0012+1;

	/**
	 * CSTA_IXLKEY tags start at 0x4C0020, above the highest table tag 0x4C0013, and run to
	 * 0x4C002E without gaps.
	 */
	public final static int CSTA_IXLKEY_Prefix          = 0x4C0020;
	public final static int CSTA_IXLKEY_MaxLen          = 0x4C0021;
	public final static int CSTA_IXLKEY_MinLen          = 0x4C0022;
	public final static int CSTA_IXLKEY_NeedCalling     = 0x4C0023;
	public final static int CSTA_IXLKEY_CutLen          = 0x4C0024;
	public final static int CSTA_IXLKEY_SetString       = 0x4C0025;
	public final static int CSTA_IXLKEY_ServiceModule   = 0x4C0026;
	public final static int CSTA_IXLKEY_FlowNo          = 0x4C0027;
	public final static int CSTA_IXLKEY_QueueID         = 0x4C0028;
	public final static int CSTA_IXLKEY_NodeID          = 0x4C0029;
	public final static int CSTA_IXLKEY_RouteID         = 0x4C002A;
	public final static int CSTA_IXLKEY_CallQueueID     = 0x4C002B;
	public final static int CSTA_IXLKEY_QueueLen        = 0x4C002C;
	public final static int CSTA_IXLKEY_VoxIndex        = 0x4C002D;
	public final static int CSTA_IXLKEY_StationName     = 0x4C002E;

}
