/*
 * RealtimeObject created by TestBaseService; its overrides only delegate to the base class or, for
 * unexpected events, return true.
 */
package com.pelviza.rtcs;

class TestDevice extends RealtimeObject {
	public TestDevice(int nObjectID, TestBaseService caller) {
		super(caller, nObjectID);

	}

	public void exit() {
		super.exit();
	}

	public Argument getSysVar(int index) {
		return super.getSysVar(index);
	}

	public boolean onUnexpectedEvent(RTCS_CTpdu message) {
		return true;
	}

}
