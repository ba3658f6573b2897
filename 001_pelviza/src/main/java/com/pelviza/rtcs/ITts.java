/*
 * Codes for opening text-to-speech, fetching voice data and closing it; each response is its
 * command plus 0x20000000, and two events use 0x4025xxxx.
 */
package com.pelviza.rtcs;

public interface ITts {
	final static int CmdRTCS_ITts_OpenTts = 0x00258000;
	final static int RespRTCS_ITts_OpenTts = 0x20258000;
	final static int CmdRTCS_ITts_GetVoxData = 0x00258001;
	final static int RespRTCS_ITts_GetVoxData = 0x20258001;
	final static int CmdRTCS_ITts_CloseTts = 0x00258002;
	final static int RespRTCS_ITts_CloseTts = 0x20258002;
	final static int EvtRTCS_ITts_VoxArrive = 0x40258000;
	final static int EvtRTCS_ITts_Return = 0x40258001;
	/**
	 * Data-item codes use their own 0x004B prefix, so none equals a message code.
	 */
	final static int RTCS_ITts_TextBlock = 0x004B0000;
	final static int RTCS_ITts_VoxType = 0x004B0001;
	final static int RTCS_ITts_Speed = 0x004B0002;
	final static int RTCS_ITts_VoxBlock = 0x004B0003;
	final static int RTCS_ITts_IsNewBlock = 0x004B0004;
}
