/*
 * Defines the integer codes for softphone call control, covering commands, their responses, the
 * events reported back and the data items these messages carry. The commands cover answering,
 * holding, transferring, conferencing, recording, listening, playing tones and voice, and agent
 * readiness. Commands use 0x001B8xxx and each response adds 0x20000000 to its command. Events use
 * 0x401B8xxx with their own numbering, and data items use 0x0037xxxx. The 0x8000 bit in the lower
 * word keeps these message codes apart from the ISupervisor codes, which share the 0x001B upper
 * word but number from 0x0001.
 */
package com.pelviza.rtcs;

public interface ISoftphone {
	/**
	 * Commands are numbered without gaps from 0x001B8001 to 0x001B8026, and every one has a
	 * response with the same low bits. For example, MakeCall 0x001B800C is answered by 0x201B800C.
	 */
	static final int CmdRTCS_ISoftphone_AnswerCall = 0x001B8001;//应答一个路由来的呼叫
	static final int RespRTCS_ISoftphone_AnswerCall =  0x201B8001;
	static final int CmdRTCS_ISoftphone_HoldCall = 0x001B8002;//暂留一个已经连接上的话务
	static final int RespRTCS_ISoftphone_HoldCall =  0x201B8002;
	static final int CmdRTCS_ISoftphone_RetrieveCall = 0x001B8003;//恢复一个暂时被保留的话务
	static final int RespRTCS_ISoftphone_RetrieveCall =  0x201B8003;
	static final int CmdRTCS_ISoftphone_SingleStepTransfer = 0x001B8004;//无预占转接
	static final int RespRTCS_ISoftphone_SingleStepTransfer =  0x201B8004;
	static final int CmdRTCS_ISoftphone_ClearCall = 0x001B8005;//结束一个连接的话务
	static final int RespRTCS_ISoftphone_ClearCall =  0x201B8005;
	static final int CmdRTCS_ISoftphone_ConsultationCall = 0x001B8006;//咨询
	static final int RespRTCS_ISoftphone_ConsultationCall =  0x201B8006;
	static final int CmdRTCS_ISoftphone_AlternateCall = 0x001B8007;//交换
	static final int RespRTCS_ISoftphone_AlternateCall =  0x201B8007;
	static final int CmdRTCS_ISoftphone_ReconnectCall = 0x001B8008;//拒绝选择的话务
	static final int RespRTCS_ISoftphone_ReconnectCall =  0x201B8008;
	static final int CmdRTCS_ISoftphone_TransferCall = 0x001B8009;//把一个呼叫转移到另一个SOFPTHONE
	static final int RespRTCS_ISoftphone_TransferCall =  0x201B8009;
	static final int CmdRTCS_ISoftphone_DivertCall = 0x001B800A;//把一个应答前的振铃呼叫挂起
	static final int RespRTCS_ISoftphone_DivertCall =  0x201B800A;
	static final int CmdRTCS_ISoftphone_ConferenceCall = 0x001B800B;//在一对已连接的话务间建立三方会议
	static final int RespRTCS_ISoftphone_ConferenceCall =  0x201B800B;
	static final int CmdRTCS_ISoftphone_MakeCall = 0x001B800C;//新建话务
	static final int RespRTCS_ISoftphone_MakeCall =  0x201B800C;
	static final int CmdRTCS_ISoftphone_ClearConnection = 0x001B800D;//删除一个连接
	static final int RespRTCS_ISoftphone_ClearConnection =  0x201B800D;
	static final int CmdRTCS_ISoftphone_ParkCall = 0x001B800E;//把一个应答后的话务保留（包括通PBX通信）
	static final int RespRTCS_ISoftphone_ParkCall =  0x201B800E;
	static final int CmdRTCS_ISoftphone_StartListenCall = 0x001B800F;//开始监听（话务）
	static final int RespRTCS_ISoftphone_StartListenCall =  0x201B800F;
	static final int CmdRTCS_ISoftphone_StopListenCall = 0x001B8010;//结束监听（话务）
	static final int RespRTCS_ISoftphone_StopListenCall =  0x201B8010;
	static final int CmdRTCS_ISoftphone_StartRecording = 0x001B8011;//启动录音
	static final int RespRTCS_ISoftphone_StartRecording =  0x201B8011;
	static final int CmdRTCS_ISoftphone_StopRecording = 0x001B8012;//停止录音
	static final int RespRTCS_ISoftphone_StopRecording =  0x201B8012;
	static final int CmdRTCS_ISoftphone_SendDTMFTone = 0x001B8013;//DTMF音
	static final int RespRTCS_ISoftphone_SendDTMFTone =  0x201B8013;
	static final int CmdRTCS_ISoftphone_IntrudeCall = 0x001B8014;//强插
	static final int RespRTCS_ISoftphone_IntrudeCall =  0x201B8014;
	static final int CmdRTCS_ISoftphone_StopIntrude = 0x001B8015;//删除强插
	static final int RespRTCS_ISoftphone_StopIntrude =  0x201B8015;
	static final int CmdRTCS_ISoftphone_StartPlayVoice = 0x001B8016;//开始放音
	static final int RespRTCS_ISoftphone_StartPlayVoice =  0x201B8016;
	static final int CmdRTCS_ISoftphone_StopPlayVoice = 0x001B8017;//结束放音
	static final int RespRTCS_ISoftphone_StopPlayVoice =  0x201B8017;
	/**
	 * Ready and not-ready are two separate codes, 0x18 and 0x19, rather than one code with a flag,
	 * so the wanted state is read from the code alone.
	 */
	static final int CmdRTCS_ISoftphone_SoftphoneReady = 0x001B8018;//休闲结束
	static final int RespRTCS_ISoftphone_SoftphoneReady =  0x201B8018;
	static final int CmdRTCS_ISoftphone_SoftphoneNotReady = 0x001B8019;//请求休闲
	static final int RespRTCS_ISoftphone_SoftphoneNotReady =  0x201B8019;
	static final int CmdRTCS_ISoftphone_QueryRecordTask = 0x001B801A;//查询录音任务，录音领域
	static final int RespRTCS_ISoftphone_QueryRecordTask =  0x201B801A;
	/**
	 * ForceClearCall (0x1B) and ClearCall (0x05) differ in more than one bit, so neither is the
	 * other with a modifier bit set.
	 */
	static final int CmdRTCS_ISoftphone_ForceClearCall = 0x001B801B;//强制话务清除
	static final int RespRTCS_ISoftphone_ForceClearCall =  0x201B801B;
	/**
	 * The conference commands from 0x001B801C to 0x001B8021 form one contiguous block, so a range
	 * check on the low byte from 0x1C to 0x21 picks out exactly this group.
	 */
	static final int CmdRTCS_ISoftphone_CreateConference = 0x001B801C;//创建会议
	static final int RespRTCS_ISoftphone_CreateConference =  0x201B801C;
	static final int CmdRTCS_ISoftphone_DeleteConference = 0x001B801D;//删除会议
	static final int RespRTCS_ISoftphone_DeleteConference =  0x201B801D;
	static final int CmdRTCS_ISoftphone_AddUserToConference = 0x001B801E;//把用户加入到会议中
	static final int RespRTCS_ISoftphone_AddUserToConference =  0x201B801E;
	static final int CmdRTCS_ISoftphone_RemoveUserFromConference = 0x001B801F;//从会议中删除用户
	static final int RespRTCS_ISoftphone_RemoveUserFromConference =  0x201B801F;
	static final int CmdRTCS_ISoftphone_ChangeUserConnectMode = 0x001B8020;//用户从听会中转到会议中，或是会议中转到听会中
	static final int RespRTCS_ISoftphone_ChangeUserConnectMode =  0x201B8020;
	static final int CmdRTCS_ISoftphone_ConferenceQuery = 0x001B8021;//查询
	static final int RespRTCS_ISoftphone_ConferenceQuery =  0x201B8021;
	static final int CmdRTCS_ISoftphone_RemoteConsultationCall = 0x001B8022;//远程咨询
	static final int RespRTCS_ISoftphone_RemoteConsultationCall =  0x201B8022;
	/**
	 * The ChannelIdle command (0x001B8023) and the ChannelIdle event (0x401B8014) do not share low
	 * bits. An event therefore cannot be matched to a command by masking off the top byte.
	 */
	static final int CmdRTCS_ISoftphone_ChannelIdle = 0x001B8023;//空闲
	static final int RespRTCS_ISoftphone_ChannelIdle =  0x201B8023;
	static final int CmdRTCS_ISoftphone_StartAuth = 0x001B8024;//回写中心认证信息
	static final int RespRTCS_ISoftphone_StartAuth =  0x201B8024;
	static final int CmdRTCS_ISoftphone_RefreshMask = 0x001B8025;//更新MASK
	static final int RespRTCS_ISoftphone_RefreshMask =  0x201B8025;
	static final int CmdRTCS_ISoftphone_MakeProxyCall = 0x001B8026;//缟SOFTPHONE
	static final int RespRTCS_ISoftphone_MakeProxyCall =  0x201B8026;
	/**
	 * Events are numbered upward from 0x401B8001 on their own, so PhoneStandy has the same low
	 * bits as AnswerCall but is not its reply. Only the top byte, 0x40 against 0x20, separates an
	 * event from a response here.
	 */
	static final int EvtRTCS_ISoftphone_PhoneStandy =  0x401B8001;
	static final int EvtRTCS_ISoftphone_PhoneCanceled =  0x401B8002;
	static final int EvtRTCS_ISoftphone_PhoneAlerting =  0x401B8003;
	static final int EvtRTCS_ISoftphone_PhoneConnected =  0x401B8004;
	static final int EvtRTCS_ISoftphone_PhoneCleared =  0x401B8005;
	static final int EvtRTCS_ISoftphone_PhoneTransfered =  0x401B8006;
	static final int EvtRTCS_ISoftphone_PhoneConnectionCleared =  0x401B8007;
	static final int EvtRTCS_ISoftphone_PhoneConferenced =  0x401B8008;
	static final int EvtRTCS_ISoftphone_PhoneRetrieved =  0x401B8009;
	static final int EvtRTCS_ISoftphone_PhoneAnswered =  0x401B800A;
	static final int EvtRTCS_ISoftphone_PhoneHeld =  0x401B800B;
	static final int EvtRTCS_ISoftphone_PhonePlayVoiceCompleted =  0x401B800C;
	/**
	 * The conference events occupy 0x401B800D to 0x401B8010, which is a different low range from
	 * the conference commands starting at 0x001B801C.
	 */
	static final int EvtRTCS_ISoftphone_ConferenceCreated =  0x401B800D;
	static final int EvtRTCS_ISoftphone_ConferenceCleared =  0x401B800E;
	static final int EvtRTCS_ISoftphone_ConferenceUserEntered =  0x401B800F;
	static final int EvtRTCS_ISoftphone_ConferenceUserLeft =  0x401B8010;
	static final int EvtRTCS_ISoftphone_ChangeCallConnection =  0x401B8011;
	static final int EvtRTCS_ISoftphone_StopTraceConference =  0x401B8012;
	static final int EvtRTCS_ISoftphone_ConsultationSucc =  0x401B8013;
	static final int EvtRTCS_ISoftphone_ChannelIdle =  0x401B8014;
	static final int EvtRTCS_ISoftphone_DeliverData =  0x401B8015;
	static final int EvtRTCS_ISoftphone_NotifyMessage =  0x401B8016;
	static final int EvtRTCS_ISoftphone_RecordComplete =  0x401B8017;
	static final int EvtRTCS_ISoftphone_RecordBegin =  0x401B8018;

