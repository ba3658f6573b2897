/*
 * Defines the integer result codes used across the RTCS code, plus 1 and 0 used as integer
 * booleans. Codes are grouped by their upper 16 bits: 0x0001 for the flow-file and key/value group
 * prefixed ECTF, and 0x0002 for runtime and connection errors, with zero meaning success in both.
 * Because these are plain ints, callers compare them with ==, and constants with equal values
 * cannot be told apart.
 */
package com.pelviza.rtcs;

public interface RTCSerror {
	/**
	 * Integer truth values for code paths that pass flags as int rather than boolean.
	 */
	public static final int RTCS_CTboolTRUE				 = 1;
	public static final int RTCS_CTboolFALSE			 = 0;

	public static final int RTCS_Error_ECTF_OK                       = 0x00000000;
	public static final int RTCS_Error_ECTF_BadKey                   = 0x00010001;
	public static final int RTCS_Error_ECTF_BadKVSet                 = 0x00010002;
	public static final int RTCS_Error_ECTF_BadValueType             = 0x00010003;
	public static final int RTCS_Error_ECTF_EndOfKeys                = 0x00010004;
	public static final int RTCS_Error_ECTF_InvalidFile              = 0x00010005;
	public static final int RTCS_Error_ECTF_KeyNotFound              = 0x00010006;
	public static final int RTCS_Error_ECTF_NullArray                = 0x00010007;
	public static final int RTCS_Error_ECTF_System                   = 0x00010008;
	public static final int RTCS_Error_ECTF_ValueIsArray             = 0x00010009;
	public static final int RTCS_Error_ECTF_ValueNotArray            = 0x0001000a;
	public static final int RTCS_Error_ECTF_Warning   				 = 0x0001000b;
	public static final int RTCS_Error_ECTF_Started  			 	 = 0x0001000c;
	public static final int RTCS_Error_ECTF_Fail   					 = 0x0001000d;
	public static final int RTCS_Error_ECTF_Fatal   				 = 0x0001000e;
	public static final int RTCS_Error_ECTF_Destroy   				 = 0x0001000f;
	public static final int RTCS_Error_ECTF_Badflow           		 = 0x00010010;
	public static final int RTCS_Error_ECTF_Badflowhead              = 0x00010011;
	public static final int RTCS_Error_ECTF_Badflowend               = 0x00010012;
	public static final int RTCS_Error_ECTF_InvalidFlow              = 0x00010013;
	public static final int RTCS_Error_ECTF_IncompleteFlow           = 0x00010014;

	/**
	 * RTCS_Error_OK equals RTCS_Error_ECTF_OK (zero) and RTCS_Error_FAIL equals
	 * RTCS_Error_ECTF_Fail (0x0001000d), so a result from either group tests equal to the matching
	 * code of the other.
	 */
	public static final int RTCS_Error_OK                			 = 0x00000000;
	public static final int RTCS_Error_FAIL            				 = 0x0001000d;
	public static final int RTCS_Error_NoMemory        				 = 0x00020001;
	public static final int RTCS_Error_TimeOut         				 = 0x00020002;
	public static final int RTCS_Error_InvalidStation  				 = 0x00020003;
	public static final int RTCS_Error_InvalidCOH      				 = 0x00020004;
	public static final int RTCS_Error_InvalidRequest  				 = 0x00020005;
	public static final int RTCS_Error_NoBus           				 = 0x00020006;
	public static final int RTCS_Error_ServerNoReady  			     = 0x00020007;
	public static final int RTCS_Error_InvalidServer   				 = 0x00020008;
	public static final int RTCS_Error_InvalidOperator 				 = 0x00020009;

	/**
	 * Numbering resumes at 0x00020010 after 0x00020009, so 0x0002000a through 0x0002000f are not
	 * assigned here.
	 */
	public static final int RTCS_Error_QueueEmpty    				 = 0x00020010;
	public static final int RTCS_Error_InvalidConnect 				 = 0x00020011;
	public static final int RTCS_Error_InvalidGOR 	   				 = 0x00020012;
	public static final int RTCS_Error_InvalidClient  				 = 0x00020013;
}
