/*
 * Declares command and response codes, parameter keys and result codes for a second service
 * interface as integer constants. Its command, response and parameter values reuse the same
 * numbers as IAAAserver, starting at 1998848, 538869760 and 3997696. A value on its own therefore
 * cannot tell the two interfaces apart; only the constant's interface does.
 */
package com.pelviza.rtcs;

public interface IAAServer {
	//Functions Start  功能函数信息 ****************************************************************
	final static int CmdRTCS_IAAS_ServiceAuthentication = 1998848;
	/**
	 * Each response is its command plus 536870912, so ServiceEnd 1998852 gives 538869764.
	 */
	final static int RespRTCS_IAAS_ServiceAuthentication = 538869760;
	final static int CmdRTCS_IAAS_UserObjAuthentication = 1998849;
	final static int RespRTCS_IAAS_UserObjAuthentication = 538869761;
	final static int CmdRTCS_IAAS_UserObjServiceAuthentication = 1998850;
	final static int RespRTCS_IAAS_UserObjServiceAuthentication = 538869762;
	final static int CmdRTCS_IAAS_ServiceBegin = 1998851;
	final static int RespRTCS_IAAS_ServiceBegin = 538869763;
	final static int CmdRTCS_IAAS_ServiceEnd = 1998852;
	final static int RespRTCS_IAAS_ServiceEnd = 538869764;
	// Params Start *************************************************************
	final static int RTCS_IAAS_ServiceID = 3997696;
	/**
	 * The 26 keys run by one from 3997696 to 3997721. The key RTCS_IAAS_ServiceBegin at 3997709 is
	 * distinct from the command CmdRTCS_IAAS_ServiceBegin at 1998851.
	 */
	final static int RTCS_IAAS_ServiceDescription = 3997697;
	final static int RTCS_IAAS_ServiceState = 3997698;
	final static int RTCS_IAAS_UTAE_ID = 3997699;
	final static int RTCS_IAAS_FAE_ID = 3997700;
	final static int RTCS_IAAS_RealTimeAccount = 3997701;
	final static int RTCS_IAAS_ChargeImmediately = 3997702;
	final static int RTCS_IAAS_UserObjID = 3997703;
	final static int RTCS_IAAS_UserObjType = 3997704;
	final static int RTCS_IAAS_UserObjPassword = 3997705;
	final static int RTCS_IAAS_UserObjSingleInstance = 3997706;
	final static int RTCS_IAAS_UserObjState = 3997707;
	final static int RTCS_IAAS_UserObjBalance = 3997708;
	final static int RTCS_IAAS_ServiceBegin = 3997709;
	final static int RTCS_IAAS_RelationSingleInstance = 3997710;
	final static int RTCS_IAAS_RelationState = 3997711;
	final static int RTCS_IAAS_UsableTime = 3997712;
	final static int RTCS_IAAS_ServiceTime = 3997713;
	final static int RTCS_IAAS_Caller = 3997714;
	final static int RTCS_IAAS_Called = 3997715;
	final static int RTCS_IAAS_OrigCaller = 3997716;
	final static int RTCS_IAAS_OrigCalled = 3997717;
	final static int RTCS_IAAS_RelativeUserObjIDs = 3997718;
	final static int RTCS_IAAS_RelativeUserObjTypes = 3997719;
	final static int RTCS_IAAS_ServiceObjID = 3997720;
	final static int RTCS_IAAS_ServiceObjType = 3997721;
	// 错误码 RTCS_ERROR Start  ******************************************************************************
	final static int RTCS_Error_AAS_OK = 0;
	/**
	 * Code 1 means ServiceNotExist here but Key in IAAAserver.
	 */
	final static int RTCS_Error_AAS_ServiceNotExist = 1;
	final static int RTCS_Error_AAS_UserObjNotExist = 2;
	final static int RTCS_Error_AAS_PasswordError = 3;
	final static int RTCS_Error_AAS_RelationNotExist = 4;

}
