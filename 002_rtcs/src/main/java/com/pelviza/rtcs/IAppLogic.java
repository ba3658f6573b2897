/*
 * Declares one command ID, its response (the command plus 0x20000000), and five parameter IDs from
 * 0x630011 to 0x630015 for the data-access exchange.
 */
package com.pelviza.rtcs;

/**
 * 本地配置数据库与CRMP接口的ID定义，用于RTCS与CRMP进行传输
 */
public interface IAppLogic
{
	int CmdRTCS_IAppLogic_DataAccess = (0x318010);
	int RespRTCS_IAppLogic_DataAccess = (0x20318010);

	int RTCS_IAppLogic_ParamData 			= (0x630011);
	int RTCS_IAppLogic_ServiceID 			= (0x630012);
	int RTCS_IAppLogic_DBAccessSQL 			= (0x630013);
	int RTCS_IAppLogic_FlowNo 				= (0x630014);
	int RTCS_IAppLogic_DBRetCompact 		= (0x630015);
}
