package com.pelviza.rtcs;

/**
 * Contact types are plain ints 1 to 7 and are compared by value, so existing numbers must not be
 * reassigned. Each response is its command OR 0x20000000, so CallIncomming 0x001E0001 answers as
 * 0x201E0001. Event low words overlap command low words: ClientIdle is 0x001E0005 while
 * ClientNoAnswer is 0x401E0005. Match on the full value. Parameter keys use 0x003Cxxxx. Gaps are
 * left at 0x0019 to 0x001F, 0x002C to 0x002F, 0x0035 to 0x003F and 0x0041 to 0x004F.
 */
public interface IContactCall
{
	/***********************************	宏定义	***************************************/
	/** 联络消息 电话联络	*/
	final int CONTACT_TYPE_Telephone  = 1;
	/** 联络消息 电子邮件联络*/
	final int CONTACT_TYPE_EMail  = 2;
	/** 联络消息 WEB联络*/
	final int CONTACT_TYPE_Web  = 3;
	/** 联络消息 预拨电话*/
	final int CONTACT_TYPE_PredialCall  = 4;
	/** 联络消息 传真联络*/
	final int CONTACT_TYPE_Fax  = 5;
	/** 联络消息 短消息联络*/
	final int CONTACT_TYPE_SMS  = 6;
	/** 内部联络 工作流 */
	final int CONTACT_TYPE_WorkFlow  = 7;
	
	/***********************************	命令消息	***************************************/
	/** 联络呼叫 服务提供商->联络引擎	[领域编号][联络规则信息][电话号码]--输入参数：RTCS-CALL COMMON-PARAMETERS */
	final int CmdRTCS_IContactCall_CallIncomming = 0x001E0001;
	/** 回馈：联络呼叫 */
	final int RespRTCS_IContactCall_CallIncomming = (0x2000 << 16) | CmdRTCS_IContactCall_CallIncomming;
	/** 联络查询 客户端->联络引擎 */
	final int CmdRTCS_IContactCall_ClientRequest = 0x001E0002;
	/** 回馈：联络查询 */
	final int RespRTCS_IContactCall_ClientRequest = (0x2000 << 16) | CmdRTCS_IContactCall_ClientRequest;
	/** 联络查询 客户端->联络引擎 */
	final int CmdRTCS_IContactCall_ContactRequest = 0x001E0003;
	/** 回馈：联络查询	*/
	final int RespRTCS_IContactCall_ContactRequest = (0x2000 << 16) | CmdRTCS_IContactCall_ContactRequest;
	/** 联络查询 服务提供商->联络引擎 	*/
	final int CmdRTCS_IContactCall_Query = 0x001E0004;
	/** 回馈： 联络查询	*/
	final int RespRTCS_IContactCall_Query = (0x2000 << 16) | CmdRTCS_IContactCall_Query;
	/** 客户端申请服务 客户端->联络引擎*/
	final int CmdRTCS_IContactCall_ClientIdle = 0x001E0005;
	/** 回馈： 客户端申请服务*/
	final int RespRTCS_IContactCall_ClientIdle = (0x2000 << 16) | CmdRTCS_IContactCall_ClientIdle;
	

