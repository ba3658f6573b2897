/*
 * Conference message and parameter codes: six commands, each paired with a response, then seven
 * events and the parameter type ids a message can carry.
 */
package com.pelviza.rtcs;

public interface IConference
{
	final	int CmdRTCS_ICONF_CreateConference = 0x00250000;
	/**
	 * (0x2000 << 16) is 0x20000000, and OR'ing it with 0x00250000 gives 0x20250000; the command
	 * leaves that bit clear, so the OR works like an addition.
	 */
	final	int RespRTCS_ICONF_CreateConference = (0x2000 << 16)|CmdRTCS_ICONF_CreateConference;
	final	int CmdRTCS_ICONF_DeleteConference = 0x00250001;
	final	int RespRTCS_ICONF_DeleteConference =  (0x2000 << 16)|CmdRTCS_ICONF_DeleteConference;
	final	int CmdRTCS_ICONF_AddUserToConference = 0x00250002;
	final	int RespRTCS_ICONF_AddUserToConference =  (0x2000 << 16)|CmdRTCS_ICONF_AddUserToConference;
	final	int CmdRTCS_ICONF_RemoveUserFromConference = 0x00250003;
	final	int RespRTCS_ICONF_RemoveUserFromConference =  (0x2000 << 16)|CmdRTCS_ICONF_RemoveUserFromConference;
	final	int CmdRTCS_ICONF_ChangeUserConnectMode = 0x00250004;
	final	int RespRTCS_ICONF_ChangeUserConnectMode =  (0x2000 << 16)|CmdRTCS_ICONF_ChangeUserConnectMode;
	final	int CmdRTCS_ICONF_ConferenceQuery = 0x00250005;
	final	int RespRTCS_ICONF_ConferenceQuery =  (0x2000 << 16)|CmdRTCS_ICONF_ConferenceQuery;

	/**
	 * Events share the low halves 0x0000 to 0x0005 with the commands, but the 0x4025 upper half
	 * keeps them apart from both commands and responses.
	 */
	final	int EvtRTCS_ICONF_CreateConference = 0x40250000;
	final	int EvtRTCS_ICONF_ConferenceUserEntered = 0x40250001;
	final	int EvtRTCS_ICONF_ConferenceUserLeft = 0x40250002;
	final	int EvtRTCS_ICONF_ConferenceCleared = 0x40250003;
	final	int EvtRTCS_ICONF_ChangeCallConnection = 0x40250004;
	final	int EvtRTCS_ICONF_ChangeUserConnectMode = 0x40250005;
	final	int EvtRTCS_ICTS_HardWareFault = 0x40250006;

	/**
	 * Parameter ids run in the 0x004A upper half, from 0x004A0000 up to 0x004A0010 without gaps.
	 */
	final int RTCS_ICONF_ConferenceID = 0x004A0000;
	final int RTCS_ICONF_ConferenceNumber = 0x004A0001;
	final int RTCS_ICONF_MaxCount = 0x004A0002;
	final int RTCS_ICONF_BoardID = 0x004A0003;
	final int RTCS_ICONF_BoardProperty = 0x004A0004;
	final int RTCS_ICONF_CreateModule = 0x004A0005;
	final int RTCS_ICONF_CreateObj = 0x004A0006;
	final int RTCS_ICONF_MemberCount = 0x004A0007;
	final int RTCS_ICONF_CreateTime = 0x004A0008;
	final int RTCS_ICONF_DeviceID = 0x004A0009;
	/**
	 * The lowercase hex digits from here on do not change the values: 0x004A000a equals 0x004A000A
	 * and follows 0x004A0009.
	 */
	final int RTCS_ICONF_JoinTime = 0x004A000a;
	final int RTCS_ICONF_JoinMode = 0x004A000b;
	final int RTCS_ICONF_CallingNumber = 0x004A000c;
	final int RTCS_ICONF_CalledNumber = 0x004A000d;
	final int RTCS_ICONF_CommandID = 0x004A000e;
	final int RTCS_ICONF_CallID = 0x004A000f;
	final int RTCS_ICONF_ConferenceGroupID = 0x004A0010;

}
