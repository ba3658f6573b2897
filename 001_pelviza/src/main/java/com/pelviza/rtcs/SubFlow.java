package com.pelviza.rtcs;

public class SubFlow {
	String name;
	ScriptState stateTable[];

	public SubFlow(String name) {
		this.name = name;
		stateTable = new ScriptState[ScriptCode.MAX_STATE_NUM];
	}

	/**
	 * Rejects ids of MAX_STATE_NUM or more and ids that are already taken.
	 */
	public boolean addState(ScriptState state) {
		if(state.id >= ScriptCode.MAX_STATE_NUM || stateTable[state.id] != null){
			return false;
		}
		stateTable[state.id] = state;
		return true;
	}

	public ScriptState getState(int stateId){
		if(stateId >= ScriptCode.MAX_STATE_NUM){
			return null;
		}
		return stateTable[stateId];
	}
}