	/*********************** 事件消息************************************/
	/** 联络排队 领域呼叫表AddInfo完成后	[联络信息][联络领域信息][服务关键字]--CONTACTQUEUE-CONTACT-PARAMETERS */
	final int EvtRTCS_IContactCall_ContactQueued = 0x401E0001;
	/** 联络出队 领域呼叫表($ContactTimeOut时间后, 或找到空闲座席后)	[联络信息]--CONTACTQUEUE-PARAMETERS */
	final int EvtRTCS_IContactCall_ContactLeft  = 0x401E0002;
	/** 联络呼叫完成*/
	final int EvtRTCS_IContactCall_ClientCompleted = 0x401E0003;
	/** 找到空闲客户端*/
	final int EvtRTCS_IContactCall_ClientSelected  = 0x401E0004;
	/**
	 * This continues the event sequence at low word 0x0005, right after ClientSelected.
	 */
	final int EvtRTCS_IContactCall_ClientNoAnswer  = 0x401E0005;
	/** 没有客户端*/
	final int EvtRTCS_IContactCall_ClientDisable  = 0x401E0006;
	/** 查询联络座席*/
	final int EvtRTCS_IContactCall_LashupDeviceSelected  = 0x401E0007;
	/**
	 * Event ids must stay consecutive and unique within the 0x401E range, from 0x0001 through
	 * 0x000C.
	 */
	final int EvtRTCS_IContactCall_LashupDeviceCompleted  = 0x401E0008;
	/**
	 * This follows LashupDeviceCompleted at low word 0x0009.
	 */
	final int EvtRTCS_IContactCall_AfterWorking  = 0x401E0009;
	/**
	 * Low word 0x000A; the sequence continues with EServerOffLine at 0x000B.
	 */
	final int EvtRTCS_IContactCall_ClientConnected = 0x401E000A;
	/** 联络进程故障*/
	final int EvtRTCS_IContactCall_EServerOffLine  = 0x401E000B;
	/** 排队失败、系统繁忙 */
	final int EvtRTCS_IContactCall_QueueFail  = 0x401E000C;

	
	/*******************参数类型*******************************************/
	/** 领域汇聚数据 	Binary */
	final int RTCS_IContactCall_DomainData = 0x003C0001;
	/** 领域编号	String */
	final int RTCS_IContactCall_DomainID  =  0x003C0002;
	/** 领域名称	String */
	final int RTCS_IContactCall_DomainName =  0x003C0003;
	/** 领域类型	String */
	final int RTCS_IContactCall_DomainType =  0x003C0004;
	/** 客户端资源汇聚数据  Binary */
	final int RTCS_IContactCall_ContactClientData  = 0x003C0005;
	/** 客户端ID  String */
	final int RTCS_IContactCall_ContactClientID  =  0x003C0006;
	/** 客户端名称	String */
	final int RTCS_IContactCall_ContactClientName =  0x003C0007;
	/** 客户端类型	String */
	final int RTCS_IContactCall_ContactClientType =  0x003C0008;
	/** 座席资源汇聚数据	Binary */
	final int RTCS_IContactCall_ContactChannelData =  0x003C0009;
	/** 座席标识  	String */
	final int RTCS_IContactCall_ContactChannelID =  0x003C000A;
	/** 座席类型   String */
	final int RTCS_IContactCall_ContactChannelType =  0x003C000B;
	/** 座席管理域  String */
	final int RTCS_IContactCall_ContactChannelGOR =  0x003C000C;
	/** 联络能力资源汇聚数据 	Binary */
	final int RTCS_IContactCall_ContactData =  0x003C000D;
	/** 地址 	String */
	final int RTCS_IContactCall_ContactID =  0x003C000E;
	/** 联络服务类型	String */
	final int RTCS_IContactCall_ContactType =  0x003C000F;
	/** 用户服务标识符	String */
	final int RTCS_IContactCall_UserServiceID =  0x003C0010;
	/** 联络服务标识	String */
	final int RTCS_IContactCall_ContactServiceID =  0x003C0011;
	/** 服务提供商标识	String */
	final int RTCS_IContactCall_ServiceProviderID =  0x003C0012;
	/** 技能标识	Binary */
	final int RTCS_IContactCall_SkillData =  0x003C0013;
	/** 私有数据 	Integer */
	final int RTCS_IContactCall_PrivateData =  0x003C0014;
	/** 安全服务信息	Binary */
	final int RTCS_IContactCall_SecurityServiceInfo =  0x003C0015;
	/** 监听模式 	Integer */
	final int RTCS_IContactCall_ListenMode =  0x003C0016;
	/** 功能掩码	 Integer */
	final int RTCS_IContactCall_FunctionMask =  0x003C0017;
	/** 必要标识	String */
	final int RTCS_IContactCall_NecessaryFlag =  0x003C0018;
	/** 主叫用户地址	String */
	final int RTCS_IContactCall_CallerNumber =  0x003C0020;
	/** 被叫用户地址 	String */
	final int RTCS_IContactCall_CalledNumber =  0x003C0021;
	/** 原主叫用户地址 String */
	final int RTCS_IContactCall_OrigCallerNumber =  0x003C0022;
	/** 转移用户地址	String */
	final int RTCS_IContactCall_OrigCalledNumber =  0x003C0023;
	/** 用户呼叫表标识编号	Integer */
	final int RTCS_IContactCall_QueueID =  0x003C0024;
	/** 用户前缀 	String */
	final int RTCS_IContactCall_Prefix =  0x003C0025;
	
	/** 呼叫标识	String */
	final int RTCS_IContactCall_CallID = 0x003C0026;
	/** 主叫用户地址 String */
	final int RTCS_IContactCall_CallingDevice =  0x003C0027;
	/** 挂机原因代码 String */
	final int RTCS_IContactCall_CauseCode =  0x003C0028;
	/** 排队号码		String */
	final int RTCS_IContactCall_QueuedCallNum =  0x003C0029;
	
	/** 通道编号 String */
	final int RTCS_IContactCall_DeviceID =  0x003C002A;
	/** 客户电话号码 String */
	final int RTCS_IContactCall_PhoneNumber =  0x003C002B;

	
	/***********************受理单标识	 String */
	final int RTCS_IContactCall_MailID =  0x003C0030;
	/********************* 发送者姓名	 String */
	final int RTCS_IContactCall_Sender =  0x003C0031;
	/********************** 接收者姓名	 String */
	final int RTCS_IContactCall_Receiver =  0x003C0032;
	/********************** 主题	 String */
	final int RTCS_IContactCall_Title =  0x003C0033;
	/**********************IP地址	 String */
	final int RTCS_IContactCall_IPAddress =  0x003C0034;

	
	/********************** WEB用户名称 String */
	final int RTCS_IContactCall_WebUserName  = 0x003C0040;
	/** SMS 受理单标识 String */
	final int RTCS_IContactCall_SMSID  = 0x003C0050;
	/**SMS 发送方 String */
	final int RTCS_IContactCall_Caller  = 0x003C0051;
	/* SMS 接收方 String */
	final int RTCS_IContactCall_Callee  = 0x003C0052;
}
