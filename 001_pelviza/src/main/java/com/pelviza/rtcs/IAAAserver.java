/*
 * Defines the integer codes for one server interface as compile-time constants. These are paired
 * command and response identifiers, event identifiers, parameter keys and result codes. Interface
 * fields are implicitly public, static and final, so any class can read them as IAAAserver.Name,
 * and an implementing class can use the bare names. Commands, responses and events are kept apart
 * by fixed numeric offsets, while parameter keys and result codes each form their own unbroken
 * run. Nothing here sends or checks a message; the values only matter to code that builds or reads
 * messages with them.
 */
package com.pelviza.rtcs;

public interface IAAAserver {
	/**
	 * Each response code equals its command code plus 536870912 (2 to the 29th), for example
	 * 1998848 plus 536870912 gives 538869760 for BillBegin. The thirteen commands run
	 * consecutively from 1998848 to 1998860, so keeping the same gap and sequence for a new pair
	 * keeps it in line with the existing ones.
	 */
	final int CmdRTCS_IAAAServer_BillBegin = 1998848;
	final int RespRTCS_IAAAServer_BillBegin = 538869760;
	final int CmdRTCS_IAAAServer_BillEnd = 1998849;
	final int RespRTCS_IAAAServer_BillEnd = 538869761;
	final int CmdRTCS_IAAAServer_UrgentBillEnd = 1998850;
	final int RespRTCS_IAAAServer_UrgentBillEnd = 538869762;
	final int CmdRTCS_IAAAServer_BillEndAndBegin = 1998851;
	final int RespRTCS_IAAAServer_BillEndAndBegin = 538869763;
	final int CmdRTCS_IAAAServer_ServAuthen = 1998852;
	final int RespRTCS_IAAAServer_ServAuthen = 538869764;
	final int CmdRTCS_IAAAServer_AccountAuthen = 1998853;
	final int RespRTCS_IAAAServer_AccountAuthen = 538869765;
	final int CmdRTCS_IAAAServer_Authority = 1998854;
	final int RespRTCS_IAAAServer_Authority = 538869766;
	final int CmdRTCS_IAAAServer_ModifyPassword = 1998855;
	final int RespRTCS_IAAAServer_ModifyPassword = 538869767;
	final int CmdRTCS_IAAAServer_RefreshRate = 1998856;
	final int RespRTCS_IAAAServer_RefreshRate = 538869768;
	final int CmdRTCS_IAAAServer_CurrentTime = 1998857;
	final int RespRTCS_IAAAServer_CurrentTime = 538869769;
	final int CmdRTCS_IAAAServer_Console = 1998858;
	final int RespRTCS_IAAAServer_Console = 538869770;
	final int CmdRTCS_IAAAServer_WanderTeleBill = 1998859;
	final int RespRTCS_IAAAServer_WanderTeleBill = 538869771;
	final int CmdRTCS_IAAAServer_AAACenterActive = 1998860;
	final int RespRTCS_IAAAServer_AAACenterActive = 538869772;

	/**
	 * Event codes sit 1073741824 (2 to the 30th) above the command codes, so BillPing is 1998848
	 * plus 1073741824. The twelve events run consecutively through ModuleActivate at 1075740683
	 * and have no response partners in this file.
	 */
	final int EvtRTCS_IAAAServer_BillPing = 1075740672;
	final int EvtRTCS_IAAAServer_UrgentBillPing = 1075740673;
	final int EvtRTCS_IAAAServer_CancelLock = 1075740674;
	final int EvtRTCS_IAAAServer_SwitchPrimitiveRecord = 1075740675;
	final int EvtRTCS_IAAAServer_BusyLeadingRecord = 1075740676;
	final int EvtRTCS_IAAAServer_EntireBill = 1075740677;
	final int EvtRTCS_IAAAServer_Stop = 1075740678;
	final int EvtRTCS_IAAAServer_ReStart = 1075740679;
	final int EvtRTCS_IAAAServer_ShutDown = 1075740680;
	final int EvtRTCS_IAAAServer_WorkerFire = 1075740681;
	final int EvtRTCS_IAAAServer_TimeOut = 1075740682;
	final int EvtRTCS_IAAAServer_ModuleActivate = 1075740683;

