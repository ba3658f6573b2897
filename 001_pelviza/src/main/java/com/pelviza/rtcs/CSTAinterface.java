/*
 * Defines int codes for a message protocol as interface constants, which the language makes
 * implicitly public, static and final. Commands run from 0x198001 upward, and each response is its
 * command plus 0x20000000. Events start at 0x40198001, field keys at 0x330001, and result and
 * cause codes all sit below 0x600. There are no methods or state; code reads the values by
 * implementing the interface or naming it. Because these are compile-time constants, their numbers
 * are copied into the code that uses them, so changing one means rebuilding that code.
 */
package com.pelviza.rtcs;

/**
 * Implementing this interface brings every constant into scope unqualified. Since all of them are
 * plain ints, the compiler cannot stop a key being passed where a command code is expected; the
 * numeric ranges are the only thing keeping the kinds apart.
 */
public interface CSTAinterface {
    //from client or serverCSTA commands.
    /*
     *Alternate Call
     */
    int CmdRTCS_ICSTA_AlternateCall = 0x198001;
    /**
     * Each response code is its command code with bit 29 (0x20000000) set: 0x198001 + 0x20000000 =
     * 0x20198001. A response maps back to its command by clearing that bit, since 0x20198001 &
     * ~0x20000000 = 0x198001. Every pair here keeps this relation.
     */
    int RespRTCS_ICSTA_AlternateCall = 0x20198001;
    int CmdRTCS_ICSTA_AnswerCall = 0x198002;
    int RespRTCS_ICSTA_AnswerCall = 0x20198002;
    int CmdRTCS_ICSTA_AssociateData = 0x198003;
    int RespRTCS_ICSTA_AssociateData = 0x20198003;
    int CmdRTCS_ICSTA_CallCompletion = 0x198004;
    int RespRTCS_ICSTA_CallCompletion = 0x20198004;
    int CmdRTCS_ICSTA_ClearCall = 0x198005;
    int RespRTCS_ICSTA_ClearCall = 0x20198005;
    int CmdRTCS_ICSTA_ClearConnection = 0x198006;
    int RespRTCS_ICSTA_ClearConnection = 0x20198006;
    int CmdRTCS_ICSTA_ConferenceCall = 0x198007;
    int RespRTCS_ICSTA_ConferenceCall = 0x20198007;
    int CmdRTCS_ICSTA_ConsultationCall = 0x198008;
    int RespRTCS_ICSTA_ConsultationCall = 0x20198008;
    int CmdRTCS_ICSTA_DivertCall = 0x198009;
    int RespRTCS_ICSTA_DivertCall = 0x20198009;
    /**
     * The low bytes count in hexadecimal after 0x198009, so HoldCall is 0x19800a; the value
     * 0x198010 belongs to RetrieveCall.
     */
    int CmdRTCS_ICSTA_HoldCall = 0x19800a;
    int RespRTCS_ICSTA_HoldCall = 0x2019800a;
    int CmdRTCS_ICSTA_MakeCall = 0x19800b;
    int RespRTCS_ICSTA_MakeCall = 0x2019800b;
    int CmdRTCS_ICSTA_MakePredictiveCall = 0x19800c;
    int RespRTCS_ICSTA_MakePredictiveCall = 0x2019800c;
    int CmdRTCS_ICSTA_ParkCall = 0x19800d;
    int RespRTCS_ICSTA_ParkCall = 0x2019800d;
    int CmdRTCS_ICSTA_QueryDevice = 0x19800e;
    int RespRTCS_ICSTA_QueryDevice = 0x2019800e;
    int CmdRTCS_ICSTA_ReconnectCall = 0x19800f;
    int RespRTCS_ICSTA_ReconnectCall = 0x2019800f;
    int CmdRTCS_ICSTA_RetrieveCall = 0x198010;

