/*
 * Defines int codes for driver messages, laid out like the call-control table in this package.
 * Commands start at 0x1f8001, and each response is its command plus 0x20000000. Events start at
 * 0x401f8001 and field keys at 0x3f0001. There is no state or behavior; the values are
 * compile-time constants copied into the code that uses them.
 */
package com.pelviza.rtcs;

/*
 *通用驱动消息类型定义
 */
public interface DriverMsg {

    //普通消息定义
    int CmdRTCS_DRIVER_AddRemoteTimeSlot = 0x1f8001;
    /**
     * Response = command + 0x20000000, for example 0x1f8001 + 0x20000000 = 0x201f8001. All eight
     * pairs keep this relation.
     */
    int RespRTCS_DRIVER_AddRemoteTimeSlot = 0x201f8001;

    int CmdRTCS_DRIVER_DelRemoteTimeSlot = 0x1f8002;
    int RespRTCS_DRIVER_DelRemoteTimeSlot = 0x201f8002;

    int CmdRTCS_DRIVER_ConnectRemoteTimeSlot = 0x1f8003;
    int RespRTCS_DRIVER_ConnectRemoteTimeSlot = 0x201f8003;

    int CmdRTCS_DRIVER_DisConnectRemoteTimeSlot = 0x1f8004;
    int RespRTCS_DRIVER_DisConnectRemoteTimeSlot = 0x201f8004;

    int CmdRTCS_DRIVER_ConnectTimeSlot = 0x1f8005;
    int RespRTCS_DRIVER_ConnectTimeSlot = 0x201f8005;

    int CmdRTCS_DRIVER_DisConnectTimeSlot = 0x1f8006;
    int RespRTCS_DRIVER_DisConnecTimeSlot = 0x201f8006;

    int CmdRTCS_DRIVER_LoadFlow = 0x1f8007;
    int RespRTCS_DRIVER_LoadFlow = 0x201f8007;

    int CmdRTCS_DRIVER_LoadConfigData = 0x1f8008;
    int RespRTCS_DRIVER_LoadConfigData = 0x201f8008;

    //事件消息定义
    int EvtRTCS_DRIVER_DlgEvent = 0x401f8001;
    /**
     * Events set 0x40000000 over the 0x1f8xxx base, so DlgEvent (0x401f8001) shares its low bits
     * with the AddRemoteTimeSlot command (0x1f8001). Only the top bits tell them apart.
     */
    int EvtRTCS_DRIVER_Return = 0x401f8002;
    int EvtRTCS_DRIVER_Success = 0x401f8003;
    int EvtRTCS_DRIVER_Fail = 0x401f8004;
    int EvtRTCS_DRIVER_Start = 0x401f8005;
    /**
     * No constant here takes 0x401f8006, 0x401f8009, 0x401f800a, 0x401f8012 or 0x401f8013.
     */
    int EvtRTCS_DRIVER_Compledted = 0x401f8007;
    int EvtRTCS_DRIVER_NeedMoreDigits = 0x401f8008;
    int EvtRTCS_DRIVER_VoxEvent = 0x401f800b;
    int EvtRTCS_DRIVER_FaxEvent = 0x401f800c;
    int EvtRTCS_DRIVER_MsiEvent = 0x401f800d;
    int EvtRTCS_DRIVER_DlgEvent_Ring = 0x401f800e;
    int EvtRTCS_DRIVER_DlgEvent_Answer = 0x401f800f;
    int EvtRTCS_DRIVER_DlgEvent_DialFail = 0x401f8010;
    int EvtRTCS_DRIVER_DlgEvent_SetHook = 0x401f8011;
    int EvtRTCS_DRIVER_SnapShot = 0x401f8014;
    int EvtRTCS_DRIVER_StopFlow = 0x401f8015;
    int EvtRTCS_DRIVER_ClientOnLine = 0x401f8016;

    /**
     * A second run of events starts here and continues without gaps to 0x401f806f, 31 codes in
     * all. Ring (0x401f806d) and DlgEvent_Ring (0x401f800e) are different values.
     */
    int EvtRTCS_DRIVER_ToneOn = 0x401f8051;
    int EvtRTCS_DRIVER_ToneOff = 0x401f8052;
    int EvtRTCS_DRIVER_Error = 0x401f8053;
    int EvtRTCS_DRIVER_DigDone = 0x401f8054;
    int EvtRTCS_DRIVER_AONBON = 0x401f8055;
    int EvtRTCS_DRIVER_AOFFBON = 0x401f8056;
    int EvtRTCS_DRIVER_AOFFBOFF = 0x401f8057;
    int EvtRTCS_DRIVER_AONBOFF = 0x401f8058;
    int EvtRTCS_DRIVER_NoVox = 0x401f8059;
    int EvtRTCS_DRIVER_DataError = 0x401f805a;
    int EvtRTCS_DRIVER_ClearCallCmplt = 0x401f805b;
    int EvtRTCS_DRIVER_OnHookCmplt = 0x401f805c;
    int EvtRTCS_DRIVER_ATERMCmplt = 0x401f805d;
    int EvtRTCS_DRIVER_WAITKBD = 0x401f805e;
    int EvtRTCS_DRIVER_Reset = 0x401f805f;
    int EvtRTCS_DRIVER_AlertingCmplt = 0x401f8060;
    int EvtRTCS_DRIVER_AnswerCmplt = 0x401f8061;
    int EvtRTCS_DRIVER_DtiBrdErr = 0x401f8062;
    int EvtRTCS_DRIVER_Occupy = 0x401f8063;
    int EvtRTCS_DRIVER_Alerting = 0x401f8064;
    int EvtRTCS_DRIVER_Accept = 0x401f8065;
    int EvtRTCS_DRIVER_Answered = 0x401f8066;
    int EvtRTCS_DRIVER_ClearCall = 0x401f8067;
    int EvtRTCS_DRIVER_Deliver = 0x401f8068;
    int EvtRTCS_DRIVER_RecvCmplt = 0x401f8069;
    int EvtRTCS_DRIVER_RejectCall = 0x401f806a;
    int EvtRTCS_DRIVER_WaitCallInfo = 0x401f806b;
    int EvtRTCS_DRIVER_StatCmplt = 0x401f806c;
    int EvtRTCS_DRIVER_Ring = 0x401f806d;
    int EvtRTCS_DRIVER_ISDNEvent = 0x401f806e;
    int EvtRTCS_DRIVER_UnexpectedEvent = 0x401f806f;

    /**
     * Driver keys use the 0x3f0001 range, separate from the 0x330001 call-control keys, so the two
     * key sets share no value.
     */
    int DRIVER_KEY_TimeSlot = 0x3f0001;
    int DRIVER_KEY_DeviceID = 0x3f0002;
    int DRIVER_KEY_ConnectBack = 0x3f0003;
    int DRIVER_KEY_DeviceHandle = 0x3f0004;
}
