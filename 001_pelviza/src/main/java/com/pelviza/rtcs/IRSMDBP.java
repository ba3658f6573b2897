/*
 * Lists the int codes for one interface: fifteen Load command codes, a response code for each, and
 * the keys for the values those messages carry. Each response code is its command code plus
 * 536870912, so 2719745 + 536870912 = 539590657. The keys and message codes lie in separate
 * numeric ranges, so no key equals a command or response code. Like the other interfaces in this
 * package, these are compile-time constants that Java copies into every class reading them, so
 * those classes must be recompiled after a change.
 */
package com.pelviza.rtcs;

public interface IRSMDBP
{ 
	/**
	 * Command codes run without gaps from 2719745 to 2719759, which is 0x298001 to 0x29800F in
	 * hexadecimal. Unlike IMonitor's list, this block uses the hex digits A to F.
	 */
	public static final int CmdRTCS_IRSMDBP_LoadDomain = 2719745;		// IRSMDBP:Command:RTCS:LoadDomain
	public static final int RespRTCS_IRSMDBP_LoadDomain = 539590657;		// IRSMDBP:Response:RTCS:LoadDomain
    public static final int CmdRTCS_IRSMDBP_LoadContactClientGroup = 2719746;		// IRSMDBP:Command:RTCS:LoadContactClientGroup
	public static final int RespRTCS_IRSMDBP_LoadContactClientGroup = 539590658;		// IRSMDBP:Response:RTCS:LoadContactClientGroup
    public static final int CmdRTCS_IRSMDBP_LoadContactProvider = 2719747;		// IRSMDBP:Command:RTCS:LoadContactProvider
	public static final int RespRTCS_IRSMDBP_LoadContactProvider = 539590659;		// IRSMDBP:Response:RTCS:LoadContactProvider
    public static final int CmdRTCS_IRSMDBP_LoadContactService = 2719748;		// IRSMDBP:Command:RTCS:LoadContactService
	public static final int RespRTCS_IRSMDBP_LoadContactService = 539590660;		// IRSMDBP:Response:RTCS:LoadContactService
    /**
     * Each plain Load command and its Data counterpart hold adjacent codes. LoadContactService and
     * LoadContactServiceData are 2719748 and 2719749, LoadContactClient and LoadContactClientData
     * are 2719754 and 2719755, and LoadLashupDevice and LoadLashupDeviceData are 2719757 and
     * 2719758.
     */
    public static final int CmdRTCS_IRSMDBP_LoadContactServiceData = 2719749;		// IRSMDBP:Command:RTCS:LoadContactServiceData
	public static final int RespRTCS_IRSMDBP_LoadContactServiceData = 539590661;		// IRSMDBP:Response:RTCS:LoadContactServiceData
    public static final int CmdRTCS_IRSMDBP_LoadSkillGroup = 2719750;		// IRSMDBP:Command:RTCS:LoadSkillGroup
	public static final int RespRTCS_IRSMDBP_LoadSkillGroup = 539590662;		// IRSMDBP:Response:RTCS:LoadSkillGroup
    public static final int CmdRTCS_IRSMDBP_LoadSkillGroupLevelScore = 2719751;		// IRSMDBP:Command:RTCS:LoadSkillGroupLevelScore
	public static final int RespRTCS_IRSMDBP_LoadSkillGroupLevelScore = 539590663;		// IRSMDBP:Response:RTCS:LoadSkillGroupLevelScore
    /**
     * LoadClientMachine and LoadClientMachineContactChannel are also adjacent, at 2719752 and
     * 2719753.
     */
    public static final int CmdRTCS_IRSMDBP_LoadClientMachine = 2719752;		// IRSMDBP:Command:RTCS:LoadClientMachine
	public static final int RespRTCS_IRSMDBP_LoadClientMachine = 539590664;		// IRSMDBP:Response:RTCS:LoadClientMachine
    public static final int CmdRTCS_IRSMDBP_LoadClientMachineContactChannel = 2719753;		// IRSMDBP:Command:RTCS:LoadClientMachineContactChannel
	public static final int RespRTCS_IRSMDBP_LoadClientMachineContactChannel = 539590665;		// IRSMDBP:Response:RTCS:LoadClientMachineContactChannel
    public static final int CmdRTCS_IRSMDBP_LoadContactClient = 2719754;		// IRSMDBP:Command:RTCS:LoadContactClient
	public static final int RespRTCS_IRSMDBP_LoadContactClient = 539590666;		// IRSMDBP:Response:RTCS:LoadContactClient
    public static final int CmdRTCS_IRSMDBP_LoadContactClientData = 2719755;		// IRSMDBP:Command:RTCS:LoadContactClientData
	public static final int RespRTCS_IRSMDBP_LoadContactClientData = 539590667;		// IRSMDBP:Response:RTCS:LoadContactClientData
    public static final int CmdRTCS_IRSMDBP_LoadIRScript = 2719756;		// IRSMDBP:Command:RTCS:LoadIRScript
	public static final int RespRTCS_IRSMDBP_LoadIRScript = 539590668;		// IRSMDBP:Response:RTCS:LoadIRScript
    public static final int CmdRTCS_IRSMDBP_LoadLashupDevice = 2719757;		// IRSMDBP:Command:RTCS:LoadLashupDevice
	public static final int RespRTCS_IRSMDBP_LoadLashupDevice = 539590669;		// IRSMDBP:Response:RTCS:LoadLashupDevice
    public static final int CmdRTCS_IRSMDBP_LoadLashupDeviceData = 2719758;		// IRSMDBP:Command:RTCS:LoadLashupDeviceData
	public static final int RespRTCS_IRSMDBP_LoadLashupDeviceData = 539590670;		// IRSMDBP:Response:RTCS:LoadLashupDeviceData	
	/**
	 * LoadDBPStationNo holds the last command value, 2719759 (0x29800F). The next value in
	 * sequence is 2719760, and by the same offset its response would be 539590672.
	 */
	public static final int CmdRTCS_IRSMDBP_LoadDBPStationNo = 2719759;		// IRSMDBP:Command:RTCS:LoadDBPStationNo
	public static final int RespRTCS_IRSMDBP_LoadDBPStationNo = 539590671;		// IRSMDBP:Response:RTCS:LoadDBPStationNo

