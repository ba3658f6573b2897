/*
 * Declares, as implicitly static final ints, one command and response ID pair, twenty-one
 * parameter IDs and several groups of result codes. Each group of result codes occupies its own
 * decimal range, so one int can hold any code and its range shows its group. These are
 * compile-time constants, so Java copies their values into the classes that use them, and changing
 * a value means recompiling those classes too.
 */
package com.pelviza.rtcs;

public interface IDsmp
{
	int CmdRTCS_IDsmp_NotifySyncOrderRelation 		= (0x310000);
	/**
	 * The response ID is the command ID plus 0x20000000: 0x310000 + 0x20000000 = 0x20310000.
	 */
	int RespRTCS_IDsmp_AccessSyncOrderRelation 		= (0x20310000);
	
	//通用接口参数定义
	int RTCS_IDsmp_MsgType 							= (0x620001);
	/**
	 * Parameter IDs run without gaps from MsgType at 0x620001 to hRet at 0x620015. The next unused
	 * value in the run is 0x620016.
	 */
	int RTCS_IDsmp_TransactionID 					= (0x620002);
	int RTCS_IDsmp_Version 							= (0x620003);
	int RTCS_IDsmp_SendDeviceType 					= (0x620004);
	int RTCS_IDsmp_SendDeviceID 					= (0x620005);
	int RTCS_IDsmp_DestDeviceType 					= (0x620006);
	int RTCS_IDsmp_DestDeviceID 					= (0x620007);
	int RTCS_IDsmp_FeeUserIDType 					= (0x620008);
	int RTCS_IDsmp_FeeMSISDN 						= (0x620009);
	int RTCS_IDsmp_FeePseudoCode 					= (0x62000A);
	int RTCS_IDsmp_DestUserIDType 					= (0x62000B);
	int RTCS_IDsmp_DestMSISDN 						= (0x62000C);
	int RTCS_IDsmp_DestPseudoCode 					= (0x62000D);
	int RTCS_IDsmp_LinkID 							= (0x62000E);
	int RTCS_IDsmp_ActionID 						= (0x62000F);
	int RTCS_IDsmp_ActionReasonID 					= (0x620010);
	int RTCS_IDsmp_SPID 							= (0x620011);
	int RTCS_IDsmp_SPServiceID 						= (0x620012);
	int RTCS_IDsmp_AccessMode 						= (0x620013);
	int RTCS_IDsmp_FeatureStr 						= (0x620014);
	int RTCS_IDsmp_hRet 							= (0x620015);
	
	//对内返回错误码定义
	int Dsmp_Error_OK 								= 0;
	/**
	 * These two values are below every other code in this interface, whose lowest is 100. So a
	 * result of 0 or 1 cannot be mistaken for a detailed code.
	 */
	int Dsmp_Error_FAIL 							= 1;
	
	//内部错误码定义
	int Dsmp_Error_PhoneNumNoExist 					= 100;
	/**
	 * Internal codes run without gaps from 100 to 138, grouped by subject. The groups are phone
	 * number and user state, then operation and service, then SP, then order, then billing and
	 * charging, and last synchronisation and lookup.
	 */
	int Dsmp_Error_PhoneNumError 					= 101;
	int Dsmp_Error_UserShutDown 					= 102;
	int Dsmp_Error_UserArrearage 					= 103;
	int Dsmp_Error_UserNoAuthority 					= 104;
	
	int Dsmp_Error_OperationIDError 				= 105;
	int Dsmp_Error_ServiceIDError 					= 106;
	int Dsmp_Error_OperationNoExist 				= 107;
	int Dsmp_Error_OperationPause 					= 108;
	int Dsmp_Error_ServiceTypeNoExist 				= 109;
	int Dsmp_Error_ServiceNotOpen 					= 110;
	int Dsmp_Error_OperationNotOpen 				= 111;
	
	int Dsmp_Error_SPIDError 						= 112;
	int Dsmp_Error_SPNoExist 						= 113;
	int Dsmp_Error_SPPause 							= 114;
	
	int Dsmp_Error_UserOrderNone 					= 115;
	int Dsmp_Error_UserOrderPause 					= 116;
	int Dsmp_Error_UserCannotUse 					= 117;
	int Dsmp_Error_UserOrderExist 					= 118;
	int Dsmp_Error_UserOperationCannotCancel 		= 119;
	
	int Dsmp_Error_BillFormatError 					= 120;
	int Dsmp_Error_OperationTypeNoExist 			= 121;
	int Dsmp_Error_ReceiveError 					= 122;
	int Dsmp_Error_ChargeNegative 					= 123;
	int Dsmp_Error_ChargeFormatError 				= 124;
	int Dsmp_Error_ChargeOverFlow 					= 125;
	int Dsmp_Error_NotShenZhouXingUser 				= 126;
	int Dsmp_Error_CashNotEnough 					= 127;
	int Dsmp_Error_FillFail 						= 128;
	
