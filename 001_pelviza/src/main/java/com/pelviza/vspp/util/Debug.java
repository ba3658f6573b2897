package com.pelviza.vspp.util;

/**
 * Debug output on the console.
 */
public class Debug {

	private Debug() {

	}

	public static void println(String s) {
		System.out.println(s);
	}
}