	/**
	 * The keys run from 5439489 (0x530001) to 5439552 (0x530040). Of the 64 values in that range,
	 * every one except 5439497 (0x530009) is used by exactly one key. The key base 0x530000 is
	 * exactly twice the command base 0x298000, and the same doubling holds in IMonitor (0x240000
	 * and 0x480000) and in IQosM (0x248000 and 0x490000).
	 */
	public static final int RTCS_IRSMDBP_DomainID       = 5439489;	// IRSMDBP:RTCS:DomainID
	public static final int RTCS_IRSMDBP_DomainName       = 5439490;	// IRSMDBP:RTCS:DomainName
	public static final int RTCS_IRSMDBP_DomainType       = 5439491;	// IRSMDBP:RTCS:DomainType
	public static final int RTCS_IRSMDBP_Description       = 5439492;	// IRSMDBP:RTCS:Description
	public static final int RTCS_IRSMDBP_ClientMachineID       = 5439493;	// IRSMDBP:RTCS:ClientMachineID
	public static final int RTCS_IRSMDBP_ChannelID		= 5439494;	// IRSMDBP:RTCS:ChannelID
	public static final int RTCS_IRSMDBP_ChannelType		= 5439495;	// IRSMDBP:RTCS:ChannelType
	public static final int RTCS_IRSMDBP_ChannelData		= 5439496;	// IRSMDBP:RTCS:ChannelData
	/**
	 * ClientName is 5439498 (0x53000A). From this key down to RecordFlag, each value is exactly
	 * one more than the one before it.
	 */
	public static final int RTCS_IRSMDBP_ClientName		= 5439498;	// IRSMDBP:RTCS:ClientName
	public static final int RTCS_IRSMDBP_ClientType         = 5439499;	// IRSMDBP:RTCS:ClientType
	public static final int RTCS_IRSMDBP_ClientGroupID       = 5439500;	// IRSMDBP:RTCS:ClientGroupID
	public static final int RTCS_IRSMDBP_ClientGroupName       = 5439501;	// IRSMDBP:RTCS:ClientGroupName
	public static final int RTCS_IRSMDBP_ServiceProviderID     = 5439502;   // IRSMDBP:RTCS:ServiceProviderID
	public static final int RTCS_IRSMDBP_ServiceProviderName   = 5439503;   // IRSMDBP:RTCS:ServiceProviderName
	public static final int RTCS_IRSMDBP_ServiceProviderGor		= 5439504;	// IRSMDBP:RTCS:ServiceProviderGor
	/**
	 * The six skill keys, from SkillGroupID to SkillLevelScore, take 5439505 to 5439510.
	 */
	public static final int RTCS_IRSMDBP_SkillGroupID     = 5439505;	// IRSMDBP:RTCS:SkillGroupID
	public static final int RTCS_IRSMDBP_SkillGroupName     = 5439506;	// IRSMDBP:RTCS:SkillGroupName	
    public static final int RTCS_IRSMDBP_SkillLevel     = 5439507;	// IRSMDBP:RTCS:SkillLevel 
    public static final int RTCS_IRSMDBP_SkillScore     = 5439508;	// IRSMDBP:RTCS:SkillScore
    public static final int RTCS_IRSMDBP_SkillLevelID     = 5439509;	// IRSMDBP:RTCS:SkillLevelID
    public static final int RTCS_IRSMDBP_SkillLevelScore     = 5439510;	// IRSMDBP:RTCS:SkillLevelScore
    public static final int RTCS_IRSMDBP_ContactServiceID     = 5439511;	// IRSMDBP:RTCS:ContactServiceID
    public static final int RTCS_IRSMDBP_ContactServiceType     = 5439512;	// IRSMDBP:RTCS:ContactServiceType
    public static final int RTCS_IRSMDBP_ContactClientID     = 5439513;	// IRSMDBP:RTCS:ContactClientID
    public static final int RTCS_IRSMDBP_ContactType     = 5439514;	// IRSMDBP:RTCS:ContactType
    /**
     * IRScriptNo is 5439515 and IRScriptPriority is 5439520. The five keys between them sit in
     * that gap, so related names do not imply adjacent numbers here.
     */
    public static final int RTCS_IRSMDBP_IRScriptNo     = 5439515;	// IRSMDBP:RTCS:IRScriptNo
    public static final int RTCS_IRSMDBP_QueueType      = 5439516;	// IRSMDBP:RTCS:QueueType
    public static final int RTCS_IRSMDBP_DeviceID       = 5439517;	// IRSMDBP:RTCS:DeviceID
    public static final int RTCS_IRSMDBP_PhoneNumber    = 5439518;	// IRSMDBP:RTCS:PhoneNumber
    public static final int RTCS_IRSMDBP_GroupPriority  = 5439519;	// IRSMDBP:RTCS:GroupPriority
    public static final int RTCS_IRSMDBP_IRScriptPriority = 5439520;	// IRSMDBP:RTCS:IRScriptPriority
    /**
     * IPAddress through FlowPriority take 5439521 to 5439526, and the flow keys FlowID and
     * FlowName are 5439522 and 5439523.
     */
    public static final int RTCS_IRSMDBP_IPAddress      = 5439521;	// IRSMDBP:RTCS:IPAddress
    public static final int RTCS_IRSMDBP_FlowID         = 5439522;	// IRSMDBP:RTCS:FlowID
    public static final int RTCS_IRSMDBP_FlowName       = 5439523;	// IRSMDBP:RTCS:FlowName
    public static final int RTCS_IRSMDBP_FileName       = 5439524;	// IRSMDBP:RTCS:FileName
    public static final int RTCS_IRSMDBP_Path           = 5439525;	// IRSMDBP:RTCS:Path
    public static final int RTCS_IRSMDBP_FlowPriority   = 5439526;	// IRSMDBP:RTCS:FlowPriority
    public static final int RTCS_IRSMDBP_Monitor        = 5439527;	// IRSMDBP:RTCS:Monitor
    public static final int RTCS_IRSMDBP_Supervisor     = 5439528;	// IRSMDBP:RTCS:Supervisor
    public static final int RTCS_IRSMDBP_Encrypt        = 5439529;	// IRSMDBP:RTCS:Encrypt
    /**
     * DBServer, DBDataBase, DBUserName and DBPassword occupy 5439530 to 5439533. Like every field
     * here, each one is an int key number, not the value it names.
     */
    public static final int RTCS_IRSMDBP_DBServer       = 5439530;	// IRSMDBP:RTCS:DBServer
    public static final int RTCS_IRSMDBP_DBDataBase     = 5439531;	// IRSMDBP:RTCS:DBDataBase
    public static final int RTCS_IRSMDBP_DBUserName     = 5439532;	// IRSMDBP:RTCS:DBUserName
    public static final int RTCS_IRSMDBP_DBPassword     = 5439533;	// IRSMDBP:RTCS:DBPassword
    public static final int RTCS_IRSMDBP_ClientContactType      = 5439534;	// IRSMDBP:RTCS:ClientContactType
    public static final int RTCS_IRSMDBP_Purview                = 5439535;	// IRSMDBP:RTCS:Purview
    /**
     * Password is 5439536, a different key from DBPassword at 5439533.
     */
    public static final int RTCS_IRSMDBP_Password               = 5439536;	// IRSMDBP:RTCS:Password
    public static final int RTCS_IRSMDBP_MaxLength              = 5439537;	// IRSMDBP:RTCS:MaxLength
    public static final int RTCS_IRSMDBP_MaxTime                = 5439538;	// IRSMDBP:RTCS:MaxTime
    public static final int RTCS_IRSMDBP_RepeatNumber           = 5439539;	// IRSMDBP:RTCS:RepeatNumber
    public static final int RTCS_IRSMDBP_Interval               = 5439540;	// IRSMDBP:RTCS:Interval
    public static final int RTCS_IRSMDBP_WindowSize             = 5439541;	// IRSMDBP:RTCS:WindowSize
    public static final int RTCS_IRSMDBP_RouteTime              = 5439542;	// IRSMDBP:RTCS:RouteTime
    /**
     * QueueID is 5439543, in the same run as QueueType at 5439516, though the two keys are not
     * adjacent.
     */
    public static final int RTCS_IRSMDBP_QueueID                = 5439543;	// IRSMDBP:RTCS:QueueID
    public static final int RTCS_IRSMDBP_Prefix                 = 5439544;	// IRSMDBP:RTCS:Prefix
    public static final int RTCS_IRSMDBP_MachineName            = 5439545;	// IRSMDBP:RTCS:MachineName
    public static final int RTCS_IRSMDBP_GOR                    = 5439546;	// IRSMDBP:RTCS:GOR
    /**
     * The DBPStationNo key is 5439547, a separate number from the LoadDBPStationNo command code
     * 2719759 even though their names match.
     */
    public static final int RTCS_IRSMDBP_DBPStationNo           = 5439547;	// IRSMDBP:RTCS:DBPStationNo
    public static final int RTCS_IRSMDBP_ClientMachineName      = 5439548;	// IRSMDBP:RTCS:ClientMachineName
    public static final int RTCS_IRSMDBP_TaskSkillValue         = 5439549;	// IRSMDBP:RTCS:TaskSkillValue
    public static final int RTCS_IRSMDBP_TaskSkillPriority      = 5439550;	// IRSMDBP:RTCS:TaskSkillPriority
    public static final int RTCS_IRSMDBP_LashupFlag             = 5439551;	// IRSMDBP:RTCS:LashupFlag
    /**
     * RecordFlag, at 5439552 (0x530040), is the highest key, so the next value in sequence is
     * 5439553.
     */
    public static final int RTCS_IRSMDBP_RecordFlag             = 5439552;	// IRSMDBP:RTCS:RecordFlag
}
