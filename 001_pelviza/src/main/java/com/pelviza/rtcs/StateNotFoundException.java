/*
 * Checked exception for a state or rule lookup with no match.
 */
package com.pelviza.rtcs;

public class StateNotFoundException extends Exception
{
	public StateNotFoundException(String state)
	{
		super("StateNotFoundException: " + state);
	}
}
