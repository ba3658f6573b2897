/*
 * Declares public static final int result codes in three sets, plus one set of timer IDs. The OK
 * code of all three result sets is 0, so a bare 0 does not say which set produced it.
 */
package com.pelviza.rtcs;

/**
 * 错误码定义
 */
public interface IMsip {
	
	//负载均衡前向MSIP系统所返回的错误码定义
	//返回码
	//后端系统返回到前置系统
	public static final int MSIP_Error_OK = 0;
	/**
	 * MSIP_Error_FAIL shares the value 1 with MSIP_ISAP_PacketFormatError. So what a code means
	 * depends on which set the caller is reading.
	 */
	public static final int MSIP_Error_FAIL = 1;
	public static final int MSIP_Error_NOTLOGIN = 10;
	public static final int MSIP_Error_TIMEEXPIRED = 8;
	
	//定时器定义
	public static final int MSIP_Timer_ActiveTest = 100;
	/**
	 * Timer IDs 100 to 104 lie above every result code in this interface, whose highest is 65. So
	 * a timer ID and a result code never share a value.
	 */
	public static final int MSIP_Timer_HeatBeat = 101;
	public static final int MSIP_Timer_QueryRTCSQueue = 102;
	public static final int MSIP_Timer_QueryMSIPQueue = 103;
	public static final int MSIP_Timer_ReConnectISAP	= 104;
	
	/***************** 返回码定义 *****************/
	//ISAP 读写错误码定义
	public static final int MSIP_ISAP_OK 							= 0;	//代表处理成功
	public static final int MSIP_ISAP_PacketFormatError 	= 1;  //报文格式错	
	public static final int MSIP_ISAP_ServiceDataError 		= 2;  //报文和服务不吻合
	public static final int MSIP_ISAP_SystemBusy 					= 3;  //交易执行系统忙
	public static final int MSIP_ISAP_UserError 					= 4;	//用户错误
	public static final int MSIP_ISAP_SystemError 				= 5;	//系统故障
	public static final int MSIP_ISAP_PasswordError 			= 6;	//鉴权错误
	public static final int MSIP_ISAP_UnKownError 				= 20;	//其他类型错误
	
	//SAM错误码定义
	public static final int MSIP_SAM_OK 							= 0;	//代表处理成功
	/**
	 * SAM codes start at 21, just past the ISAP codes 0 to 6 and 20. The two sets therefore
	 * overlap only at 0.
	 */
	public static final int MSIP_SAM_AttributeLenError 		= 21;	//属性值长度错误
	public static final int MSIP_SAM_CommunicationError 	= 22;	//通信出错
	public static final int MSIP_SAM_LackAttribute 				= 23;	//缺少属性
	public static final int MSIP_SAM_AttributeNotFound 		= 36;	//属性不存在
	public static final int MSIP_SAM_AttributeDuplicate 	= 40;	//属性重复
	public static final int MSIP_SAM_PasswordValueError 	= 53;	//口令校验失败
	public static final int MSIP_SAM_PasswordLenError 		= 54;	//口令长度错误
	public static final int MSIP_SAM_DBServiceError 			= 55;	//数据库服务出错
	public static final int MSIP_SAM_SystemBusy 					= 56;	//数据库系统忙
	public static final int MSIP_SAM_DBOperateError 			= 57;	//数据库操作出错
	public static final int MSIP_SAM_DBTimeOut 						= 58;	//数据库操作超时
	public static final int MSIP_SAM_QueueOverFlow 				= 59;	//队列满
	public static final int MSIP_SAM_MaxThreadError 			= 60;	//达到最大进程或线程数
	public static final int MSIP_SAM_ConnectCRBTError 		= 65;	//连接CRBT失败
	/**************************************************/
}