	/**
	 * Data-item codes run without gaps from 0x00370001 to 0x00370027. All of them lie below
	 * 0x20000000, so none can be mistaken for a response or event code.
	 */
	static final int RTCS_ISoftphone_ContactChannelID				= 0x00370001	;//contactchannelid
	static final int RTCS_ISoftphone_PrivateData					= 0x00370002	;//私有数据
	static final int RTCS_ISoftphone_SecurityServiceInfo			= 0x00370003	;//安全服务
	static final int RTCS_ISoftphone_CalledNumber					= 0x00370004	;//被叫
	static final int RTCS_ISoftphone_CallingNumber					= 0x00370005	;//主叫
	static final int RTCS_ISoftphone_OrigCalledNumber				= 0x00370006	;//最初被叫号码
	static final int RTCS_ISoftphone_OrigCallingNumber				= 0x00370007	;//最初主叫号码
	static final int RTCS_ISoftphone_ListenMode						= 0x00370008	;
	static final int RTCS_ISoftphone_Type							= 0x00370009	;//类型
	static final int RTCS_ISoftphone_Number							= 0x0037000A	;//号码
	static final int RTCS_ISoftphone_CharacterString				= 0x0037000B	;//数字
	/**
	 * This interface fixes only the item codes for the two durations, not their units or ranges.
	 */
	static final int RTCS_ISoftphone_ToneDuration					= 0x0037000C	;
	static final int RTCS_ISoftphone_PauseDuration					= 0x0037000D	;
	static final int RTCS_ISoftphone_VoiceFileName					= 0x0037000E	;//文字名
	static final int RTCS_ISoftphone_VoiceString					= 0x0037000F	;//文字
	static final int RTCS_ISoftphone_DeviceID						= 0x00370010	;//设备ID
	static final int RTCS_ISoftphone_FunctionMask					= 0x00370011	;//功能码
	static final int RTCS_ISoftphone_ContactClientID				= 0x00370012	;//联系号码
	static final int RTCS_ISoftphone_DomainID						= 0x00370013	;//域
	static final int RTCS_ISoftphone_BeginTime						= 0x00370014	;//词开始时间
	static final int RTCS_ISoftphone_EndTime						= 0x00370015	;//词结束时间
	static final int RTCS_ISoftphone_Status							= 0x00370016	;//状态
	static final int RTCS_ISoftphone_ConferenceID					= 0x00370017	;//ＩＤ
	static final int RTCS_ISoftphone_ConferenceNumber				= 0x00370018	;//会议名称
	static final int RTCS_ISoftphone_MaxCount						= 0x00370019	;//创建的组成员最大数目
	static final int RTCS_ISoftphone_BoardID						= 0x0037001A	;//板的＊＊
	static final int RTCS_ISoftphone_BoardProperty					= 0x0037001B	;//板的属性
	static final int RTCS_ISoftphone_CreateModule					= 0x0037001C	;//创建会议模件
	static final int RTCS_ISoftphone_CreateObj						= 0x0037001D	;//创建会议的对象ＩＤ
	static final int RTCS_ISoftphone_MemberCount					= 0x0037001E	;//组里的成员数目
	static final int RTCS_ISoftphone_CreateTime						= 0x0037001F	;//创建时间
	static final int RTCS_ISoftphone_ConnectMode					= 0x00370020	;//连接方式
	static final int RTCS_ISoftphone_CallID							= 0x00370021	;//呼叫ID
	static final int RTCS_ISoftphone_ConferenceGroupID				= 0x00370022	;//会议组ｉｄ
	static final int RTCS_ISoftphone_JoinTime						= 0x00370023	;//加入会议时间
	static final int RTCS_ISoftphone_CommandID						= 0x00370024	;//命令ＩＤ
	static final int RTCS_ISoftphone_RecordTaskID					= 0x00370025	;//录音任务ＩＤ
	static final int RTCS_ISoftphone_FlowType						= 0x00370026	;//流量类型，0: KB, 1:MB，2:GB
	static final int RTCS_ISoftphone_ClientID						= 0x00370027	;//CLIENT ID
}
