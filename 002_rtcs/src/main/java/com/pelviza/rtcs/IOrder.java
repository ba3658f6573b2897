/*
 * Declares the order interface's integer codes as constants: command codes with their response
 * codes, TLV tags that name message parameters, and numeric result codes. There are no methods and
 * no state. Classes that implement or reference the interface read the values as compile-time
 * constants. Commands, responses, tags and result codes each sit in their own number range, so no
 * value here belongs to two groups.
 */
package com.pelviza.rtcs;

/**
 * Every field in an interface is implicitly public, static and final. Each value here is a
 * compile-time constant, so javac copies the number into every class that reads it, and changing a
 * value means recompiling those classes as well.
 */
public interface IOrder {
	/**
	 * Command codes use the 0x308000 block with a low part that counts up by one per pair. The
	 * matching response adds 0x20000000 to the command code, e.g. 0x308000 + 0x20000000 =
	 * 0x20308000 for this first pair.
	 */
	public final static int CmdRTCS_IOrder_DataAccess = 0x308000;
	public final static int RespRTCS_IOrder_DataAccess = 0x20308000;

	public final static int CmdRTCS_IOrder_CheckUserInfo = 0x308001;
	public final static int RespRTCS_IOrder_CheckUserInfo = 0x20308001;

	public final static int CmdRTCS_IOrder_AccessPointSendOK = 0x308002;
	public final static int RespRTCS_IOrder_AccessPointSendOK = 0x20308002;

	public final static int CmdRTCS_IOrder_SendUserSMS = 0x308003;
	public final static int RespRTCS_IOrder_SendUserSMS = 0x20308003;

	public final static int CmdRTCS_IOrder_SendCountSMS = 0x308004;
	public final static int RespRTCS_IOrder_SendCountSMS = 0x20308004;

	public final static int CmdRTCS_IOrder_WriteBillDoc = 0x308005;
	public final static int RespRTCS_IOrder_WriteBillDoc = 0x20308005;

	public final static int CmdRTCS_IOrder_AccessCountOK = 0x308006;
	public final static int RespRTCS_IOrder_AccessCountOK = 0x20308006;

	public final static int CmdRTCS_IOrder_AccessCountFail = 0x308007;
	public final static int RespRTCS_IOrder_AccessCountFail = 0x20308007;

	public final static int CmdRTCS_IOrder_AccessPointSendFail = 0x308008;
	public final static int RespRTCS_IOrder_AccessPointSendFail = 0x20308008;

	public final static int CmdRTCS_IOrder_UserValidate = 0x308009;
	public final static int RespRTCS_IOrder_UserValidate = 0x20308009;

	/**
	 * The count is hexadecimal, so the code after 0x308009 is 0x30800a, and after 0x30800f it
	 * carries to 0x308010. Adding the response offset gives 0x2030800a and 0x20308010, so the
	 * offset is unaffected by the carry.
	 */
	public final static int CmdRTCS_IOrder_AccessMobileNum = 0x30800a;
	public final static int RespRTCS_IOrder_AccessMobileNum = 0x2030800a;

	public final static int CmdRTCS_IOrder_UserReg = 0x30800b;
	public final static int RespRTCS_IOrder_UserReg = 0x2030800b;

	public final static int CmdRTCS_IOrder_AccessUserInfo = 0x30800c;
	public final static int RespRTCS_IOrder_AccessUserInfo = 0x2030800c;

	public final static int CmdRTCS_IOrder_UserLogin = 0x30800d;
	public final static int RespRTCS_IOrder_UserLogin = 0x2030800d;

	public final static int CmdRTCS_IOrder_UserUnRegValidate = 0x30800e;
	public final static int RespRTCS_IOrder_UserUnRegValidate = 0x2030800e;

	public final static int CmdRTCS_IOrder_GetUnRegValidate = 0x30800f;
	public final static int RespRTCS_IOrder_GetUnRegValidate = 0x2030800f;

	public final static int CmdRTCS_IOrder_UserUnReg = 0x308010;
	public final static int RespRTCS_IOrder_UserUnReg = 0x20308010;

	public final static int CmdRTCS_IOrder_AccessUnRegInfo = 0x308011;
	public final static int RespRTCS_IOrder_AccessUnRegInfo = 0x20308011;

	public final static int CmdRTCS_IOrder_WebGetPwd = 0x308012;
	public final static int RespRTCS_IOrder_WebGetPwd = 0x20308012;

	public final static int CmdRTCS_IOrder_AccessUserPassword = 0x308013;
	public final static int RespRTCS_IOrder_AccessUserPassword = 0x20308013;

	public final static int CmdRTCS_IOrder_AccessNewPassword = 0x308014;
	public final static int RespRTCS_IOrder_AccessNewPassword = 0x20308014;

