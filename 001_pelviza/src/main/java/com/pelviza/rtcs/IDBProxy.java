/*
 * Database proxy codes: result codes where 0 means success and 1 to 11 mark failure kinds, four
 * commands each paired with a response, and parameter type ids in the 0x003E range. The browse
 * positions use Integer.MIN_VALUE and Integer.MAX_VALUE for first and last and -1, 0 and 1 for
 * previous, current and next.
 */
package com.pelviza.rtcs;

public interface IDBProxy
{
	//错误代码
	final int RTCS_Error_IDBP_OK = 0;
	/**
	 * Result codes after OK are consecutive from 1 to 11, so success is a test against 0.
	 */
	final int RTCS_Error_IDBP_Fail = 1 ;
	final int RTCS_Error_IDBP_KeyFail = 2;
	final int RTCS_Error_IDBP_SQLFail = 3;
	//无数据
	final int RTCS_Error_IDBP_NoRecord = 4;
	//数据访问 ID 不存在
	final int RTCS_Error_IDBP_DataAccessIDNotExist = 5;
	//获取数据访问模板失败
	final int RTCS_Error_IDBP_GetDataAccessTempleFail = 6;
	//未找到，已定位第一条
	final int RTCS_Error_IDBP_NotFoundButFirst = 7;
	//未找到，已定位最后一条
	final int RTCS_Error_IDBP_NotFoundButLast = 8;
	//没有记录
	final int RTCS_Error_IDBP_NotRecorder = 9;
	//查找失败
	final int RTCS_Error_IDBP_FoundFail = 10;
	//参数值数量错误
	final int RTCS_Error_IDBP_ParamValuesCount = 11;
	  //请求更新：

	  //登录命令	[GOR][DataAccessID][ParamValues]--RTCSDATAPACKET
	  final int  CmdRTCS_IDBP_OpenSession =   0x001F0000 ;
	  /**
	   * Responses set bit 0x20000000, so this value is 0x201F0000; the four commands take low
	   * values 0 to 3 in the 0x001F upper half.
	   */
	  final int RespRTCS_IDBP_OpenSession = (0x2000 << 16) | CmdRTCS_IDBP_OpenSession;
	  //数据访问
	  final int  CmdRTCS_IDBP_DataAccess =  0x001F0001 ;
	  final int RespRTCS_IDBP_DataAccess = (0x2000 << 16) | CmdRTCS_IDBP_DataAccess;
	  //浏览
	  final int  CmdRTCS_IDBP_DataBrowse =   0x001F0002 ;
	  final int RespRTCS_IDBP_DataBrowse = (0x2000 << 16) | CmdRTCS_IDBP_DataBrowse;
	  //登出命令	[Session Token]--RTCSDATAPACKET
	  final int  CmdRTCS_IDBP_CloseSession =  0x001F0003 ;
	  final int RespRTCS_IDBP_CloseSession = (0x2000 << 16) | CmdRTCS_IDBP_CloseSession;
	  
	  //响应更新：
	  //无

	  //事件更新:
	  //无

	  //参数类型：

	  //数据访问id	Integer
	  final int RTCS_IDBP_DataAccessID = 0x003E0000;
	  //参数数据列表
	  final int RTCS_IDBP_ParamData = 0x003E0001;
	  //浏览位置
	  final int RTCS_IDBP_BrowseOffset = 0x003E0002;
	  //SQL方式
	  final int RTCS_IDBP_SQLtext = 0x003E0003;

		//浏览定位

		//第一条
		final int RTCS_IDBP_Browse_First  = Integer.MIN_VALUE;

		//最后一条
		final int RTCS_IDBP_Browse_Last  = Integer.MAX_VALUE;

		//当前位置
		final int RTCS_IDBP_Browse_Now  =  0;

		//上一条
		final int RTCS_IDBP_Browse_Previous  = -1;

		//下一条
		final int RTCS_IDBP_Browse_Next  = 1;
}