    int RespRTCS_ICSTA_RetrieveCall = 0x20198010;
    int CmdRTCS_ICSTA_SendDTMFTones = 0x198011;
    int RespRTCS_ICSTA_SendDTMFTones = 0x20198011;
    int CmdRTCS_ICSTA_SetFeature = 0x198012;
    int RespRTCS_ICSTA_SetFeature = 0x20198012;
    int CmdRTCS_ICSTA_SingleStepConference = 0x198013;
    int RespRTCS_ICSTA_SingleStepConference = 0x20198013;
    int CmdRTCS_ICSTA_SingleStepTransfer = 0x198014;
    int RespRTCS_ICSTA_SingleStepTransfer = 0x20198014;
    int CmdRTCS_ICSTA_TransferCall = 0x198015;
    int RespRTCS_ICSTA_TransferCall = 0x20198015;
    int CmdRTCS_ICSTA_StartListen = 0x198016;
    int RespRTCS_ICSTA_StartListen = 0x20198016;
    int CmdRTCS_ICSTA_StopListen = 0x198017;
    int RespRTCS_ICSTA_StopListen = 0x20198017;
    int CmdRTCS_ICSTA_ChangeListenMode = 0x198018;
    int RespRTCS_ICSTA_ChangeListenMode = 0x20198018;
    int CmdRTCS_ICSTA_ChangeConferenceMode = 0x198019;
    int RespRTCS_ICSTA_ChangeConferenceMode = 0x20198019;
    int CmdRTCS_ICSTA_StartRecording = 0x19801a;
    int RespRTCS_ICSTA_StartRecording = 0x2019801a;
    int CmdRTCS_ICSTA_StopRecording = 0x19801b;
    int RespRTCS_ICSTA_StopRecording = 0x2019801b;
    int CmdRTCS_ICSTA_GetDevice = 0x19801c;
    int RespRTCS_ICSTA_GetDevice = 0x2019801c;
    int CmdRTCS_ICSTA_IntrudeCall = 0x19801d;
    int RespRTCS_ICSTA_IntrudeCall = 0x2019801d;
    int CmdRTCS_ICSTA_GetCall = 0x19801e;
    int RespRTCS_ICSTA_GetCall = 0x2019801e;
    /**
     * Values jump from GetCall at 0x19801e to StartFlow at 0x198020, so no command here takes
     * 0x19801f and no response takes 0x2019801f.
     */
    int CmdRTCS_ICSTA_StartFlow = 0x198020;
    int RespRTCS_ICSTA_StartFlow = 0x20198020;
    int CmdRTCS_ICSTA_StopFlow = 0x198021;
    int RespRTCS_ICSTA_StopFlow = 0x20198021;
    int CmdRTCS_ICSTA_QueryRecording = 0x198022;

    int RespRTCS_ICSTA_QueryRecording = 0x20198022;
    int CmdRTCS_ICSTA_LsiTransferPhone = 0x198023;

    int RespRTCS_ICSTA_LsiTransferPhone = 0x20198023;
    int CmdRTCS_ICSTA_ReMakeCall = 0x198024;

    int RespRTCS_ICSTA_ReMakeCall = 0x20198024;
    int CmdRTCS_ICSTA_LogOn = 0x198025;
    int RespRTCS_ICSTA_LogOn = 0x20198025;
    int CmdRTCS_ICSTA_Register = 0x198026;
    int RespRTCS_ICSTA_Register = 0x20198026;
    int CmdRTCS_ICSTA_QueryMail = 0x198027;
    int RespRTCS_ICSTA_QueryMail = 0x20198027;
    int CmdRTCS_ICSTA_StartConferenceFlow = 0x198028;
    int RespRTCS_ICSTA_StartConferenceFlow = 0x20198028;
    int CmdRTCS_ICSTA_ChannelIdle = 0x198029;
    int RespRTCS_ICSTA_ChannelIdle = 0x20198029;
    /**
     * WorkNotReady, at 0x19802a with response 0x2019802a, is the highest command code in this
     * interface.
     */
    int CmdRTCS_ICSTA_WorkNotReady = 0x19802a;
    int RespRTCS_ICSTA_WorkNotReady = 0x2019802a;

