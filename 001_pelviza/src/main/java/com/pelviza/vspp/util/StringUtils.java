package com.pelviza.vspp.util;

/**
 * String helpers for the fixed-width packet header.
 */
public class StringUtils {

	private StringUtils() {

	}

	/** s followed by blanks up to width; a longer s is returned as it is. */
	public static String blankPadString(String s, int width) {
		StringBuffer buf = new StringBuffer(s);
		while (buf.length() < width) {
			buf.append(' ');
		}
		return buf.toString();
	}

	/** s without the pad characters on its right; the empty object itself when nothing is left. */
	public static String rightString(String s, String pad, String empty) {
		int end = s.length();
		while (end > 0 && pad.indexOf(s.charAt(end - 1)) >= 0) {
			end--;
		}
		return end == 0 ? empty : s.substring(0, end);
	}

	/** Two lowercase hex digits a byte. */
	public static String encodeHex(byte[] data) {
		StringBuffer buf = new StringBuffer(data.length * 2);
		for (int i = 0; i < data.length; i++) {
			buf.append(Character.forDigit((data[i] >> 4) & 0xF, 16));
			buf.append(Character.forDigit(data[i] & 0xF, 16));
		}
		return buf.toString();
	}
}
