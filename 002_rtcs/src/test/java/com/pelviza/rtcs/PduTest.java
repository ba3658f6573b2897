package com.pelviza.rtcs;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/** 002's RTCS_CTpdu byte form, as the TCP and UDP channels read it. */
public class PduTest {

	@Test
	public void aStringCutOffBeforeItsEndFailsTheParse() {
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = 7;
		pdu.PutString(1, "a string that the read cuts short");
		byte[] flow = new byte[4096];
		int[] point = new int[1];
		pdu.pdu2flow(flow, point);
		byte[] cut = Arrays.copyOf(flow, point[0] - 20);
		assertEquals(RTCS_CTkvset.RTCS_Error_FAIL, new RTCS_CTpdu().flow2pdu(cut, new int[1]));
	}
}
