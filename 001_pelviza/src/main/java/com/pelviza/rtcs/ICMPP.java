/*
 * Defines command and response pairs in the 0x2B range and parameter ids in the 0x0057xxxx block
 * for a third message set. As in the other interfaces, each response is its command with
 * 0x20000000 set, for example 0x002B8001 becomes 0x202B8001. The parameter ids are numbered with
 * gaps, so they cannot serve as a dense index.
 */
package com.pelviza.rtcs;

public interface ICMPP
{
	/**
	 * Each group separated by a blank line is one operation. There are seven commands, from 0x8001
	 * to 0x8007, with no gaps.
	 */
	public static final int CmdRTCS_ICMPP_Connect = 0x002B8001;
	public static final int RespRTCS_ICMPP_Connect = 0x202B8001;
	
	public static final int CmdRTCS_ICMPP_Terminate = 0x002B8002;
	public static final int RespRTCS_ICMPP_Terminate = 0x202B8002;
	
	public static final int CmdRTCS_ICMPP_Submit = 0x002B8003;
	public static final int RespRTCS_ICMPP_Submit = 0x202B8003;
	
	public static final int CmdRTCS_ICMPP_Query = 0x002B8004;
	public static final int RespRTCS_ICMPP_Query = 0x202B8004;
	
	public static final int CmdRTCS_ICMPP_Deliver = 0x002B8005;
	public static final int RespRTCS_ICMPP_Deliver = 0x202B8005;
	
	public static final int CmdRTCS_ICMPP_Cancel = 0x002B8006;
	public static final int RespRTCS_ICMPP_Cancel = 0x202B8006;
	
	public static final int CmdRTCS_ICMPP_ActiveTest = 0x002B8007;
	public static final int RespRTCS_ICMPP_ActiveTest = 0x202B8007;
	
	/**
	 * Parameter low bytes run from 0x01 to 0x09 and then jump to 0x10. No constant takes 0x0A to
	 * 0x0F, or likewise 0x1A to 0x1F, 0x2A to 0x2F or 0x3A to 0x3F, so the 47 ids spread from 0x01
	 * to 0x47.
	 */
	public static final int RTCS_ICMPP_At_Time = 0x00570001;
	public static final int RTCS_ICMPP_AuthenticatorISMG = 0x00570002;
	public static final int RTCS_ICMPP_AuthenticatorSP = 0x00570003;
	public static final int RTCS_ICMPP_Dest_terminal_id = 0x00570004;
	public static final int RTCS_ICMPP_Destnation_id = 0x00570005;
	public static final int RTCS_ICMPP_DestUsr_tl = 0x00570006;
	public static final int RTCS_ICMPP_Done_time = 0x00570007;
	public static final int RTCS_ICMPP_Fee_terminal_id = 0x00570008;
	public static final int RTCS_ICMPP_Fee_UserType = 0x00570009;
	/**
	 * FeeCode is 0x00570010, right after Fee_UserType at 0x00570009, so a maintainer adding an id
	 * must skip the unassigned 0x0A to 0x0F rather than counting in hex.
	 */
	public static final int RTCS_ICMPP_FeeCode = 0x00570010;
	public static final int RTCS_ICMPP_FeeType = 0x00570011;
	public static final int RTCS_ICMPP_MO_FL = 0x00570012;
	public static final int RTCS_ICMPP_MO_Scs = 0x00570013;
	public static final int RTCS_ICMPP_MO_WT = 0x00570014;
	public static final int RTCS_ICMPP_Msg_Content = 0x00570015;
	public static final int RTCS_ICMPP_Msg_Fmt = 0x00570016;
	public static final int RTCS_ICMPP_Msg_id = 0x00570017;
	public static final int RTCS_ICMPP_Msg_Length = 0x00570018;
	public static final int RTCS_ICMPP_Msg_level = 0x00570019;
	public static final int RTCS_ICMPP_Msg_src = 0x00570020;
	public static final int RTCS_ICMPP_MT_FL = 0x00570021;
	public static final int RTCS_ICMPP_MT_Scs = 0x00570022;
	public static final int RTCS_ICMPP_MT_TLMsg = 0x00570023;
	public static final int RTCS_ICMPP_MT_Tlusr = 0x00570024;
	public static final int RTCS_ICMPP_MT_WT = 0x00570025;
	public static final int RTCS_ICMPP_Pk_number = 0x00570026;
	public static final int RTCS_ICMPP_Pk_total = 0x00570027;
	public static final int RTCS_ICMPP_Query_Code = 0x00570028;
	public static final int RTCS_ICMPP_Query_Type = 0x00570029;
	public static final int RTCS_ICMPP_Registered_Delivery = 0x00570030;
	public static final int RTCS_ICMPP_Reserve = 0x00570031;
	public static final int RTCS_ICMPP_Result = 0x00570032;
	/**
	 * Reserve (0x00570031) and Reverse (0x00570033) are different ids despite their nearly
	 * identical names.
	 */
	public static final int RTCS_ICMPP_Reverse = 0x00570033;
	public static final int RTCS_ICMPP_Service_id = 0x00570034;
	public static final int RTCS_ICMPP_SMSC_sequence = 0x00570035;
	public static final int RTCS_ICMPP_SourceAddr = 0x00570036;
	public static final int RTCS_ICMPP_Src_terminal_id = 0x00570037;
	public static final int RTCS_ICMPP_Stat = 0x00570038;
	public static final int RTCS_ICMPP_Status = 0x00570039;
	public static final int RTCS_ICMPP_Submit_time = 0x00570040;
	public static final int RTCS_ICMPP_Success_id = 0x00570041;
	public static final int RTCS_ICMPP_Time = 0x00570042;
	public static final int RTCS_ICMPP_Timestamp = 0x00570043;
	public static final int RTCS_ICMPP_TP_pid = 0x00570044;
	public static final int RTCS_ICMPP_TP_udhi = 0x00570045;
	public static final int RTCS_ICMPP_Valid_Time = 0x00570046;
	/**
	 * Version at 0x00570047 is the highest parameter id in this interface.
	 */
	public static final int RTCS_ICMPP_Version = 0x00570047;

}