	/**
	 * Parameter keys start at 3997696, exactly twice the first command code, and rise by one per
	 * key with no gaps through CloctifaryFlag. A key's position in the run therefore gives its
	 * value: StartTime is the twentieth key, 3997696 plus 19, which is 3997715.
	 */
	final int RTCS_IAAAServer_BillingRefID = 3997696;
	final int RTCS_IAAAServer_ConnectionID = 3997697;
	final int RTCS_IAAAServer_OrgCaller = 3997698;
	final int RTCS_IAAAServer_Caller = 3997699;
	final int RTCS_IAAAServer_Called = 3997700;
	final int RTCS_IAAAServer_ServiceType = 3997701;
	final int RTCS_IAAAServer_ServiceItemNumber = 3997702;
	final int RTCS_IAAAServer_UserAccount = 3997703;
	final int RTCS_IAAAServer_UserAccountKind = 3997704;
	final int RTCS_IAAAServer_BillingType = 3997705;
	final int RTCS_IAAAServer_UserAccountOverdraft = 3997706;
	final int RTCS_IAAAServer_UserAccountMonthLimit = 3997707;
	final int RTCS_IAAAServer_CalTimeFlag = 3997708;
	final int RTCS_IAAAServer_Operator = 3997709;
	final int RTCS_IAAAServer_Calltime = 3997710;
	final int RTCS_IAAAServer_UserAccountProperty = 3997711;
	final int RTCS_IAAAServer_UserAccountBalance = 3997712;
	final int RTCS_IAAAServer_DiscountType = 3997713;
	final int RTCS_IAAAServer_BillSerialNumber = 3997714;

	/**
	 * Blank lines split the keys into groups, but the numbering carries straight on across them.
	 * Inserting a key in the middle of the run would shift every later value by one.
	 */
	final int RTCS_IAAAServer_StartTime = 3997715;
	final int RTCS_IAAAServer_FareKind = 3997716;

	final int RTCS_IAAAServer_UsableTime = 3997717;
	final int RTCS_IAAAServer_AdditionalInfo = 3997718;

	final int RTCS_IAAAServer_CallerDevice = 3997719;
	final int RTCS_IAAAServer_CalledDevice = 3997720;
	final int RTCS_IAAAServer_OtherDevice = 3997721;
	final int RTCS_IAAAServer_NextOrgCallerNumber = 3997722;
	final int RTCS_IAAAServer_NextCallerNumber = 3997723;
	final int RTCS_IAAAServer_NextCalledNumber = 3997724;
	final int RTCS_IAAAServer_NextServiceType = 3997725;
	final int RTCS_IAAAServer_NextServiceItemNumber = 3997726;
	final int RTCS_IAAAServer_NextBillSerialNumber = 3997727;
	final int RTCS_IAAAServer_OrgCalled = 3997728;
	final int RTCS_IAAAServer_AccountTelephone = 3997729;
	final int RTCS_IAAAServer_CurrentTime = 3997730;
	final int RTCS_IAAAServer_ConcurrentLimit = 3997731;

	final int RTCS_IAAAServer_FlowType = 3997732;
	final int RTCS_IAAAServer_Param1 = 3997733;
	final int RTCS_IAAAServer_Param2 = 3997734;
	final int RTCS_IAAAServer_Param3 = 3997735;
	final int RTCS_IAAAServer_Param4 = 3997736;
	final int RTCS_IAAAServer_Param5 = 3997737;
	final int RTCS_IAAAServer_Param6 = 3997738;
	final int RTCS_IAAAServer_Language = 3997739;
	final int RTCS_IAAAServer_ServiceSubType = 3997740;
	final int RTCS_IAAAServer_ServiceSubTypeArray = 3997741;
	final int RTCS_IAAAServer_Password = 3997742;
	final int RTCS_IAAAServer_AreaLimit = 3997743;

	final int RTCS_IAAAServer_RecoType = 3997744;
	final int RTCS_IAAAServer_PartRecoID = 3997745;
	final int RTCS_IAAAServer_SequenceID = 3997746;
	final int RTCS_IAAAServer_CallerAddr = 3997747;
	final int RTCS_IAAAServer_CallerID = 3997748;
	final int RTCS_IAAAServer_CalledAddr = 3997749;
	final int RTCS_IAAAServer_CalledID = 3997750;
	final int RTCS_IAAAServer_AnswerTime = 3997751;
	final int RTCS_IAAAServer_CallType = 3997752;
	final int RTCS_IAAAServer_CallEndTime = 3997753;
	final int RTCS_IAAAServer_CallEndReason = 3997754;
	final int RTCS_IAAAServer_ServiceTime = 3997755;
	final int RTCS_IAAAServer_CallerType = 3997756;
	final int RTCS_IAAAServer_RecoValid = 3997757;
	final int RTCS_IAAAServer_ClockVaryFlag = 3997758;
	final int RTCS_IAAAServer_ChargeFlag = 3997759;
	final int RTCS_IAAAServer_TryCallFlag = 3997760;
	final int RTCS_IAAAServer_InSpanGroup = 3997761;
	final int RTCS_IAAAServer_OutSpanGroup = 3997762;
	final int RTCS_IAAAServer_SupplyService = 3997763;
	final int RTCS_IAAAServer_PayerType = 3997764;
	final int RTCS_IAAAServer_ConnNoAddr = 3997765;
	final int RTCS_IAAAServer_ConnID = 3997766;
	final int RTCS_IAAAServer_TimerType = 3997767;
	final int RTCS_IAAAServer_ServiceFare = 3997768;
	final int RTCS_IAAAServer_InfoFare = 3997769;
	final int RTCS_IAAAServer_AddedFare = 3997770;
	final int RTCS_IAAAServer_BaseFare = 3997771;
	final int RTCS_IAAAServer_Reserved = 3997772;
	final int RTCS_IAAAServer_RefreshTable = 3997773;
	final int RTCS_IAAAServer_StationNo = 3997774;
	final int RTCS_IAAAServer_ErrorMessage = 3997775;
	final int RTCS_IAAAServer_CallResult = 3997776;
	final int RTCS_IAAAServer_GlobalCalFlag = 3997777;
	final int RTCS_IAAAServer_LocalInfoOwner = 3997778;
	final int RTCS_IAAAServer_RemoteInfoOwner = 3997779;
	final int RTCS_IAAAServer_BillNormalFlag = 3997780;
	final int RTCS_IAAAServer_MachineID = 3997781;
	final int RTCS_IAAAServer_InfoCode0 = 3997782;
	final int RTCS_IAAAServer_InfoCode1 = 3997783;
	final int RTCS_IAAAServer_InfoCode2 = 3997784;
	final int RTCS_IAAAServer_InfoTypeName = 3997785;
	final int RTCS_IAAAServer_InfoQueryCount = 3997786;
	final int RTCS_IAAAServer_RateType = 3997787;

