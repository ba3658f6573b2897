/*
 * Collects the int codes for one message interface: event codes, command codes with a response
 * code for each, a long list of keys for the values in those messages, and small numbered sets of
 * status, reason and type values. Each response code is its command code plus 536870912, so
 * 2392065 + 536870912 = 539262977. The keys fall into hexadecimal blocks above 0x490000, each
 * block holding one kind of key. The numbered sets restart at 1 and overlap, so a bare value such
 * as 3 has a meaning only against the set it is compared with. Every value is a compile-time
 * constant copied into its users, so those users must be recompiled after a change.
 */
package com.pelviza.rtcs;

public interface IQosM {
    /**
     * Each event code is 1073741824 plus a value in the 0x248000 range. The low part of this one,
     * 2392065, is the same as the SystemInit command code, so an event and a command can share a
     * low part and still be distinct values.
     */
    public static final int EvtRTCS_IQosM_ClientStatusChanged = 1076133889;                 // IQosM:Event:RTCS:ClientStatusChanged
    public static final int EvtRTCS_IQosM_ChannelStatusChanged = 1076133893;                // IQosM:Event:RTCS:ChannelStatusChanged
    public static final int EvtRTCS_IQosM_ContactStatusChanged = 1076133904;                // IQosM:Event:RTCS:ContactStatusChanged
    
	/**
	 * In hexadecimal the command codes read like decimal numbers: 2392065 is 0x248001, 2392069 is
	 * 0x248005, and the list continues with 0x248010 and 0x248011 up to 0x248050. In decimal this
	 * leaves uneven gaps, such as the jump from 2392069 to 2392080.
	 */
	public static final int CmdRTCS_IQosM_SystemInit                    = 2392065; // IQosM:Command:RTCS:SystemInit
	public static final int RespRTCS_IQosM_SystemInit                   = 539262977; // IQosM:Response:RTCS:SystemInit
	public static final int CmdRTCS_IQosM_MonitorBegin                  = 2392069; // IQosM:Command:RTCS:MonitorBegin
	public static final int RespRTCS_IQosM_MonitorBegin                 = 539262981; // IQosM:Response:RTCS:MonitorBegin
	public static final int CmdRTCS_IQosM_QueryTotalDomain              = 2392080; // IQosM:Command:RTCS:QueryTotalDomain
	public static final int RespRTCS_IQosM_QueryTotalDomain             = 539262992; // IQosM:Response:RTCS:QueryTotalDomain
	public static final int CmdRTCS_IQosM_QueryCurrentDomain			= 2392081; // IQosM:Command:RTCS:QueryCurrentDomain
	public static final int RespRTCS_IQosM_QueryCurrentDomain			= 539262993; // IQosM:Response:RTCS:QueryCurrentDomain
	public static final int CmdRTCS_IQosM_QueryTotalGroup               = 2392085; // IQosM:Command:RTCS:QueryTotalGroup
	public static final int RespRTCS_IQosM_QueryTotalGroup              = 539262997; // IQosM:Response:RTCS:QueryTotalGroup
	public static final int CmdRTCS_IQosM_QueryCurrentGroup				= 2392096; // IQosM:Command:RTCS:QueryCurrentGroup
	public static final int RespRTCS_IQosM_QueryCurrentGroup			= 539263008; // IQosM:Response:RTCS:QueryCurrentGroup
	public static final int CmdRTCS_IQosM_QueryTotalClient              = 2392101; // IQosM:Command:RTCS:QueryTotalClient
	public static final int RespRTCS_IQosM_QueryTotalClient             = 539263013; // IQosM:Response:RTCS:QueryTotalClient
	public static final int CmdRTCS_IQosM_QueryCurrentClient            = 2392112; // IQosM:Command:RTCS:QueryCurrentClient
	public static final int RespRTCS_IQosM_QueryCurrentClient           = 539263024; // IQosM:Response:RTCS:QueryCurrentClient
	public static final int CmdRTCS_IQosM_QueryTotalQueue				= 2392117; // IQosM:Command:RTCS:QueryTotalQueue
	public static final int RespRTCS_IQosM_QueryTotalQueue				= 539263029; // IQosM:Response:RTCS:QueryTotalQueue
    public static final int CmdRTCS_IQosM_QueryCurrentQueue             = 2392128; // IQosM:Command:RTCS:QueryCurrentQueue
	public static final int RespRTCS_IQosM_QueryCurrentQueue            = 539263040; // IQosM:Response:RTCS:QueryCurrentQueue
	/**
	 * ContactQueueChanged is declared between the trace-on pair and the trace-off pair. Its value
	 * 1076133909 is 1073741824 + 2392085, which places it in the numbering of the other events,
	 * not next to these commands.
	 */
	public static final int CmdRTCS_IQosM_ContactQueueTraceOn				= 2392133; // IQosM:Command:RTCS:ContactQueueTraceOn
	public static final int RespRTCS_IQosM_ContactQueueTraceOn				= 539263045; // IQosM:Response:RTCS:ContactQueueTraceOn
	public static final int EvtRTCS_IQosM_ContactQueueChanged  = 1076133909;                 // IQosM:Event:RTCS:ContactQueueChanged   
	public static final int CmdRTCS_IQosM_ContactQueueTraceOff				= 2392144; // IQosM:Command:RTCS:ContactQueueTraceOff
	public static final int RespRTCS_IQosM_ContactQueueTraceOff				= 539263056; // IQosM:Response:RTCS:ContactQueueTraceOff
	
