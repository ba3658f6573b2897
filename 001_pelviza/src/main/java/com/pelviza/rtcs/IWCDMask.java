/*
 * Each mask is a single bit, so masks combine with OR: 0x1|0x8 gives 0x9.
 */
package com.pelviza.rtcs;

public interface IWCDMask {
	final static int IWCD_Mask_WebAnswer = 0x00000001;
	final static int IWCD_Mask_WebTransfer = 0x00000002;
	final static int IWCD_Mask_RequestTermination = 0x00000004;
	final static int IWCD_Mask_PreDialWeb = 0x00000008;
}
