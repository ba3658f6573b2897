package com.pelviza.rtcs;

public class SubFlow {
	String name;
	ScriptState stateTable[];

	public SubFlow(String name) {
		this.name = name;
		stateTable = new ScriptState[512];
	}

	/**
	 * Rejects ids of 512 or more and ids that are already taken.
	 */
	public boolean addState(ScriptState state) {
		if(state.id >= 512 || stateTable[state.id] != null){
			return false;
		}
		stateTable[state.id] = state;
		return true;
	}

	public ScriptState getState(int stateId){
		if(stateId >= 512){
			return null;
		}
		return stateTable[stateId];
	}
}