	/**
	 * The add, delete and modify events take low parts 0x248020 to 0x248029 and then 0x248030 to
	 * 0x248033. As a result, DeleteContactClient (1076133936) is 7 above AddContactClient
	 * (1076133929) in decimal, not 1.
	 */
	public static final int EvtRTCS_IQosM_AddDomain     = 1076133920;                 // IQosM:Event:RTCS:AddDomain
	public static final int EvtRTCS_IQosM_DeleteDomain     = 1076133921;                 // IQosM:Event:RTCS:DeleteDomain
	public static final int EvtRTCS_IQosM_ModifyDomain     = 1076133922;                 // IQosM:Event:RTCS:ModifyDomain
	public static final int EvtRTCS_IQosM_AddContactQueue     = 1076133923;                 // IQosM:Event:RTCS:AddContactQueue
	public static final int EvtRTCS_IQosM_DeleteContactQueue     = 1076133924;                 // IQosM:Event:RTCS:DeleteContactQueue
	public static final int EvtRTCS_IQosM_ModifyContactQueue     = 1076133925;                 // IQosM:Event:RTCS:ModifyContactQueue
	public static final int EvtRTCS_IQosM_AddGroup     = 1076133926;                 // IQosM:Event:RTCS:AddGroup
	public static final int EvtRTCS_IQosM_DeleteGroup     = 1076133927;                 // IQosM:Event:RTCS:DeleteGroup
	public static final int EvtRTCS_IQosM_ModifyGroup     = 1076133928;                 // IQosM:Event:RTCS:ModifyGroup
	public static final int EvtRTCS_IQosM_AddContactClient     = 1076133929;                 // IQosM:Event:RTCS:AddContactClient
	public static final int EvtRTCS_IQosM_DeleteContactClient     = 1076133936;                 // IQosM:Event:RTCS:DeleteContactClient
	public static final int EvtRTCS_IQosM_ModifyContactClient     = 1076133937;                 // IQosM:Event:RTCS:ModifyContactClient
    public static final int EvtRTCS_IQosM_AddClientToGroup     = 1076133938;                 // IQosM:Event:RTCS:AddClientToGroup
    public static final int EvtRTCS_IQosM_DeleteClientFromGroup     = 1076133939;                 // IQosM:Event:RTCS:DeleteClientFromGroup
	/**
	 * Key values form hexadecimal blocks. The domain keys use 0x490001 to 0x490007 (4784129 to
	 * 4784135). The client keys start at 0x490010, the group keys at 0x490020, the channel keys at
	 * 0x490040, the contact keys at 0x490050 and the queue keys at 0x490060. The final four keys
	 * start at 0x490080.
	 */
	public static final int RTCS_IQosM_DomainID                         = 4784129;	// IQosM:RTCS:DomainID
	public static final int RTCS_IQosM_TotalDomainID       = 4784130;	// IQosM:RTCS:TotalDomainID
	public static final int RTCS_IQosM_TotalDomainName    = 4784131;	// IQosM:RTCS:TotalDomainName
	public static final int RTCS_IQosM_TotalDomainType    = 4784132;	// IQosM:RTCS:TotalDomainType
	public static final int RTCS_IQosM_TotalDomainDescription    = 4784133;	// IQosM:RTCS:TotalDomainDescription
	public static final int RTCS_IQosM_DomainName       = 4784134;	// IQosM:RTCS:DomainName
	public static final int RTCS_IQosM_DomainType       = 4784135;	// IQosM:RTCS:DomainType
	/**
	 * The client block fills all sixteen values from 0x490010 to 0x49001F (4784144 to 4784159) and
	 * ends at ClientName, so it has no free value left.
	 */
	public static final int RTCS_IQosM_ClientID			= 4784144;	// IQosM:RTCS:ClientID
	public static final int RTCS_IQosM_TotalClientID 			= 4784145;	// IQosM:RTCS:TotalClientID
	public static final int RTCS_IQosM_ClientStatus     = 4784146;	// IQosM:RTCS:ClientStatus
	public static final int RTCS_IQosM_ClientToDomainID   = 4784147;	// IQosM:RTCS:ClientToDomainID
	public static final int RTCS_IQosM_DomainGroupClientID = 4784148;	// IQosM:RTCS:DomainGroupClientID
	public static final int RTCS_IQosM_RefuseTimes		= 4784149;	// IQosM:RTCS:RefuseTimes
	public static final int RTCS_IQosM_TransferTimes	= 4784150;	// IQosM:RTCS:TransferTimes
	public static final int RTCS_IQosM_ServicePeriod	= 4784151;	// IQosM:RTCS:ServicePeriod
	public static final int RTCS_IQosM_ServiceTimes		= 4784152;	// IQosM:RTCS:ServiceTimes
    public static final int RTCS_IQosM_AnswerTimes      = 4784153;	// IQosM:RTCS:AnswerTimes
	public static final int RTCS_IQosM_AnswerPeriod     = 4784154;	// IQosM:RTCS:AnswerPeriod
	public static final int RTCS_IQosM_MaxAnswerPeriod  = 4784155;	// IQosM:RTCS:MaxAnswerPeriod
	public static final int RTCS_IQosM_ClosePeriod		= 4784156;	// IQosM:RTCS:ClosePeriod
    public static final int RTCS_IQosM_WorkPeriod		= 4784157;	// IQosM:RTCS:WorkPeriod
    public static final int RTCS_IQosM_TotalClientName = 4784158;			//IQosM:RTCS:TotalClientName
    public static final int RTCS_IQosM_ClientName = 4784159;			//IQosM:RTCS:ClientName
	/**
	 * These four client keys sit in a separate block at 0x490100 (4784384 to 4784387), far from
	 * the numbers of the keys declared around them.
	 */
	public static final int RTCS_IQosM_ClientType		= 4784384;	// IQosM:RTCS:ClientType
	public static final int RTCS_IQosM_TotalClientType		= 4784385;	// IQosM:RTCS:TotalClientType
	public static final int RTCS_IQosM_RegisterTimes    = 4784386;	// IQosM:RTCS:RegisterTimes
	public static final int RTCS_IQosM_IdlePeriod       = 4784387;	// IQosM:RTCS:IdlePeriod	
	/**
	 * The group block runs from 0x490020 to 0x490029 (4784160 to 4784169) and skips 0x49002A to
	 * 0x49002F. It resumes at 0x490030 with TotalRefuseTimes, followed by seven more keys up to
	 * 0x490037 (4784183).
	 */
	public static final int RTCS_IQosM_GroupID          = 4784160;	// IQosM:RTCS:GroupID
	public static final int RTCS_IQosM_TotalGroupID          = 4784161;	// IQosM:RTCS:TotalGroupID
	public static final int RTCS_IQosM_GroupType        = 4784162;	// IQosM:RTCS:GroupType
	public static final int RTCS_IQosM_IdleClientNum    = 4784163;	// IQosM:RTCS:IdleClientNum
	public static final int RTCS_IQosM_TotalServiceTimes    = 4784164;	// IQosM:RTCS:TotalServiceTimes
	public static final int RTCS_IQosM_TotalServicePeriod    = 4784165;	// IQosM:RTCS:TotalServicePeriod
	public static final int RTCS_IQosM_TotalIdlePeriod = 4784166;	// IQosM:RTCS:TotalIdlePeriod
	public static final int RTCS_IQosM_TotalAnswerTimes	= 4784167;	// IQosM:RTCS:TotalAnswerTimes
	public static final int RTCS_IQosM_TotalAnswerPeriod = 4784168; // IQosM:RTCS:TotalAnswerPeriod
	public static final int RTCS_IQosM_TotalTransferTimes   = 4784169;	// IQosM:RTCS:TotalTransferTimes
	public static final int RTCS_IQosM_TotalRefuseTimes     = 4784176;	// IQosM:RTCS:TotalRefuseTimes
    public static final int RTCS_IQosM_TotalGroupName = 4784177;			//IQosM:RTCS:TotalGroupName
    public static final int RTCS_IQosM_TotalGroupType = 4784178;			//IQosM:RTCS:TotalGroupType
    public static final int RTCS_IQosM_GroupToDomainID = 4784179;			//IQosM:RTCS:GroupToDomainID
    public static final int RTCS_IQosM_GroupName = 4784180;			//IQosM:RTCS:GroupName
    public static final int RTCS_IQosM_TotalRegisterClientNum = 4784181;			//IQosM:RTCS:TotalRegisterClientNum
    public static final int RTCS_IQosM_TotalClientNum = 4784182;			//IQosM:RTCS:TotalClientNum
    public static final int RTCS_IQosM_TotalClientStatus = 4784183;			//IQosM:RTCS:TotalClientStatus
	/**
	 * The channel keys take 0x490040 to 0x490046 (4784192 to 4784198), and the contact keys after
	 * them take 0x490050 to 0x490054 (4784208 to 4784212).
	 */
	public static final int RTCS_IQosM_ChannelStatus    = 4784192;	// IQosM:RTCS:ChannelStatus
	public static final int RTCS_IQosM_ChannelID        = 4784193;	// IQosM:RTCS:ChannelID
	public static final int RTCS_IQosM_ChannelType      = 4784194;	// IQosM:RTCS:ChannelType
	public static final int RTCS_IQosM_TotalChannelID      = 4784195;	// IQosM:RTCS:TotalChannelID
	public static final int RTCS_IQosM_ChannelToClientID    = 4784196;	// IQosM:RTCS:ChannelToClientID
	public static final int RTCS_IQosM_TotalChannelStatus      = 4784197;	// IQosM:RTCS:TotalChannelStatus
	public static final int RTCS_IQosM_TotalChannelType      = 4784198;	// IQosM:RTCS:TotalChannelType
	public static final int RTCS_IQosM_ContactStatus    = 4784208;	// IQosM:RTCS:ContactStatus
	public static final int RTCS_IQosM_ContactID        = 4784209;	// IQosM:RTCS:ContactID
	public static final int RTCS_IQosM_ServiceID		= 4784210;	// IQosM:RTCS:ServiceID
	public static final int RTCS_IQosM_ContactType      = 4784211;	// IQosM:RTCS:ContactType
	public static final int RTCS_IQosM_ContactData		= 4784212;	// IQosM:RTCS:ContactData
    /**
     * The queue keys start at 0x490060 (4784224). The run passes NotBestContactNum at 4784234
     * (0x49006A) and continues with TotalSuccessContactNum at 4784236 (0x49006C), so no key here
     * uses 4784235. The block ends at 4784245 (0x490075).
     */
    public static final int RTCS_IQosM_TotalQueueID = 4784224;			//IQosM:RTCS:TotalQueueID
    public static final int RTCS_IQosM_TotalQueuePeriod = 4784225;			//IQosM:RTCS:TotalQueuePeriod
    public static final int RTCS_IQosM_MaxQueuePeriod = 4784226;			//IQosM:RTCS:MaxQueuePeriod
    public static final int RTCS_IQosM_MinQueuePeriod = 4784227;			//IQosM:RTCS:MinQueuePeriod
    public static final int RTCS_IQosM_CurrentQueueNum = 4784228;			//IQosM:RTCS:CurrentQueueNum
    public static final int RTCS_IQosM_TotalContactNum = 4784229;			//IQosM:RTCS:TotalContactNum
    public static final int RTCS_IQosM_TotalCustomExitNum = 4784230;			//IQosM:RTCS:TotalCustomExitNum
    public static final int RTCS_IQosM_TotalQueueTimeOutNum = 4784231;			//IQosM:RTCS:TotalQueueTimeOutNum
    public static final int RTCS_IQosM_TotalQueueTimes = 4784232;			//IQosM:RTCS:TotalQueueTimes
    public static final int RTCS_IQosM_BestContactNum = 4784233;			//IQosM:RTCS:BestContactNum
    public static final int RTCS_IQosM_NotBestContactNum = 4784234;			//IQosM:RTCS:NotBestContactNum
    public static final int RTCS_IQosM_TotalSuccessContactNum = 4784236;			//IQosM:RTCS:TotalSuccessContactNum
    public static final int RTCS_IQosM_ContactQueueID = 4784237;			//IQosM:RTCS:ContactQueueID
    public static final int RTCS_IQosM_TotalQueueName = 4784238;			//IQosM:RTCS:TotalQueueName
    public static final int RTCS_IQosM_QueueToDomainID = 4784239;			//IQosM:RTCS:QueueToDomainID
    public static final int RTCS_IQosM_QueueID = 4784240;			//IQosM:RTCS:QueueID
    public static final int RTCS_IQosM_QueueName = 4784241;			//IQosM:RTCS:QueueName
    public static final int RTCS_IQosM_QueueType = 4784242;			//IQosM:RTCS:QueueType
    public static final int RTCS_IQosM_TotalQueueType = 4784243;			//IQosM:RTCS:TotalQueueType
    public static final int RTCS_IQosM_MaxQueueNum = 4784244;			//IQosM:RTCS:MaxQueueNum
    public static final int RTCS_IQosM_AvgQueueNum = 4784245;			//IQosM:RTCS:AvgQueueNum
    /**
     * These last four keys open a block at 0x490080, with values 4784256 to 4784259.
     */
    public static final int RTCS_IQosM_ClientAndGroupID = 4784256;			//IQosM:RTCS:ClientAndGroupID
    public static final int RTCS_IQosM_MonitorBeginTime = 4784257;			//IQosM:RTCS:MonitorBeginTime
    public static final int RTCS_IQosM_MonitorEndTime = 4784258;			//IQosM:RTCS:MonitorEndTime
    public static final int RTCS_IQosM_EnterStatusReason = 4784259;			//IQosM:RTCS:EnterStatusReason
    