	int Dsmp_Error_MonternetUser 					= 129;
	int Dsmp_Error_BossNoUserInfo 					= 130;
	int Dsmp_Error_SyncBossDataError 				= 131;
	int Dsmp_Error_InfoNoExist 						= 132;
	int Dsmp_Error_SyncUserError 					= 133;
	int Dsmp_Error_SyncSPError 						= 134;
	int Dsmp_Error_SyncOperationError 				= 135;
	int Dsmp_Error_PasswordError 					= 136;
	int Dsmp_Error_PseudoCodeError 					= 137;
	int Dsmp_Error_UserInfoNoExist 					= 138;
	
	//群服务设置错误码
	int Dsmp_Error_GroupOtherServiceOrderExist 		= 150;
	/**
	 * Group-service codes use 150 to 152, and the trial-end code below uses 160. That leaves 139
	 * to 149 and 153 to 159 unassigned in this interface.
	 */
	int Dsmp_Error_GroupMainServiceOrderNoExist 	= 151;
	int Dsmp_Error_GroupNoExist 					= 152;
	
	//时钟服务特殊返回码
	int Dsmp_Error_TryDateEnd 						= 160;
	
	//Dsmp系统与SCP通讯的错误码
	int DsmpToScp_Error_OK 							= 200;
	/**
	 * Codes for the SCP link are 200 and then 205 to 209. The values 201 to 204 are not assigned
	 * here.
	 */
	int DsmpToScp_Error_RegisterOK 					= 205;
	int DsmpToScp_Error_RegisterFail 				= 206;
	int DsmpToScp_Error_UnRegisterOK 				= 207;
	int DsmpToScp_Error_UnRegisterFail 				= 208;
	int DsmpToScp_Error_TempBillNoExist 			= 209;	
	//Dsmp系统之间同步用的错误码定义
	int DsmpToDsmp_Error_SyncUserBaseInfoFail 		= 2000;
	/**
	 * Codes between DSMP systems run from 2000 to 2004, one for each kind of synchronisation that
	 * failed.
	 */
	int DsmpToDsmp_Error_SyncUserServiceDataFail 	= 2001;
	int DsmpToDsmp_Error_SyncOrderRelationFail 		= 2002;
	int DsmpToDsmp_Error_SyncAllSPFail 				= 2003;
	int DsmpToDsmp_Error_SyncAllOperationFail 		= 2004;
	
	/*********DSMP与SP之间的错误码**************/
	int DsmpToSP_Error_MsgTypeError 						= 4000;				//MsgType错误
	/**
	 * Codes sent to an SP run from 4000 to 4017. Codes 4000 to 4006 flag one bad request field
	 * each. Codes 4007 to 4017 report how a sync open, close, pause or activation met the SP's
	 * order state.
	 */
	int DsmpToSP_Error_ActionIDError 						= 4001;				//ActionID错误	
	int DsmpToSP_Error_ActionReasonIDError 					= 4002;				//ActionReasonID错误
	int DsmpToSP_Error_SPIDError 							= 4003;				//SPID错误
	int DsmpToSP_Error_ServiceIDError 						= 4004;				//ServiceID错误
	int DsmpToSP_Error_PseudoCodeError 						= 4005;				//PseudoCode错误
	int DsmpToSP_Error_AccessModeError 						= 4006;				//AccessMode错误
	int DsmpToSP_Error_SyncOpenButSPOrderAlive 				= 4007;		//收到同步开通信息，但SP的订单是生效的
	int DsmpToSP_Error_SyncOpenAndSPOrderNoExistButFail 	= 4008; //收到同步开通信息并且SP的订单不存在，但开通订单失败;
	int DsmpToSP_Error_SyncOpenButSPOrderPause 				= 4009;				//收到同步开通信息，但SP的订单是暂停的
	int DsmpToSP_Error_SyncCloseAndSPOrderExistButFail 		= 4010;  	//收到同步关闭信息，并且SP订单是存在的，但退订失败
	int DsmpToSP_Error_SyncCloseButSPOrderNoExist 			= 4011;			//收到同步关闭信息，但是SP订单是不存在的
	int DsmpToSP_Error_SyncPauseAndSPOrderExistButFail 		= 4012;  	//收到同步暂停信息，并且SP订单是存在的，但暂停订单失败
	int DsmpToSP_Error_SyncPauseButSPOrderNoExist 			= 4013;			//收到同步暂停信息，但SP订单不存在
	int DsmpToSP_Error_SyncPauseButSPOrderPause 			=	4014;			//收到同步暂停信息，但是SP订单已处于暂停状态 
	int DsmpToSP_Error_SyncActivationButSPOrderAlive 		= 4015;		//收到同步激活信息，但SP订单处于生效状态	
	int DsmpToSP_Error_SyncActivationButSPOrderNoExist 		= 4016;		//收到同步激活信息，但SP订单不存在
	int DsmpToSP_Error_SyncActivationAndSPOrderExistButFail = 4017; //收到同步激活信息，并且SP订单存在，但信息激活订单失败 
	/********************************************/
}
