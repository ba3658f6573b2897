/*
 * Defines the command, response, event and parameter codes for a second message set, plus three
 * queue-type values. Commands, responses and events all share the second byte 0x1D and low words
 * from 0x8001, and differ only in the top byte. Parameter ids sit in a 0x003Bxxxx block. Constants
 * with the ICDMIRM prefix take the next free numbers in the same ranges, so they cannot collide
 * with the ICDMConfig ones.
 */
package com.pelviza.rtcs;

public interface ICDMConfig
{
	/**
	 * Low words restart at 0x8001 as in ICCSConfig, so AddContactQueue (0x001D8001) and
	 * ICCSConfig's CreateDomain (0x001A8001) differ only in the second byte. A dispatcher must
	 * compare the whole int, not the low word.
	 */
	public static final int CmdRTCS_ICDMConfig_AddContactQueue = 0x001D8001;	
	public static final int RespRTCS_ICDMConfig_AddContactQueue = 0x201D8001;   
	public static final int CmdRTCS_ICDMConfig_ReleaseContactQueue = 0x001D8002;	
	public static final int RespRTCS_ICDMConfig_ReleaseContactQueue = 0x201D8002;   
	public static final int CmdRTCS_ICDMConfig_AddClientBySkillQueue = 0x001D8003;	
	public static final int RespRTCS_ICDMConfig_AddClientBySkillQueue = 0x201D8003;   
	public static final int CmdRTCS_ICDMConfig_ReleaseClientBySkillQueue = 0x001D8004;	
	public static final int RespRTCS_ICDMConfig_ReleaseClientBySkillQueue = 0x201D8004;   
	public static final int CmdRTCS_ICDMConfig_AddClientByGroupQueue = 0x001D8005;	
	public static final int RespRTCS_ICDMConfig_AddClientByGroupQueue = 0x201D8005;   
	public static final int CmdRTCS_ICDMConfig_ReleaseClientByGroupQueue = 0x001D8006;	
	public static final int RespRTCS_ICDMConfig_ReleaseClientByGroupQueue = 0x201D8006;   
	public static final int CmdRTCS_ICDMConfig_AddClientByDomainQueue = 0x001D8007;	
	public static final int RespRTCS_ICDMConfig_AddClientByDomainQueue = 0x201D8007;   
	public static final int CmdRTCS_ICDMConfig_ReleaseClientByDomainQueue = 0x001D8008;	
	public static final int RespRTCS_ICDMConfig_ReleaseClientByDomainQueue = 0x201D8008;   
	/**
	 * This AddClientToQueue is 0x001D8009, not ICCSConfig's 0x001A8015, even though the names end
	 * the same way.
	 */
	public static final int CmdRTCS_ICDMConfig_AddClientToQueue = 0x001D8009;	
	public static final int RespRTCS_ICDMConfig_AddClientToQueue = 0x201D8009;   
	public static final int CmdRTCS_ICDMConfig_DeleteClientFromQueue = 0x001D800A;	
	public static final int RespRTCS_ICDMConfig_DeleteClientFromQueue = 0x201D800A;   
	public static final int CmdRTCS_ICDMConfig_AddContactClient = 0x001D800B;	
	public static final int RespRTCS_ICDMConfig_AddContactClient = 0x201D800B;   
	public static final int CmdRTCS_ICDMConfig_DeleteContactClient = 0x001D800C;	
	public static final int RespRTCS_ICDMConfig_DeleteContactClient = 0x201D800C;   
	public static final int CmdRTCS_ICDMConfig_AddBlockClient = 0x001D800D;	
	public static final int RespRTCS_ICDMConfig_AddBlockClient = 0x201D800D;   
	public static final int CmdRTCS_ICDMConfig_DeleteBlockClient = 0x001D800E;	
	public static final int RespRTCS_ICDMConfig_DeleteBlockClient = 0x201D800E;   
	/**
	 * Domain add and delete here (0x800F, 0x8010) are separate codes from ICCSConfig's domain
	 * commands in the 0x001A range.
	 */
	public static final int CmdRTCS_ICDMConfig_AddDomain = 0x001D800F;	
	public static final int RespRTCS_ICDMConfig_AddDomain = 0x201D800F;   
	public static final int CmdRTCS_ICDMConfig_DeleteDomain = 0x001D8010;	
	public static final int RespRTCS_ICDMConfig_DeleteDomain = 0x201D8010;   
	