    //RTCS_ICSTA Event;
    int EvtRTCS_ICSTA_Alerting = 0x40198001;
    /**
     * Event codes set bit 30 (0x40000000) over the same 0x198xxx base, so their low bits overlap
     * command numbers. For example, Conferenced (0x40198002) shares 0x198002 with the AnswerCall
     * command, so the top bits must be checked to tell an event from a command.
     */
    int EvtRTCS_ICSTA_Conferenced = 0x40198002;
    int EvtRTCS_ICSTA_CallCleared = 0x40198003;
    int EvtRTCS_ICSTA_Delivered = 0x40198004;
    int EvtRTCS_ICSTA_Held = 0x40198005;
    int EvtRTCS_ICSTA_Retrieved = 0x40198006;
    int EvtRTCS_ICSTA_Transferred = 0x40198007;
    int EvtRTCS_ICSTA_CallQueued = 0x40198008;
    int EvtRTCS_ICSTA_CallLeft = 0x40198009;
    int EvtRTCS_ICSTA_Answered = 0x4019800a;
    int EvtRTCS_ICSTA_CallEstablished = 0x4019800b;
    int EvtRTCS_ICSTA_ConnectionCleared = 0x4019800c;
    int EvtRTCS_ICSTA_RecordComplete = 0x4019800d;
    int EvtRTCS_ICSTA_EnableCall = 0x4019800e;
    int EvtRTCS_ICSTA_CallAllCleared = 0x4019800f;
    int EvtRTCS_ICSTA_ConsultationSucc = 0x40198010;
    int EvtRTCS_ICSTA_RemotePhoneAnswered = 0x40198011;
    int EvtRTCS_ICSTA_DeliverData = 0x40198012;
    int EvtRTCS_ICSTA_ClientLogOff = 0x40198013;
    int EvtRTCS_ICSTA_ClientLogOn = 0x40198014;
    /**
     * An event and a command with the same name do not share low bits: the ChannelIdle event is
     * 0x40198015, while the ChannelIdle command is 0x198029.
     */
    int EvtRTCS_ICSTA_ChannelIdle = 0x40198015;
    /**
     * Event numbering runs from 0x40198001 to 0x40198016 without gaps, 22 codes in all.
     */
    int EvtRTCS_ICSTA_QueueFail = 0x40198016;
    /*
    *CSTA标准字定义
    */
    int CSTA_KEY_ActiveConnection = 0x330001;
    /**
     * Field keys occupy 0x330001 upward. This range lies apart from the message codes (0x198xxx,
     * 0x20198xxx, 0x40198xxx) and from the result codes (all below 0x600), so no key equals any
     * message or result code here.
     */
    int CSTA_KEY_HeldConnection = 0x330002;
    int CSTA_KEY_PrivateData = 0x330003;
    int CSTA_KEY_SecurityServiceInfo = 0x330004;
    int CSTA_KEY_AccountCodeData = 0x330005;
    int CSTA_KEY_AuthorizationCode = 0x330006;
    int CSTA_KEY_AppCorrelator = 0x330007;
    int CSTA_KEY_Feature = 0x330008;
    //CSTA扩展字段
    int CSTA_KEY_Connection = 0x330009;
    /**
     * These keys continue the same counter without a break, with NewConnection at 0x33000a right
     * after Connection at 0x330009. Keys are distinguished only by their value.
     */
    int CSTA_KEY_NewConnection = 0x33000a;
    int CSTA_KEY_OldConnection = 0x33000b;
    int CSTA_KEY_CalledNumber = 0x33000c;
    int CSTA_KEY_CallingNumber = 0x33000d;
    int CSTA_KEY_OrigCalledNumber = 0x33000e;
    int CSTA_KEY_OrigCallingNumber = 0x33000f;
    int CSTA_KEY_CallingPartyCategory = 0x330010;
    int CSTA_KEY_CallSetupMessageInd = 0x330011;
    int CSTA_KEY_RouteID = 0x330012;
    int CSTA_KEY_DeviceID = 0x330013;
    int CSTA_KEY_CallingDevice = 0x330014;
    int CSTA_KEY_CalledDevice = 0x330015;
    int CSTA_KEY_CharacterString = 0x330016;
    int CSTA_KEY_ToneDuration = 0x330017;
    int CSTA_KEY_PauseDuration = 0x330018;
    int CSTA_KEY_ConnectMode = 0x330019;
    int CSTA_KEY_Type = 0x33001a;
    int CSTA_KEY_DigitString = 0x33001b;
    int CSTA_KEY_QueueID = 0x33001c;
    int CSTA_KEY_CallID = 0x33001d;
    int CSTA_KEY_CauseCode = 0x33001e;
    int CSTA_KEY_PartyNumber = 0x33001f;
    int CSTA_KEY_QueuedCallNum = 0x330020;
    int CSTA_KEY_FlowName = 0x330021;
    int CSTA_KEY_FlowNo = 0x330022;
    int CSTA_KEY_Data = 0x330023;
    int CSTA_KEY_Cause = 0x330024;
    int CSTA_KEY_BillFlag = 0x330025;
    int CSTA_KEY_ServiceType = 0x330026;
    int CSTA_KEY_TimeSlot = 0x330027;
    int CSTA_KEY_CallRefID = 0x330028;
    int CSTA_KEY_Prefix = 0x330029;
    int CSTA_KEY_AgentID = 0x33002a;
    int CSTA_KEY_MaxConferenceParties = 0x33002b;
    int CSTA_KEY_ConferenceNumber = 0x33002c;
    int CSTA_KEY_ConferenceGroupID = 0x33002d;
    int CSTA_KEY_ServiceBeginTime = 0x33002e;
    int CSTA_KEY_AgentServiceID = 0x33002f;
    int CSTA_KEY_AgentGroupID = 0x330030;
    int CSTA_KEY_AgentGroupServiceID = 0x330031;
    int CSTA_KEY_BeginTime = 0x330030;
    int CSTA_KEY_EndTime = 0x330031;
    int CSTA_KEY_FileName = 0x330032;
    int CSTA_KEY_ModuleID = 0x330033;
    int CSTA_KEY_ObjectID = 0x330034;
    int CSTA_KEY_AgentPhoneNumber = 0x330035;
    int CSTA_KEY_GroupName = 0x330036;
    int CSTA_KEY_RequestTypeInd = 0x330037;
    int CSTA_KEY_CallerType = 0x330038;
    int CSTA_KEY_OldCallID = 0x330039;