	public final static int CmdRTCS_IOrder_WebModifyPwd = 0x308015;
	public final static int RespRTCS_IOrder_WebModifyPwd = 0x20308015;

	public final static int CmdRTCS_IOrder_WebGetUserInfo = 0x308016;
	public final static int RespRTCS_IOrder_WebGetUserInfo = 0x20308016;

	public final static int CmdRTCS_IOrder_AccessInformation = 0x308017;
	public final static int RespRTCS_IOrder_AccessInformation = 0x20308017;

	public final static int CmdRTCS_IOrder_WebModifyUserInfo = 0x308018;
	public final static int RespRTCS_IOrder_WebModifyUserInfo = 0x20308018;

	public final static int CmdRTCS_IOrder_AccessNewInformation = 0x308019;
	public final static int RespRTCS_IOrder_AccessNewInformation = 0x20308019;

	public final static int CmdRTCS_IOrder_RequestOrder = 0x30801a;
	public final static int RespRTCS_IOrder_RequestOrder = 0x2030801a;

	public final static int CmdRTCS_IOrder_AccessOrderInfo = 0x30801b;
	public final static int RespRTCS_IOrder_AccessOrderInfo = 0x2030801b;

	public final static int CmdRTCS_IOrder_AccessOrder = 0x30801c;
	public final static int RespRTCS_IOrder_AccessOrder = 0x2030801c;

	public final static int CmdRTCS_IOrder_AccessOrderRecord = 0x30801d;
	public final static int RespRTCS_IOrder_AccessOrderRecord = 0x2030801d;

	public final static int CmdRTCS_IOrder_NotifyOrder = 0x30801e;
	public final static int RespRTCS_IOrder_NotifyOrder = 0x2030801e;

	public final static int CmdRTCS_IOrder_RequestEndOrder = 0x30801f;
	public final static int RespRTCS_IOrder_RequestEndOrder = 0x2030801f;

	public final static int CmdRTCS_IOrder_AccessEndOrderInfo = 0x308020;
	public final static int RespRTCS_IOrder_AccessEndOrderInfo = 0x20308020;

	public final static int CmdRTCS_IOrder_AccessEndOrder = 0x308021;
	public final static int RespRTCS_IOrder_AccessEndOrder = 0x20308021;

	public final static int CmdRTCS_IOrder_AccessEndAllOrder = 0x308022;
	public final static int RespRTCS_IOrder_AccessEndAllOrder = 0x20308022;

	public final static int CmdRTCS_IOrder_AccessEndOrderRecord = 0x308023;
	public final static int RespRTCS_IOrder_AccessEndOrderRecord = 0x20308023;

	public final static int CmdRTCS_IOrder_NotifyEndOrder = 0x308024;
	public final static int RespRTCS_IOrder_NotifyEndOrder = 0x20308024;

	public final static int CmdRTCS_IOrder_CheckSMS = 0x308025;
	public final static int RespRTCS_IOrder_CheckSMS = 0x20308025;

	public final static int CmdRTCS_IOrder_GetConfirmUser = 0x308026;
	public final static int RespRTCS_IOrder_GetConfirmUser = 0x20308026;

	public final static int CmdRTCS_IOrder_AccessConfirmUser = 0x308027;
	public final static int RespRTCS_IOrder_AccessConfirmUser = 0x20308027;

	public final static int CmdRTCS_IOrder_GetCountUser = 0x308028;
	public final static int RespRTCS_IOrder_GetCountUser = 0x20308028;

	public final static int CmdRTCS_IOrder_AccessCountUser = 0x308029;
	public final static int RespRTCS_IOrder_AccessCountUser = 0x20308029;

	public final static int CmdRTCS_IOrder_AccessCountUserFlag = 0x30802a;
	public final static int RespRTCS_IOrder_AccessCountUserF = 0x2030802a;

	/**
	 * Up to here the command codes run without a gap from 0x308000 to 0x30802d, one value per
	 * pair.
	 */
	public final static int CmdRTCS_IOrder_QuerySingleOrder = 0x30802b;
	public final static int RespRTCS_IOrder_QuerySingleOrder = 0x2030802b;

	public final static int CmdRTCS_IOrder_AccessSingleOrder = 0x30802c;
	public final static int RespRTCS_IOrder_AccessSingleOrder = 0x2030802c;

	public final static int CmdRTCS_IOrder_QueryOrderList = 0x30802d;
	public final static int RespRTCS_IOrder_QueryOrderList = 0x2030802d;

