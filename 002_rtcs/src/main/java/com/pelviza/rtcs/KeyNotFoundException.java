/*
 * A checked exception for a failed table lookup; the message is prefixed with the class name.
 */
package com.pelviza.rtcs;

public class KeyNotFoundException extends Exception 
{
	public KeyNotFoundException(String inMsg) {
		super("KeyNotFoundException: " + inMsg);
	}
}
