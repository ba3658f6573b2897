/*
 * Checked exception whose message is the given text after "TypeError: ".
 */
package com.pelviza.rtcs;

public class TypeError extends Exception {
	public TypeError(String type){
		super("TypeError: " + type);
	}
}
