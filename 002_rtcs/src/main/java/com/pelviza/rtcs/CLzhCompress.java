/*
 * zip_pdu writes the pdu to bytes with pdu2flow, in a buffer sized by countFlowLen, and deflates
 * them. It then clears the pdu and stores the result as one byte array under RTCS_ZipMsgKey.
 * unzip_pdu acts only on a pdu whose messageID is RTCS_ZipMsg and which carries that array: it
 * inflates the array and rebuilds the pdu with flow2pdu. Both methods are synchronized on the
 * instance, though they share no fields.
 */
package com.pelviza.rtcs;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Compresses a whole pdu (header fields and key/value set) into one byte array under
 * RTCS_ZipMsgKey, with messageID RTCS_ZipMsg, and gives it back. Uses java.util.zip.
 */
public class CLzhCompress
{
	public CLzhCompress()
	{
	}

	public synchronized int zip_pdu(RTCS_CTpdu pdu)
	{
		byte[] flow = new byte[pdu.countFlowLen()];
		int[] point = new int[1];
		pdu.pdu2flow(flow, point);
		Deflater deflater = new Deflater();
		// point[0] is the count of bytes pdu2flow actually wrote, which may be fewer than the
		// buffer holds.
		deflater.setInput(flow, 0, point[0]);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// deflate fills at most 4096 bytes per call, so it is repeated until finished.
		while (!deflater.finished())
		{
			out.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		byte[] zipped = out.toByteArray();
		pdu.Clear();
		pdu.PutByteArray(RTCSinterface.RTCS_ZipMsgKey, zipped, zipped.length);
		pdu.messageID = RTCSinterface.RTCS_ZipMsg;
		return RTCS_CTpdu.RTCS_Error_OK;
	}

	public synchronized int unzip_pdu(RTCS_CTpdu pdu)
	{
		// A size of zero or below is taken as no zipped array being present.
		int size = pdu.GetArraySize(RTCSinterface.RTCS_ZipMsgKey);
		if (pdu.messageID != RTCSinterface.RTCS_ZipMsg || size <= 0)
		{
			return RTCS_CTpdu.RTCS_Error_FAIL;
		}
		byte[] zipped = new byte[size];
		int[] nelems = new int[1];
		if (pdu.GetByteArray(RTCSinterface.RTCS_ZipMsgKey, zipped, nelems) != RTCS_CTpdu.RTCS_Error_OK)
		{
			return RTCS_CTpdu.RTCS_Error_FAIL;
		}
		Inflater inflater = new Inflater();
		inflater.setInput(zipped, 0, nelems[0]);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		try
		{
			while (!inflater.finished())
			{
				int n = inflater.inflate(buf);
				// With no output while input or a dictionary is still needed, the stream ended
				// early. Without this return, the loop would never finish.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
				{
					return RTCS_CTpdu.RTCS_Error_FAIL;
				}
				out.write(buf, 0, n);
			}
		}
		catch (DataFormatException e)
		{
			return RTCS_CTpdu.RTCS_Error_FAIL;
		}
		finally
		{
			// end runs on every path, early returns included, and frees the Inflater's native
			// memory.
			inflater.end();
		}
		// The result is flow2pdu's own return code, and the rebuilt pdu replaces the zipped one in
		// place.
		return pdu.flow2pdu(out.toByteArray(), new int[1]);
	}
}
