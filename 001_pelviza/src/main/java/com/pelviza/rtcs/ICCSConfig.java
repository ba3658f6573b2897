/*
 * Defines the int codes for one message set: each operation has a command code and a response
 * code, and each field a message can carry has a parameter id. All members are compile-time
 * constants, so a class that implements this interface can use them unqualified. Callers have the
 * values inlined when they compile, so a changed value reaches a caller only after that caller is
 * recompiled. A command and its response share the low three bytes and differ only in the top
 * byte: 0x00 marks the command and 0x20 the response. Parameter ids sit in a separate 0x0035xxxx
 * block, and nothing here ties a command to the parameters it carries.
 */
package com.pelviza.rtcs;

public interface ICCSConfig
{
	/**
	 * Each response code is its command code with bit 0x20000000 set, for example 0x001A8001 |
	 * 0x20000000 = 0x201A8001. Either code can be got from the other by setting or clearing that
	 * bit, and a new pair must keep this relation.
	 */
	public static final int CmdRTCS_ICCSConfig_CreateDomain = 0x001A8001; 
	public static final int RespRTCS_ICCSConfig_CreateDomain = 0x201A8001;   
	/**
	 * Commands are told apart by their low word, which runs from 0x8001 to 0x8033 with no gaps or
	 * repeats. An Add or Create usually takes one number and its Release or Delete counterpart
	 * takes the next.
	 */
	public static final int CmdRTCS_ICCSConfig_ReleaseDomain = 0x001A8002; 
	public static final int RespRTCS_ICCSConfig_ReleaseDomain = 0x201A8002;  
	public static final int CmdRTCS_ICCSConfig_AddClientMachine = 0x001A8003; 
	public static final int RespRTCS_ICCSConfig_AddClientMachine = 0x201A8003; 
	public static final int CmdRTCS_ICCSConfig_ReleaseClientMachine = 0x001A8004; 
	public static final int RespRTCS_ICCSConfig_ReleaseClientMachine = 0x201A8004; 
	public static final int CmdRTCS_ICCSConfig_AddContactClient = 0x001A8005; 
	public static final int RespRTCS_ICCSConfig_AddContactClient = 0x201A8005; 
	public static final int CmdRTCS_ICCSConfig_ReleaseContactClient = 0x001A8006;   
	public static final int RespRTCS_ICCSConfig_ReleaseContactClient = 0x201A8006;  
	public static final int CmdRTCS_ICCSConfig_AddContactProvider = 0x001A8007; 
	public static final int RespRTCS_ICCSConfig_AddContactProvider = 0x201A8007; 
	public static final int CmdRTCS_ICCSConfig_ReleaseContactProvider = 0x001A8008;   
	public static final int RespRTCS_ICCSConfig_ReleaseContactProvider = 0x201A8008;  
	public static final int CmdRTCS_ICCSConfig_AddSkillRecord = 0x001A8009; 
	public static final int RespRTCS_ICCSConfig_AddSkillRecord = 0x201A8009;  
	public static final int CmdRTCS_ICCSConfig_ReleaseSkillRecord = 0x001A800A; 
	public static final int RespRTCS_ICCSConfig_ReleaseSkillRecord = 0x201A800A;   
	/**
	 * The group membership operations, add at 0x800B and release at 0x800C, follow the same
	 * add-then-release pairing as the entity operations above them.
	 */
	public static final int CmdRTCS_ICCSConfig_AddClientToGroup = 0x001A800B; 
	public static final int RespRTCS_ICCSConfig_AddClientToGroup = 0x201A800B;   
	public static final int CmdRTCS_ICCSConfig_ReleaseClientFromGroup = 0x001A800C; 
	public static final int RespRTCS_ICCSConfig_ReleaseClientFromGroup = 0x201A800C;   
	public static final int CmdRTCS_ICCSConfig_CreateContactGroup = 0x001A800D; 
	public static final int RespRTCS_ICCSConfig_CreateContactGroup = 0x201A800D;   
	public static final int CmdRTCS_ICCSConfig_ReleaseContactGroup = 0x001A800E; 
	public static final int RespRTCS_ICCSConfig_ReleaseContactGroup = 0x201A800E;   
	public static final int CmdRTCS_ICCSConfig_CreateSkillGroup = 0x001A800F; 
	public static final int RespRTCS_ICCSConfig_CreateSkillGroup = 0x201A800F;   
	public static final int CmdRTCS_ICCSConfig_ReleaseSkillGroup = 0x001A8010; 
	public static final int RespRTCS_ICCSConfig_ReleaseSkillGroup = 0x201A8010;   
	public static final int CmdRTCS_ICCSConfig_CreateContactService = 0x001A8011; 
	public static final int RespRTCS_ICCSConfig_CreateContactService = 0x201A8011;  
	public static final int CmdRTCS_ICCSConfig_ReleaseContactService = 0x001A8012; 
	public static final int RespRTCS_ICCSConfig_ReleaseContactService = 0x201A8012;   
	public static final int CmdRTCS_ICCSConfig_AddGroupToService = 0x001A8013; 
	public static final int RespRTCS_ICCSConfig_AddGroupToService = 0x201A8013; 
	public static final int CmdRTCS_ICCSConfig_ReleaseGroupFromService = 0x001A8014; 
	public static final int RespRTCS_ICCSConfig_ReleaseGroupFromService = 0x201A8014;   
	/**
	 * AddClientToQueue here is 0x001A8015, while ICDMConfig's constant with the same suffix is
	 * 0x001D8009. Code that handles both message sets must pick the constant from the right
	 * interface, because the suffixes alone do not identify a message.
	 */
	public static final int CmdRTCS_ICCSConfig_AddClientToQueue = 0x001A8015; 
	public static final int RespRTCS_ICCSConfig_AddClientToQueue = 0x201A8015;   
	public static final int CmdRTCS_ICCSConfig_DeleteClientFromQueue = 0x001A8016; 
	public static final int RespRTCS_ICCSConfig_DeleteClientFromQueue = 0x201A8016; 
	public static final int CmdRTCS_ICCSConfig_AddIRFlow = 0x001A8017; 
	public static final int RespRTCS_ICCSConfig_AddIRFlow = 0x201A8017; 
	public static final int CmdRTCS_ICCSConfig_DeleteIRFlow = 0x001A8018; 
	public static final int RespRTCS_ICCSConfig_DeleteIRFlow = 0x201A8018; 
	public static final int CmdRTCS_ICCSConfig_AddIRFlowToService = 0x001A8019; 
	public static final int RespRTCS_ICCSConfig_AddIRFlowToService = 0x201A8019; 
	public static final int CmdRTCS_ICCSConfig_ReleaseIRFlowFromService = 0x001A801A; 
	public static final int RespRTCS_ICCSConfig_ReleaseIRFlowFromService = 0x201A801A; 
	/**
	 * Modify commands are not placed next to their Add or Release pairs: ModifyDomain is 0x801B
	 * while CreateDomain is 0x8001. Code must look an operation up by its constant, never by an
	 * offset from a related command.
	 */
	public static final int CmdRTCS_ICCSConfig_ModifyDomain = 0x001A801B; 
	public static final int RespRTCS_ICCSConfig_ModifyDomain = 0x201A801B; 
	public static final int CmdRTCS_ICCSConfig_ModifyContactProvider = 0x001A801C;  
	public static final int RespRTCS_ICCSConfig_ModifyContactProvider = 0x201A801C; 
	public static final int CmdRTCS_ICCSConfig_ModifyIRFlow = 0x001A801D;  
	public static final int RespRTCS_ICCSConfig_ModifyIRFlow = 0x201A801D; 
	public static final int CmdRTCS_ICCSConfig_AddSkillgroupLevelscore = 0x001A801E; 
	public static final int RespRTCS_ICCSConfig_AddSkillgroupLevelscore = 0x201A801E; 
	public static final int CmdRTCS_ICCSConfig_ReleaseSkillgroupLevelscore = 0x001A801F; 
	public static final int RespRTCS_ICCSConfig_ReleaseSkillgroupLevelscore = 0x201A801F; 
	public static final int CmdRTCS_ICCSConfig_ModifySkillGroup = 0x001A8020;  
	public static final int RespRTCS_ICCSConfig_ModifySkillGroup = 0x201A8020; 
	public static final int CmdRTCS_ICCSConfig_ModifyContactGroup = 0x001A8021;  
	public static final int RespRTCS_ICCSConfig_ModifyContactGroup = 0x201A8021; 
	public static final int CmdRTCS_ICCSConfig_ModifyClientMachine = 0x001A8022;  
	public static final int RespRTCS_ICCSConfig_ModifyClientMachine = 0x201A8022; 
	public static final int CmdRTCS_ICCSConfig_AddContactChannel = 0x001A8023; 
	public static final int RespRTCS_ICCSConfig_AddContactChannel = 0x201A8023; 
	public static final int CmdRTCS_ICCSConfig_ReleaseContactChannel = 0x001A8024; 
	public static final int RespRTCS_ICCSConfig_ReleaseContactChannel = 0x201A8024; 
	public static final int CmdRTCS_ICCSConfig_AddTelephoneChannel = 0x001A8025; 
	public static final int RespRTCS_ICCSConfig_AddTelephoneChannel = 0x201A8025; 
	public static final int CmdRTCS_ICCSConfig_ReleaseTelephoneChannel = 0x001A8026; 
	public static final int RespRTCS_ICCSConfig_ReleaseTelephoneChannel = 0x201A8026;    	
	public static final int CmdRTCS_ICCSConfig_ModifyContactClient = 0x001A8027; 
	public static final int RespRTCS_ICCSConfig_ModifyContactClient = 0x201A8027; 	
	public static final int CmdRTCS_ICCSConfig_ModifyContactService = 0x001A8028;
	public static final int RespRTCS_ICCSConfig_ModifyContactService = 0x201A8028; 
	public static final int CmdRTCS_ICCSConfig_AddDBPStationNo = 0x001A8029; 
	public static final int RespRTCS_ICCSConfig_AddDBPStationNo = 0x201A8029; 
	public static final int CmdRTCS_ICCSConfig_ReleaseDBPStationNo = 0x001A802A; 
	public static final int RespRTCS_ICCSConfig_ReleaseDBPStationNo = 0x201A802A; 
	public static final int CmdRTCS_ICCSConfig_ModifyDBPStationNo = 0x001A802B; 
	public static final int RespRTCS_ICCSConfig_ModifyDBPStationNo = 0x201A802B; 
	/**
	 * The lashup device operations use 0x802C to 0x8032, and this is the only block here with
	 * Modify placed between Add and Release, so the add-then-release spacing of the earlier
	 * entries does not hold in it.
	 */
	public static final int CmdRTCS_ICCSConfig_AddLashupDevice = 0x001A802C; 
	public static final int RespRTCS_ICCSConfig_AddLashupDevice = 0x201A802C; 
	public static final int CmdRTCS_ICCSConfig_ModifyLashupDevice = 0x001A802D; 
	public static final int RespRTCS_ICCSConfig_ModifyLashupDevice = 0x201A802D; 
	public static final int CmdRTCS_ICCSConfig_ReleaseLashupDevice = 0x001A802E; 
	public static final int RespRTCS_ICCSConfig_ReleaseLashupDevice = 0x201A802E; 
	public static final int CmdRTCS_ICCSConfig_AddLashupDeviceToGroup = 0x001A802F; 
	public static final int RespRTCS_ICCSConfig_AddLashupDeviceToGroup = 0x201A802F; 
	public static final int CmdRTCS_ICCSConfig_ReleaseLashupDeviceToGroup = 0x001A8030; 
	public static final int RespRTCS_ICCSConfig_ReleaseLashupDeviceToGroup = 0x201A8030; 
	/**
	 * Enable at 0x8031 and Disable at 0x8032 form a pair laid out like the Add/Release pairs, each
	 * with a response carrying the 0x20 top byte.
	 */
	public static final int CmdRTCS_ICCSConfig_EnableLashupDevice = 0x001A8031; 
	public static final int RespRTCS_ICCSConfig_EnableLashupDevice = 0x201A8031; 
	public static final int CmdRTCS_ICCSConfig_DisableLashupDevice = 0x001A8032; 
	public static final int RespRTCS_ICCSConfig_DisableLashupDevice = 0x201A8032; 
	/**
	 * ModifyContactClientData (0x8033) has its own code, separate from ModifyContactClient
	 * (0x8027), and is the highest command here. A new command would take 0x001A8034, with its
	 * response at 0x201A8034.
	 */
	public static final int CmdRTCS_ICCSConfig_ModifyContactClientData = 0x001A8033;
	public static final int RespRTCS_ICCSConfig_ModifyContactClientData = 0x201A8033;
	