	final int RTCS_IAAAServer_ExtendActionID = 3997788;
	final int RTCS_IAAAServer_ExtendActionParam = 3997789;

	final int RTCS_IAAAServer_AccountType = 3997790;

	final int RTCS_IAAAServer_Password2 = 3997791;
	final int RTCS_IAAAServer_CalledLength = 3997792;
	final int RTCS_IAAAServer_AreaFlag = 3997793;
	final int RTCS_IAAAServer_ExtendActionResultString = 3997794;
	final int RTCS_IAAAServer_ExtendActionResultInt = 3997795;
	/**
	 * These result and input names are parameter keys like the rest, not command codes.
	 * CommandCode at 3997802 is a key value and does not equal any Cmd constant above.
	 */
	final int RTCS_IAAAServer_ResultStatus = 3997796;
	final int RTCS_IAAAServer_ResultString = 3997797;
	final int RTCS_IAAAServer_InputInt1 = 3997798;
	final int RTCS_IAAAServer_InputInt2 = 3997799;
	final int RTCS_IAAAServer_InputString1 = 3997800;
	final int RTCS_IAAAServer_InputString2 = 3997801;
	final int RTCS_IAAAServer_CommandCode = 3997802;
	/**
	 * CloctifaryFlag at 3997803 is the last key, making 108 keys from 3997696, so the next unused
	 * value after the run is 3997804.
	 */
	final int RTCS_IAAAServer_CloctifaryFlag = 3997803;

	/**
	 * Result codes start at 0, the only value named OK, and run without gaps to 24 for Other, so a
	 * value above 24 matches no name here. IAAServer gives the numbers 0 to 4 different names, so
	 * a bare number does not say which meaning applies.
	 */
	final int RTCS_Error_AAAServer_OK = 0;
	final int RTCS_Error_AAAServer_Key = 1;
	final int RTCS_Error_AAAServer_MemNotEnough = 2;
	final int RTCS_Error_AAAServer_DataBase = 3;
	final int RTCS_Error_AAAServer_Timer = 4;

	final int RTCS_Error_AAAServer_CalledLimit = 5;
	final int RTCS_Error_AAAServer_CallNotExist = 6;
	final int RTCS_Error_AAAServer_CallerInBlack = 7;
	final int RTCS_Error_AAAServer_CallerInRed = 8;
	final int RTCS_Error_AAAServer_BillingRefID = 9;
	final int RTCS_Error_AAAServer_BillSerialNumberNotExist = 10;

	final int RTCS_Error_AAAServer_BalanceNotEnough = 11;

	final int RTCS_Error_AAAServer_ServiceNotRegister = 12;
	final int RTCS_Error_AAAServer_ServicePause = 13;
	final int RTCS_Error_AAAServer_ServiceNotExist = 14;
	final int RTCS_Error_AAAServer_ServiceCancel = 15;
	final int RTCS_Error_AAAServer_ServiceNotVerified = 16;

	final int RTCS_Error_AAAServer_UserAccount = 17;
	final int RTCS_Error_AAAServer_AccountUsed = 18;
	final int RTCS_Error_AAAServer_AccountExpired = 19;
	final int RTCS_Error_AAAServer_AccountNotInit = 20;
	final int RTCS_Error_AAAServer_AccountPause = 21;
	final int RTCS_Error_AAAServer_AccountCancel = 22;

	final int RTCS_Error_AAAServer_Wandering = 23;
	final int RTCS_Error_AAAServer_Other = 24;
}
