/*
 * Holds a subFuncId, a state and three arrays of ten ints, ten doubles and ten Strings. The
 * no-argument constructor allocates the arrays first and then resets every field through clear().
 * The copy constructor builds fresh arrays and copies each slot.
 */
package com.pelviza.rtcs;

class EnvData {
	static final int MAX_INTREG_NUM = 10;
	static final int MAX_FLOATREG_NUM = 10;
	static final int MAX_STRREG_NUM = 10;

	int subFuncId;
	int[] IR;
	double[] FR;
	String[] SR;
	int state;

	public EnvData()
	{
		IR = new int[MAX_INTREG_NUM];
		FR = new double[MAX_FLOATREG_NUM];
		SR = new String[MAX_STRREG_NUM];
		clear();
	}

	/**
	 * Later writes to this object's arrays never reach env's arrays. A null env throws
	 * NullPointerException.
	 */
	public EnvData(EnvData env) {
		int i;

		this.subFuncId = env.subFuncId;
		this.state = env.state;
		IR = new int[MAX_INTREG_NUM];
		for (i = 0; i < MAX_INTREG_NUM; i++)
			this.IR[i] = env.IR[i];
		FR = new double[MAX_FLOATREG_NUM];
		for (i = 0; i < MAX_FLOATREG_NUM; i++)
			this.FR[i] = env.FR[i];
		SR = new String[MAX_STRREG_NUM];
		for (i = 0; i < MAX_STRREG_NUM; i++)
			this.SR[i] = env.SR[i];
	}

	public void clear() {
		int i;
		subFuncId = 0;
		state = 0;
		for (i = 0; i < MAX_INTREG_NUM; i++)
			IR[i] = 0;
		for (i = 0; i < MAX_FLOATREG_NUM; i++)
			FR[i] = 0;
		// The string registers hold "", as in a new instance.
		for (i = 0; i < MAX_STRREG_NUM; i++)
			SR[i] = "";
	}

}
