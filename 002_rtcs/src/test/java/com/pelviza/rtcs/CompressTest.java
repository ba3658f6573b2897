/*
 * Builds a FlowReport pdu with 500 stations, too large for RTCS_UdpTcpBufSize when written plain.
 * It zips the pdu, writes it into a buffer of exactly that size, parses it back and unzips it. The
 * header fields, key count and every array are then compared with a copy taken before zipping. A
 * second test checks that unzip_pdu leaves a pdu not marked RTCS_ZipMsg as it was built.
 */
package com.pelviza.rtcs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** CLzhCompress on a FlowReport batch, through the byte form the channels send. */
public class CompressTest {

	/**
	 * The ids run 1 to 500 and the names share the prefix "station-", so the flow repeats heavily
	 * and deflates well.
	 */
	static RTCS_CTpdu flowReport() {
		RTCS_CTpdu pdu = new RTCS_CTpdu();
		pdu.messageID = IRTCSconfig.EvtRTCS_IRTCSConfig_FlowReport;
		pdu.sender = 0x10002;
		pdu.receiver = 0x30000;
		pdu.senderObj = 7;
		pdu.receiverObj = 8;
		pdu.tranID = 9;
		pdu.status = 10;
		pdu.qualifier = 11;
		pdu.errorData = 12;
		int[] ids = new int[500];
		String[] names = new String[500];
		for (int i = 0; i < 500; i++) {
			ids[i] = i + 1;
			names[i] = "station-" + i;
		}
		pdu.PutUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, 500);
		pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationID, ids, 500);
		pdu.PutStringArray(IRTCSconfig.RTCS_IRTCSConfig_StationName, names, 500);
		pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationQueueSize, ids, 500);
		pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationSendTotal, ids, 500);
		pdu.PutUIntArray(IRTCSconfig.RTCS_IRTCSConfig_StationRecvTotal, ids, 500);
		return pdu;
	}

	/**
	 * The ten header fields are compared as one array so that a mismatch shows all of them. Then
	 * the key count, the four int arrays and the names are compared. The element count each getter
	 * returns is not checked.
	 */
	static void assertSame(RTCS_CTpdu want, RTCS_CTpdu got) {
		assertArrayEquals(new int[] { want.pduVersion, want.sender, want.receiver, want.senderObj, want.receiverObj, want.messageID,
				want.tranID, want.status, want.qualifier, want.errorData }, new int[] { got.pduVersion, got.sender, got.receiver,
				got.senderObj, got.receiverObj, got.messageID, got.tranID, got.status, got.qualifier, got.errorData });
		assertEquals(want.size(), got.size());
		int[] n = new int[1];
		for (int key : new int[] { IRTCSconfig.RTCS_IRTCSConfig_StationID, IRTCSconfig.RTCS_IRTCSConfig_StationQueueSize,
				IRTCSconfig.RTCS_IRTCSConfig_StationSendTotal, IRTCSconfig.RTCS_IRTCSConfig_StationRecvTotal }) {
			int[] a = new int[500];
			int[] b = new int[500];
			want.GetUIntArray(key, a, n);
			got.GetUIntArray(key, b, n);
			assertArrayEquals(a, b);
		}
		String[] a = new String[500];
		String[] b = new String[500];
		want.GetStringArray(IRTCSconfig.RTCS_IRTCSConfig_StationName, a, n);
		got.GetStringArray(IRTCSconfig.RTCS_IRTCSConfig_StationName, b, n);
		assertArrayEquals(a, b);
		int[] count = new int[1];
		got.GetUInt(IRTCSconfig.RTCS_IRTCSConfig_StationNo, count);
		assertEquals(500, count[0]);
	}

	@Test
	public void aZippedFlowReportFitsTheChannelBufferAndComesBackWhole() {
		RTCS_CTpdu pdu = flowReport();
		// The copy is taken first, because zip_pdu clears the pdu in place.
		RTCS_CTpdu original = new RTCS_CTpdu(pdu);
		// The precondition proves the plain form would not fit the buffer, so the round trip below
		// depends on compression.
		assertTrue(pdu.countFlowLen() > RTCS_UDPChannel.RTCS_UdpTcpBufSize);
		new CLzhCompress().zip_pdu(pdu);
		assertEquals(RTCSinterface.RTCS_ZipMsg, pdu.messageID);
		assertEquals(original.receiver, pdu.receiver);

		byte[] flow = new byte[RTCS_UDPChannel.RTCS_UdpTcpBufSize];
		int[] point = new int[1];
		pdu.pdu2flow(flow, point);
		RTCS_CTpdu received = new RTCS_CTpdu();
		// Parsing must succeed from the fixed-size buffer, which holds only the zipped form.
		assertEquals(0, received.flow2pdu(flow, new int[1]));
		new CLzhCompress().unzip_pdu(received);
		assertSame(original, received);
	}

	@Test
	public void aPduThatIsNotZippedPassesUnchanged() {
		RTCS_CTpdu pdu = flowReport();
		// unzip_pdu returns its failure code here, which is ignored. Only the content is checked,
		// against a freshly built report.
		new CLzhCompress().unzip_pdu(pdu);
		assertSame(flowReport(), pdu);
	}
}
