package com.pelviza.rtcs;

/**
 * Holds one Integer, Double or String value together with a type tag. Each setter sets both, and
 * each getter throws TypeError unless the tag matches.
 */
public class Argument
{
	public final static int N_P = 0;
	public final static int I_P = 1;
	public final static int F_P = 2;
	public final static int S_P = 3;

	Object obj;
	int type;

	public int getType() 
	{
		return type;
	}

	/**
	 * Changes only the tag, so a later getter can pass its check and still fail the cast on obj.
	 */
	public void setType(int type) 
	{
		this.type = type;
	}

	public int getInt() throws TypeError 
	{
		if (this.type != I_P) throw new TypeError("int");
	    return ((Integer)obj).intValue();
	}

	public void setInt(int x) 
	{
		this.type = I_P;
		this.obj = new Integer( x);
	}

	public double getFloat() throws TypeError 
	{
		if (this.type != F_P) throw new TypeError("float");
		return ((Double) this.obj).doubleValue();
	}

	public void setFloat(double x)
	{
		this.type = F_P;
		this.obj = new Double(x);
	}

	public String getString() throws TypeError 
	{
		if (this.type != S_P) throw new TypeError("string");
		return ((String)this.obj);
	}

	public void setString(String x)
	{
		this.type = S_P;
		this.obj = x;
	}
	
	/**
	 * Shares x's value object rather than copying it.
	 */
	public void assign(Argument x)
	{ 
		this.obj = x.obj;
		this.type = x.type;
	}

}
