/*
 * Holds a whole binary script file in memory and reads values from it in sequence, with each
 * getter advancing one shared position. loadBinaryFile must succeed before any getter is called,
 * and it has already consumed the 4-byte length header.
 */
package com.pelviza.rtcs;

import java.io.RandomAccessFile;

public class BinaryCode {
	private byte[] buffer;

	private int size;

	private int position;
	public RTCS_TraceLog logfile;

	public boolean loadBinaryFile(String fileName) {
		String logFileName = fileName + ".log";
		this.logfile = new RTCS_TraceLog(logFileName, 5, 100 * 1024);
		RandomAccessFile fp;
		try {
			fp = new RandomAccessFile(fileName, "r");
		} catch (Exception ex) {
			this.logfile.TraceLn(0, "can not open bin file: " + fileName);
			ex.printStackTrace();
			return false;
		}
		try {
			this.position = 0;
			this.size = ((int) fp.length());
			this.buffer = new byte[this.size];

			fp.read(this.buffer, 0, this.size);
			fp.close();
			// The first int is the length of the rest of the file, so a 104-byte file must start
			// with 100.
			if (getInt() != this.size - 4) {
				this.logfile.TraceLn(0, "bin file length error");
				return false;
			}
		} catch (Exception ex) {
			this.logfile.TraceLn(0, "bin file read error");
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	public byte getByte() {
		this.position += 1;
		return this.buffer[(this.position - 1)];
	}

	// Reads a 4-byte little-endian integer.
	public int getInt() {
		// Example: bytes FF 00 00 00 give 255, because the lower bytes are corrected from signed;
		// bytes 00 00 00 FF give -16777216, since the top byte keeps its sign.
		this.position += 4;
		int highest = this.buffer[(this.position - 1)];
		int second = this.buffer[(this.position - 2)];
		int third = this.buffer[(this.position - 3)];
		int lowest = this.buffer[(this.position - 4)];

		highest <<= 24;
		if (second < 0) {
			second += 256;
		}
		second <<= 16;
		if (third < 0) {
			third += 256;
		}
		third <<= 8;
		if (lowest < 0) {
			lowest += 256;
		}
		return highest | second | third | lowest;
	}

	public String getString() {
		String s = "";
		int start = this.position;
		// Reads up to a 0 byte and steps past it; the returned text excludes the terminator.
		while (this.buffer[(this.position++)] != 0) {
		}
		// The bytes are decoded together, so a multi-byte character stays whole.
		s = new String(this.buffer, start, this.position - 1 - start);
		return s;
	}

	/**
	 * Doubles are stored as zero-terminated text; text that is not a number throws
	 * NumberFormatException.
	 */
	public double getDouble() {
		Double d = new Double(getString());
		return d.doubleValue();
	}
}