	/**
	 * The numbering jumps from 0x30802d to 0x308034, so 0x30802e through 0x308033 are not defined
	 * by this interface. The response for this pair again adds 0x20000000, giving 0x20308034.
	 */
	public final static int CmdRTCS_IOrder_SPQueryList = 0x308034;
	public final static int RespRTCS_IOrder_SPQueryList = 0x20308034;

	public final static int CmdRTCS_IOrder_QueryServiceInfo = 0x308035;
	public final static int RespRTCS_IOrder_QueryServiceInfo = 0x20308035;

	public final static int CmdRTCS_IOrder_WebQueryAllService = 0x308036;
	public final static int RespRTCS_IOrder_WebQueryAllService = 0x20308036;

	// CQuery
	public final static int CmdRTCS_IOrder_CheckRandomSessionKeyAlive = 0x308101;
	public final static int RespRTCS_IOrder_CheckRandomSessionKeyAlive = 0x20308102;

	// TLV
	public final static int RTCS_IOrder_ParamData = 0x610001;
	/**
	 * TLV tags use the 0x610000 block, counting up from 0x610001. Because they sit apart from the
	 * 0x308xxx command codes and the 0x2030xxxx response codes, a tag value never equals a message
	 * code defined here. ISMGW's tags use 0x650000 instead, so the two sets do not overlap.
	 */
	public final static int RTCS_IOrder_SPID = 0x610002;
	public final static int RTCS_IOrder_ServiceID = 0x610003;
	public final static int RTCS_IOrder_OperateID = 0x610004;
	public final static int RTCS_IOrder_CallingNumber = 0x610005;
	public final static int RTCS_IOrder_CalledNumber = 0x610006;
	public final static int RTCS_IOrder_FieldNum = 0x610007;
	public final static int RTCS_IOrder_Category = 0x610008;
	public final static int RTCS_IOrder_OPCode = 0x610009;
	public final static int RTCS_IOrder_DataAccessID = 0x61000a;
	public final static int RTCS_IOrder_FlowID = 0x61000b;
	public final static int RTCS_IOrder_Prefix = 0x61000c;
	public final static int RTCS_IOrder_SPName = 0x61000d;
	public final static int RTCS_IOrder_Param = 0x61000e;
	public final static int RTCS_IOrder_ServiceName = 0x61000f;
	public final static int RTCS_IOrder_FeeCode = 0x610010;
	public final static int RTCS_IOrder_SenderID = 0x610011;
	public final static int RTCS_IOrder_ReceiverID = 0x610012;
	public final static int RTCS_IOrder_BillFileNum = 0x610013;
	public final static int RTCS_IOrder_VSPPBeginTime = 0x610014;
	public final static int RTCS_IOrder_PhoneNum = 0x610015;
	public final static int RTCS_IOrder_ValidateStr = 0x610016;
	public final static int RTCS_IOrder_UserInfo = 0x610017;
	public final static int RTCS_IOrder_Password = 0x610018;
	public final static int RTCS_IOrder_NewPwd = 0x610019;
	public final static int RTCS_IOrder_OrderType = 0x61001a;
	public final static int RTCS_IOrder_OrderTime = 0x61001b;
	public final static int RTCS_IOrder_OrderFeeType = 0x61001c;
	public final static int RTCS_IOrder_OrderResult = 0x61001d;
	public final static int RTCS_IOrder_CurMonthFee = 0x61001e;
	public final static int RTCS_IOrder_NextMonthFee = 0x61001f;

	/**
	 * The blank lines only group the tags visually. Numbering carries straight on from 0x61001f to
	 * 0x610020, and the same holds at 0x610029 and 0x610034.
	 */
	public final static int RTCS_IOrder_CMPPCommandID = 0x610020;
	public final static int RTCS_IOrder_CMPPTime = 0x610021;
	public final static int RTCS_IOrder_CMPPSenderID = 0x610022;
	public final static int RTCS_IOrder_CMPPReceiverID = 0x610023;
	public final static int RTCS_IOrder_CMPPMessageContent = 0x610024;
	public final static int RTCS_IOrder_UserNum = 0x610025;
	public final static int RTCS_IOrder_ConfirmUserInfo = 0x610026;
	public final static int RTCS_IOrder_CountUserInfo = 0x610027;
	public final static int RTCS_IOrder_EndOrderInfo = 0x610028;

	public final static int RTCS_IOrder_ServicePhoneNum = 0x610029;
	public final static int RTCS_IOrder_PhoneProvince = 0x61002a;
	public final static int RTCS_IOrder_TryEndTime = 0x61002b;
	public final static int RTCS_IOrder_ServiceNo = 0x61002c;
	public final static int RTCS_IOrder_PhoneName = 0x61002d;
	public final static int RTCS_IOrder_EndOrderTime = 0x61002e;
	public final static int RTCS_IOrder_OrderStatus = 0x61002f;
	public final static int RTCS_IOrder_PhoneURL = 0x610030;
	public final static int RTCS_IOrder_FullMonthFee = 0x610031;
	public final static int RTCS_IOrder_ThirdMonthFee = 0x610032;
	public final static int RTCS_IOrder_HisunNumber = 0x610033;