	// for IRM
	public static final int CmdRTCS_ICDMIRM_PutContactToReRouteQueue = 0x001D8011;
	/**
	 * The ICDMIRM pair keeps the same response rule, 0x001D8011 | 0x20000000 = 0x201D8011, and
	 * continues the command numbering where the config commands end at 0x8010.
	 */
	public static final int RespRTCS_ICDMIRM_PutContactToReRouteQueue = 0x201D8011;
	public static final int CmdRTCS_ICDMIRM_ChangeContactStatus = 0x001D8012;
	public static final int RespRTCS_ICDMIRM_ChangeContactStatus = 0x201D8012;
	
	
	/////// Event ///////////////////////////////////////////////////////////////////////////////////////////////////////
	public static final int EvtRTCS_ICDMConfig_ClientNoAnswer = 0x401D8007; 
	/**
	 * Events carry 0x40 in the top byte, set apart from commands (0x00) and responses (0x20), and
	 * are numbered from 0x401D8001. A new event takes 0x401D8008.
	 */
	public static final int EvtRTCS_ICDMConfig_ClientIdle = 0x401D8001; 
	public static final int EvtRTCS_ICDMConfig_ReRouteEnable = 0x401D8002; 
	public static final int EvtRTCS_ICDMConfig_ModifyContactQueue = 0x401D8003; 
	public static final int EvtRTCS_ICDMConfig_LashupDeviceIdle = 0x401D8004; /////// 离座代话务台进入空闲 
	public static final int EvtRTCS_ICDMConfig_ClientAfterWorking = 0x401D8005; /////// 坐席进入话后整理
	public static final int EvtRTCS_ICDMConfig_ClientConnected = 0x401D8006; //坐席通话状态监测  CDM-> 适配器
	
		
	/**
	 * Parameter ids run from 0x003B0001 to 0x003B0018 with no gaps. QueueID is 0x003B0001 here but
	 * 0x00350036 in ICCSConfig.
	 */
	public static final int RTCS_ICDMConfig_QueueID = 0x003B0001;
	public static final int RTCS_ICDMConfig_ContactClientID = 0x003B0002;
	public static final int RTCS_ICDMConfig_QueueType = 0x003B0003;
	public static final int RTCS_ICDMConfig_SkillGroupID = 0x003B0004;
	public static final int RTCS_ICDMConfig_ClientGroupID = 0x003B0005;
	public static final int RTCS_ICDMConfig_DomainID = 0x003B0006;
	public static final int RTCS_ICDMConfig_Prefix = 0x003B0007;
	public static final int RTCS_ICDMConfig_ServiceProviderQueueID = 0x003B0008;
	public static final int RTCS_ICDMConfig_DomainType = 0x003B0009;
	public static final int RTCS_ICDMConfig_DomainName = 0x003B000A;
	public static final int RTCS_ICDMConfig_ServiceProviderID = 0x003B000B;
	public static final int RTCS_ICDMConfig_ContactChannelID = 0x003B000C;
	public static final int RTCS_ICDMConfig_MaxLength = 0x003B000D;
	public static final int RTCS_ICDMConfig_MaxTime = 0x003B000E;
	public static final int RTCS_ICDMConfig_RepeatNumber = 0x003B000F;
	public static final int RTCS_ICDMConfig_Interval = 0x003B0010;
	public static final int RTCS_ICDMConfig_WindowSize = 0x003B0011; 
	public static final int RTCS_ICDMConfig_RouteTime = 0x003B0012;
	public static final int RTCS_ICDMConfig_DeviceID = 0x003B0013;
	/**
	 * RTCS_ICDMIRM_DomainID (0x003B0014) and RTCS_ICDMConfig_DomainID (0x003B0006) are two
	 * distinct ids whose names end the same way. A message tagged with one will not match a check
	 * for the other.
	 */
	public static final int RTCS_ICDMIRM_DomainID = 0x003B0014;
	public static final int RTCS_ICDMIRM_ContactServiceID = 0x003B0015;
	public static final int RTCS_ICDMIRM_ContactID = 0x003B0016;
	public static final int RTCS_ICDMIRM_Priority = 0x003B0017;
	public static final int RTCS_ICDMIRM_InQueueing = 0x003B0018;

	/**
	 * The queue types are plain integers 1 to 3, not tagged codes like the rest of this interface.
	 * Every command, event and parameter id here has a nonzero upper word, so none of them can
	 * equal a queue type.
	 */
	public static final int QueueType_Domain = 0x00000001;
	public static final int QueueType_Skill = 0x00000002;
	public static final int QueueType_Group = 0x00000003;
}