    int CSTA_KEY_FlowType = 0x330040;
    /**
     * AgentState, at 0x330041, is the highest key value in this interface.
     */
    int CSTA_KEY_AgentState = 0x330041;

    /*
    *CSTA通用错误码定义
    */
    int CSTA_Cause_OK = 0;
    /**
     * OK (0) and FAIL (1) are generic outcomes. Every specific code below is at least 0x101, so
     * none of them equals 0 or 1.
     */
    int CSTA_Cause_FAIL = 1;

    /**
     * The codes are grouped by their third hexadecimal digit: 0x1xx here, then 0x3xx, 0x4xx and
     * 0x5xx. The group can be read as value >> 8, for example InvalidCallID 0x10b >> 8 = 1 and
     * NoHeldCall 0x305 >> 8 = 3. No code uses 0x2xx. The 0x1xx, 0x3xx and 0x4xx groups each begin
     * with a GenericError ending in 01.
     */
    int CSTA_OP_GenericError = 0x101;
    int CSTA_OP_RequestInvalid = 0x102;
    int CSTA_OP_ValueOutOfRange = 0x103;
    int CSTA_OP_ObjectUnKnown = 0x104;
    int CSTA_OP_InvalidCallingDevice = 0x105;
    int CSTA_OP_InvalidCalledDevice = 0x106;
    int CSTA_OP_PVOnSpecifiedDevice = 0x107;
    int CSTA_OP_InvalidForwadingDest = 0x108;
    int CSTA_OP_PVOnCalledDevice = 0x109;
    int CSTA_OP_PVOnCallingDevice = 0x10a;
    int CSTA_OP_InvalidCallID = 0x10b;
    int CSTA_OP_InvalidDeviceID = 0x10c;
    int CSTA_OP_InvalidConnectionID = 0x10d;
    int CSTA_OP_InvalidDestination = 0x10e;
    int CSTA_OP_InvalidFeature = 0x10f;
    int CSTA_OP_InvalidAllocationState = 0x110;
    int CSTA_OP_InvalidCrossRefID = 0x111;
    int CSTA_OP_InvalidObjectType = 0x112;
    int CSTA_OP_SecurityViolation = 0x113;
    int CSTA_OP_InvalidCorrelatorData = 0x114;
    int CSTA_OP_InvalidAccountCode = 0x115;
    int CSTA_OP_InvalidAuthorizationCode = 0x116;
    int CSTA_OP_RIWithCalllingDevice = 0x117;
    int CSTA_OP_RIWithCalledDevice = 0x118;
    int CSTA_OP_InvalidMessageID = 0x119;
    int CSTA_OP_MessageIDRequired = 0x11a;
    int CSTA_OP_MediaIncompatible = 0x11b;
    int CSTA_OP_FileNotFound = 0x11c;
    int CSTA_OP_NeedCallingNumber = 0x11d;
    int CSTA_OP_NeedOrigCalledNumber = 0x11e;
    int CSTA_OP_LineOutOfService = 0x11f;
    int CSTA_OP_AddressNotCompleted = 0x120;
    int CSTA_OP_InvalidAgentGroup = 0x121;

    int CSTA_OP_DeviceHasAgent = 0x122;
    int CSTA_OP_ExistSameAgent = 0x123;