	/**
	 * This run ends at 0x610037, so the next unused tag in the main sequence is 0x610038. The
	 * CQuery tag below is set apart at 0x610101, in its own low range alongside the 0x3081xx
	 * CQuery command.
	 */
	public final static int RTCS_IOrder_ServiceAbbr = 0x610034;
	public final static int RTCS_IOrder_ServiceInfo = 0x610035;
	public final static int RTCS_IOrder_OrderCode = 0x610036;
	public final static int RTCS_IOrder_EndOrderCode = 0x610037;

	// CQuery
	public final static int RTCS_IOrder_RandomSessionKey = 0x610101;

	// Error Code
	public final static int Order_Error_OK = 0x0;// OK
	/**
	 * Result codes fall into bands: 0x0 to 0xa (0 to 10), 0x2711 to 0x271c (10001 to 10012),
	 * 0x7544 to 0x7548 (30020 to 30024) and 0x9c41 to 0x9c42 (40001 to 40002). Every value in the
	 * table is distinct, so one int identifies one result.
	 */
	public final static int Order_Error_SystemError = 0x1; // 3CMOPRCSYSTEMERROR;
	public final static int Order_Error_PhoneNumError = 0x2; // 3CMOPRMNTYPEERROR;
	public final static int Order_Error_BlackList = 0x3; // 3CMOPRMNINBLACKLIST;
	public final static int Order_Error_ServiceIDError = 0x4;// 3CMOPRSERVICEID_ERROR;
	public final static int Order_Error_OrderExist = 0x5; // 3CMOPRSERVICE_EXIST;
	public final static int Order_Error_OrderNone = 0x6;// 3CMOPRSERVICENOTEXIST;
	public final static int Order_Error_InTryDate = 0x7; // 3CMOPRSERVICE_TRY;
	public final static int Order_Error_EndOrderUsed = 0x8; // 3CMOPRENDTOKENERROR;
	public final static int Order_Error_SPNoOrderList = 0x9; // 3CMOPRSP_NOORDERLIST;
	public final static int Order_Error_SPNoServiceID = 0xa; // 3CMOPRSP_NOSERVICE_ID;
	/**
	 * 0x2711 is decimal 10001, and this band counts up to 0x2716 (10006). It then resumes at
	 * 0x271b (10011), so 0x2717 to 0x271a (10007 to 10010) are not defined here.
	 */
	public final static int Order_Error_NotMatchService = 0x2711; // 3CNOTMATCHSERVICE;
	public final static int Order_Error_NotMatchValidate = 0x2712; // 3CNOTMATCHVALIDATE;
	public final static int Order_Error_PasswordError = 0x2713; // 3CPASSWORDERROR;
	public final static int Order_Error_GetPasswordError = 0x2714; // 3CGETPASSWORDERROR;
	public final static int Order_Error_UserInforError = 0x2715; // 3CNOTMATCHVALIDATE;
	public final static int Order_Error_SPIDError = 0x2716;// 3CMOPRSPIDERROR
	public final static int Order_Error_WebUserNoExist = 0x271b; // 3CWEBUSERNOEXIST;
	public final static int Order_Error_WebUserExist = 0x271c; // 3CWEBUSEREXIST;
	/**
	 * 0x7544 is 30000 + 20 = 30020. The band runs without a gap to 0x7548 = 30024.
	 */
	public final static int Order_Error_CallingNumberError = 0x7544; // 3GMOPRCNOERROR;
	public final static int Order_Error_CalledNumberError = 0x7545; // 3GMOPRMNOERROR;
	public final static int Order_Error_SPIDNotMatchParam = 0x7546; // 3GMOPRSPIDNOTMATCHPARAM;
	public final static int Order_Error_FlowIDNotExist = 0x7547; // 3GMOPRFLOWIDNOTEXIST;
	public final static int Order_Error_RecordExist = 0x7548; // 3GMOPRRECORDISEXIST;
	/**
	 * 0x9c41 is 40000 + 1 = 40001, and 0x9c42 follows as 40002.
	 */
	public final static int Order_Error_RandomSessionKeyAlive = 0x9c41; // 3GMOPRRANDOMSESSIONKEYALIVE;
	public final static int Order_Error_RandomSessionKeyUnalive = 0x9c42; // 3GMOPRRANDOMSESSIONKEYUNALIVE;

}
