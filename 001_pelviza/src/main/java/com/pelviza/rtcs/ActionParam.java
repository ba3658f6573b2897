package com.pelviza.rtcs;

/**
 * Holds one decoded action parameter: type selects the field in use (iValue, fValue, strValue or
 * index), and SYS_PARAM sets both name and index.
 */
public class ActionParam
{
	public final static byte NO_PARAM = 0;
	public final static byte INT_PARAM = 1;
	public final static byte FLOAT_PARAM = 2;
	public final static byte STRING_PARAM = 3;
	public final static byte IR_PARAM = 4;
	public final static byte FR_PARAM = 5;
	public final static byte SR_PARAM = 6;
	public final static byte SYS_PARAM = 7;
	
	byte	type;
	String	name;
	int		iValue;
	double	fValue;
	int		index;
	String	strValue;
}