    /**
     * This group runs from 0x301 to 0x30e with no gaps, 14 codes.
     */
    int CSTA_ST_GenericError = 0x301;
    int CSTA_ST_IncorrectObjectState = 0x302;
    int CSTA_ST_InvalidConnectionID = 0x303;
    int CSTA_ST_NoActiveCall = 0x304;
    int CSTA_ST_NoHeldCall = 0x305;
    int CSTA_ST_NoCallToClear = 0x306;
    int CSTA_ST_NoConnectionToClear = 0x307;
    int CSTA_ST_NoCallToAnswer = 0x308;
    int CSTA_ST_NoCallToComplete = 0x309;
    int CSTA_ST_NotAbleToPlay = 0x30a;
    int CSTA_ST_NotAbleToResume = 0x30b;
    int CSTA_ST_EndOfMessage = 0x30c;
    int CSTA_ST_BeginingOfMessage = 0x30d;
    int CSTA_ST_MessageSuspended = 0x30e;

    /**
     * This group runs from 0x401 to 0x408, eight codes.
     */
    int CSTA_SR_GenericError = 0x401;
    int CSTA_SR_ServiceBusy = 0x402;
    int CSTA_SR_ResourceBusy = 0x403;
    int CSTA_SR_ResourceOutOfService = 0x404;
    int CSTA_SR_NetworkBusy = 0x405;
    int CSTA_SR_NetworkOutOfService = 0x406;
    int CSTA_SR_OverallMonitorLimitExceeded = 0x407;
    int CSTA_SR_ConferenceMemberLimitExceeded = 0x408;

    /**
     * This group begins at Busy, 0x502; no constant here holds 0x501. It continues without gaps up
     * to UserBusy at 0x51c.
     */
    int CSTA_Cause_Busy = 0x502;
    int CSTA_Cause_CallCancelled = 0x503;
    int CSTA_Cause_CallForward = 0x504;
    int CSTA_Cause_CallFd_Immediate = 0x505;
    int CSTA_Cause_CallFd_Busy = 0x506;
    int CSTA_Cause_CallFd_NoAnswer = 0x507;
    int CSTA_Cause_CallNotAnswered = 0x508;
    int CSTA_Cause_CampOn = 0x509;
    int CSTA_Cause_DestNotObtainable = 0x50a;
    int CSTA_Cause_DoNotDisturb = 0x50b;
    int CSTA_Cause_IncompatibleDest = 0x50c;
    int CSTA_Cause_InvalidAccountCode = 0x50d;
    int CSTA_Cause_KeyOperation = 0x50e;
    int CSTA_Cause_Lockout = 0x50f;
    int CSTA_Cause_Maintenance = 0x510;
    int CSTA_Cause_NetworkCongestion = 0x511;
    int CSTA_Cause_NetworkNotObtainable = 0x512;
    int CSTA_Cause_NoAvalableAgent = 0x513;
    int CSTA_Cause_Overflow = 0x514;
    int CSTA_Cause_Override = 0x515;
    int CSTA_Cause_Recall = 0x516;
    int CSTA_Cause_Redirected = 0x517;
    int CSTA_Cause_RecorderTone = 0x518;
    int CSTA_Cause_ResourceNotAvaliable = 0x519;
    int CSTA_Cause_Transfer = 0x51a;
    int CSTA_Cause_TrunkBusy = 0x51b;
    int CSTA_Cause_UserBusy = 0x51c;

    //RTCS IRS Cause Def
    int CSTA_Cause_CallFail = 0x51d;

    //RTCS IRS Cause DEF
    int CSTA_Cause_CBK = 0x520;
    /**
     * This block runs from 0x520 to 0x52f, sixteen codes. No constant takes 0x51e or 0x51f, which
     * lie between it and CallFail at 0x51d.
     */
    int CSTA_Cause_CLF = 0x521;
    int CSTA_Cause_CCL = 0x522;
    int CSTA_Cause_CFL = 0x523;
    int CSTA_Cause_ACB = 0x524;
    int CSTA_Cause_ACC = 0x525;
    int CSTA_Cause_ADI = 0x526;
    int CSTA_Cause_CGC = 0x527;
    int CSTA_Cause_DPN = 0x528;
    int CSTA_Cause_LOS = 0x529;
    int CSTA_Cause_NNC = 0x52a;
    int CSTA_Cause_SEC = 0x52b;
    int CSTA_Cause_SSB = 0x52c;
    int CSTA_Cause_SST = 0x52d;
    int CSTA_Cause_EUM = 0x52e;
    int CSTA_Cause_UNN = 0x52f;

    //RTCS MIS Cause DEF
    int CSTA_Cause_STB = 0x530;
    /**
     * STB (0x530) and SLB (0x531) follow directly after UNN (0x52f), so one unbroken run goes from
     * 0x520 to 0x531, the highest result code here.
     */
    int CSTA_Cause_SLB = 0x531;
}