	/**
	 * Parameter ids have the upper word 0x0035 and a lower word counting up from 0x0001. Their
	 * upper word differs from that of every command (0x001A) and response (0x201A) above, so a
	 * parameter id can never equal a message code. The ids are specific to this interface:
	 * ICDMConfig's field with the DomainID suffix is 0x003B0006, not 0x00350001.
	 */
	public static final int RTCS_ICCSConfig_DomainID = 0x00350001; 
	public static final int RTCS_ICCSConfig_DomainName = 0x00350002; 
	public static final int RTCS_ICCSConfig_DomainType = 0x00350003; 
	public static final int RTCS_ICCSConfig_Description = 0x00350004; 
	public static final int RTCS_ICCSConfig_ClientMachineID = 0x00350005; 
	public static final int RTCS_ICCSConfig_ChannelID = 0x00350006; 
	public static final int RTCS_ICCSConfig_ChannelType = 0x00350007; 
	/**
	 * No constant takes 0x00350009: ChannelData is 0x00350008 and ClientName is 0x0035000A. A
	 * table or loop keyed by the low word would therefore meet a hole at 9.
	 */
	public static final int RTCS_ICCSConfig_ChannelData = 0x00350008; 
	public static final int RTCS_ICCSConfig_ClientName = 0x0035000A; 
	public static final int RTCS_ICCSConfig_ClientType = 0x0035000B; 
	public static final int RTCS_ICCSConfig_ClientGroupID = 0x0035000C; 
	public static final int RTCS_ICCSConfig_ClientGroupName = 0x0035000D; 
	public static final int RTCS_ICCSConfig_ServiceProviderID = 0x0035000E; 
	public static final int RTCS_ICCSConfig_ServiceProviderName = 0x0035000F; 
	public static final int RTCS_ICCSConfig_SkillGroupID = 0x00350010; 
	public static final int RTCS_ICCSConfig_SkillGroupName = 0x00350011; 
	/**
	 * SkillLevel, SkillScore, SkillLevelID and SkillLevelScore are four separate ids (0x12 to
	 * 0x15), so a field must use the one whose full name matches.
	 */
	public static final int RTCS_ICCSConfig_SkillLevel = 0x00350012; 
	public static final int RTCS_ICCSConfig_SkillScore = 0x00350013; 
	public static final int RTCS_ICCSConfig_SkillLevelID = 0x00350014; 
	public static final int RTCS_ICCSConfig_SkillLevelScore = 0x00350015; 
	public static final int RTCS_ICCSConfig_ContactServiceID = 0x00350016; 
	public static final int RTCS_ICCSConfig_ContactServiceType = 0x00350017; 
	public static final int RTCS_ICCSConfig_ContactClientID = 0x00350018; 
	public static final int RTCS_ICCSConfig_ContactType = 0x00350019; 
	/**
	 * IRScriptNo (0x1A) and IRScriptPriority (0x1F) are different ids from FlowID (0x21) and
	 * Priority (0x25), even though related commands use IRFlow names.
	 */
	public static final int RTCS_ICCSConfig_IRScriptNo = 0x0035001A; 
	public static final int RTCS_ICCSConfig_QueueType = 0x0035001B; 
	public static final int RTCS_ICCSConfig_DeviceID = 0x0035001C; 
	public static final int RTCS_ICCSConfig_PhoneNumber = 0x0035001D; 
	public static final int RTCS_ICCSConfig_GroupPriority = 0x0035001E; 
	public static final int RTCS_ICCSConfig_IRScriptPriority = 0x0035001F; 
	public static final int RTCS_ICCSConfig_IPAddress = 0x00350020; 
	public static final int RTCS_ICCSConfig_FlowID = 0x00350021; 
	public static final int RTCS_ICCSConfig_FlowName = 0x00350022; 
	public static final int RTCS_ICCSConfig_FileName = 0x00350023; 
	public static final int RTCS_ICCSConfig_Path = 0x00350024; 
	public static final int RTCS_ICCSConfig_Priority = 0x00350025; 
	public static final int RTCS_ICCSConfig_Monitor = 0x00350026; 
	public static final int RTCS_ICCSConfig_Supervisor = 0x00350027; 
	public static final int RTCS_ICCSConfig_Encrypt = 0x00350028; 
	/**
	 * The ids with a DB prefix (0x29 to 0x2C) are only tag numbers; this interface holds no values
	 * for them.
	 */
	public static final int RTCS_ICCSConfig_DBServer = 0x00350029; 
	public static final int RTCS_ICCSConfig_DBDataBase = 0x0035002A; 
	public static final int RTCS_ICCSConfig_DBUserName = 0x0035002B; 
	public static final int RTCS_ICCSConfig_DBPassword = 0x0035002C; 
	public static final int RTCS_ICCSConfig_ClientContactType = 0x0035002D; 
	public static final int RTCS_ICCSConfig_Purview = 0x0035002E; 
	public static final int RTCS_ICCSConfig_Password = 0x0035002F; 
	/**
	 * MaxLength through RouteTime (0x30 to 0x35) come in the same order as ICDMConfig's ids with
	 * the same suffixes (0x003B000D to 0x003B0012). The numbers differ, so each side of a message
	 * must use the id from its own interface.
	 */
	public static final int RTCS_ICCSConfig_MaxLength = 0x00350030; 
	public static final int RTCS_ICCSConfig_MaxTime = 0x00350031; 
	public static final int RTCS_ICCSConfig_RepeatNumber = 0x00350032; 
	public static final int RTCS_ICCSConfig_Interval = 0x00350033; 
	public static final int RTCS_ICCSConfig_WindowSize = 0x00350034; 
	public static final int RTCS_ICCSConfig_RouteTime = 0x00350035; 
	/**
	 * QueueID here is 0x00350036, while ICDMConfig's QueueID is 0x003B0001, so the two cannot
	 * stand in for each other.
	 */
	public static final int RTCS_ICCSConfig_QueueID = 0x00350036; 
	public static final int RTCS_ICCSConfig_Prefix = 0x00350037; 
	public static final int RTCS_ICCSConfig_MachineName = 0x00350038;
	public static final int RTCS_ICCSConfig_GOR = 0x00350039;
	/**
	 * DBPStationNo is a parameter id here (0x0035003A) and also the subject of the Add, Release
	 * and Modify commands at 0x001A8029 to 0x001A802B. These are distinct numbers in distinct
	 * blocks.
	 */
	public static final int RTCS_ICCSConfig_DBPStationNo = 0x0035003A;
	public static final int RTCS_ICCSConfig_TaskSkillValue = 0x0035003B;
	public static final int RTCS_ICCSConfig_TaskSkillPriority = 0x0035003C;
	/**
	 * RecordFlag at 0x0035003D is the highest parameter id in this interface, so a new field would
	 * come after it at 0x0035003E.
	 */
	public static final int RTCS_ICCSConfig_RecordFlag = 0x0035003D;

}