	/**
	 * The client status values run from 1 to 6, and the other sets below reuse the same small
	 * numbers. The set a value belongs to must therefore be known before the value can be read.
	 */
	public static final int QosM_ClientStatus_Register			= 1; // 登陆 
	public static final int QosM_ClientStatus_UnRegister		= 2; // 登出
	public static final int QosM_ClientStatus_NotReady			= 3; // 未就绪
	public static final int QosM_ClientStatus_Ready				= 4; // 就绪
	public static final int QosM_ClientStatus_Blocked			= 5; // 小休
	public static final int QosM_ClientStatus_UnBlock			= 6; // 结束小休
	
	/**
	 * The channel status values run from 1 to 4. Idle is 1, just as Register is 1 among the client
	 * statuses, so the two cannot be told apart by value alone.
	 */
	public static final int QosM_ChannelStatus_Idle 		= 1;		// 空闲 
	public static final int QosM_ChannelStatus_Alerting		= 2;		// 振铃
	public static final int QosM_ChannelStatus_Building		= 3;		// 处理中
	public static final int QosM_ChannelStatus_Ending		= 4;		// 结束处理
	
	/**
	 * Each reason names the status it leads into, so a reason value and a status value differ even
	 * when they describe the same step. CallIn is 1 but leads into Alerting, which is 2. Release,
	 * Released, AnswerFail and NotAnswerTimeOut (5 to 8) all lead into Ending, which is 4.
	 */
	public static final int QosM_EnterChannelStatusReason_CallIn 		= 1;		// 呼入进入振铃
	public static final int QosM_EnterChannelStatusReason_CallOut 		= 2;		// 呼出进入振铃
	public static final int QosM_EnterChannelStatusReason_Listening		= 3;		// 监听结束进入处理中
	public static final int QosM_EnterChannelStatusReason_Transfer		= 4;		// 转出结束进入空闲
	public static final int QosM_EnterChannelStatusReason_Release		= 5;		// 释放进入结束处理
	public static final int QosM_EnterChannelStatusReason_Released		= 6;		// 对端释放进入结束处理
	public static final int QosM_EnterChannelStatusReason_AnswerFail	= 7;		// 应答失败进入结束处理
	public static final int QosM_EnterChannelStatusReason_NotAnswerTimeOut	= 8;		// 应答超时进入结束处理
	public static final int QosM_EnterChannelStatusReason_SystemExcept	= 9;		// 系统异常占线
	
	/* contact status */
	public static final int QosM_ContactStatus_Create		= 1;		// 未服务
	/**
	 * The contact statuses run from Create at 1 to Release at 4. Queue is 3, the same number as
	 * QosM_Contact_BestQueuePeriod, but nothing here links the two constants.
	 */
	public static final int QosM_ContactStatus_Service		= 2;		// 服务中
	public static final int QosM_ContactStatus_Queue		= 3;		// 排队中
	public static final int QosM_ContactStatus_Release		= 4;		// 服务结束
	
	/**
	 * Normal takes 1, so the three other contact reasons run from 2 to 4.
	 */
	public static final int QosM_EnterContactStatusReason_Normal		= 1;
	public static final int QosM_EnterContactStatusReason_CanceledByCustom		= 2;		// 客户中断
	public static final int QosM_EnterContactStatusReason_QueueTimeOut		= 3;		// 排队超时
	public static final int QosM_EnterContactStatusReason_InBlackList		= 4;		// 黑名单
	
	/**
	 * The domain set and the group set each define only the two values 1 and 2.
	 */
	public static final int QosM_DomainType_Local 			= 1;	// 本地域	
	public static final int QosM_DomainType_Reflection 		= 2;	// 镜像域
	
	public static final int QosM_GroupType_Skill 			= 1;	// 技能组
	public static final int QosM_GroupType_Normal 			= 2;	// 普通组
	
	/**
	 * The client types run from 1 to 3. The queue types below run from 1 to 7, starting with Phone
	 * at 1.
	 */
	public static final int QosM_ClientType_Manual			= 1;		// 人工坐席
	public static final int QosM_ClientType_Auto			= 2;		// 自动坐席
	public static final int QosM_ClientType_Virtual			= 3;		// 虚拟坐席 
	 
	public static final int QosM_QueueType_Phone			= 1;		// 电话排队
	public static final int QosM_QueueType_eMail			= 2;		// Email排队
	public static final int QosM_QueueType_Web				= 3;		// Web排队
	public static final int QosM_QueueType_PredialCall		= 4;		// 预拨清
	public static final int QosM_QueueType_Fax				= 5;		// 传真
	public static final int QosM_QueueType_SMS				= 6; 		// 短消息
	public static final int QosM_QueueType_WorkFlow			= 7;		// 工作流
	
	/**
	 * This is a single setting, not a member of a numbered set. Its value 3 matches
	 * QosM_ContactStatus_Queue only as a number.
	 */
	public static final int QosM_Contact_BestQueuePeriod    = 3;// 最优排队制定的队列时间
}
