/*
 * Holds one compiled flow script as up to MAX_SUBFUNC_NUM sub-flows, each a table of states
 * indexed by state id. loadBinScriptFile fills them in a single pass over a binary file, resolving
 * names through the tables given to the constructor. ScriptManager assigns index and counts
 * callers in references.
 */
package com.pelviza.rtcs;

public class ScriptCode {
	static final int MAX_STATE_NUM = 512;
	static final int MAX_SUBFUNC_NUM = 100;
	int index;
	int references;
	String scriptName;
	int codeVersion;
	int sysVersion;
	boolean traceable;
	int flowType;
	SubFlow subFlow[];
	KeyNameTable eventTable;
	ActionTable actionTable;
	KeyNameTable sysVarTable;

	public ScriptCode(int sysVersion, int flowType, KeyNameTable eventTable, ActionTable actionTable, KeyNameTable sysVarTable){
		this.sysVersion = sysVersion;
		this.flowType = flowType;
		this.eventTable = eventTable;
		this.actionTable = actionTable;
		this.sysVarTable = sysVarTable;
		references = 0;
		subFlow = new SubFlow[MAX_SUBFUNC_NUM];
	}

	/**
	 * Sub-flows are indexed by id, not position; adding to an id that the loaded file did not
	 * create returns false.
	 */
	boolean addState(ScriptState state, int subFlowId){
		if(subFlow[subFlowId] != null){
			return subFlow[subFlowId].addState(state);
		}else{
			return false;
		}
	}

	int getFlowNo(){
		return index;
	}

	boolean isTraceable(){
		return traceable;
	}

	ScriptState getState(int stateId, int subFlowId){
		if(subFlow[subFlowId] != null){
			return subFlow[subFlowId].getState(stateId);
		}
		return null;
	}

	/**
	 * Returns 0 on success, 1 if the file cannot be read, 2 if its version exceeds sysVersion, 3
	 * for a sub-flow id of MAX_SUBFUNC_NUM or more or an empty name, and 5 if a state fails to
	 * load or its id is taken; sub-flows built before a failure remain in subFlow.
	 */
	int loadBinScriptFile(String fileName){
		BinaryCode binCode = new BinaryCode();
		if(! binCode.loadBinaryFile(fileName)){
			return 1;
		}
		binCode.logfile.TraceLn(0, "                    Begin load flow file ");

		binCode.logfile.TraceLn(0, "Read bin code file ok");

		codeVersion = binCode.getInt();
		if(codeVersion > sysVersion){
			binCode.logfile.TraceLn(0, "Flow version error.");
			binCode.logfile.TraceLn(0, "System version " + sysVersion);
			binCode.logfile.TraceLn(0, "Flow version " + codeVersion);
			return 2;
		}else{
			binCode.logfile.TraceLn(0, "Flow version is right");
		}

		// The flow-type byte is read and discarded; skipping this read would shift every later
		// field.
		binCode.getByte();

		binCode.logfile.TraceLn(0, "Flow type is right");

		traceable = (binCode.getByte() == 0) ? false : true;

		int funcCount = binCode.getInt();
		binCode.logfile.TraceLn(0, "Sub flow count = " + funcCount);

		for(int i=0; i<funcCount; i++){
			int subFlowIndex = binCode.getInt();
			if(subFlowIndex >= MAX_SUBFUNC_NUM){
				binCode.logfile.TraceLn(0, "sub flow id(" + subFlowIndex + ") is overflow");
				return 3;
			}

			String funcName = binCode.getString();
			if(funcName.equals("")){
				binCode.logfile.TraceLn(0, "Get sub flow id(" + subFlowIndex + ") name error");
				return 3;
			}

			subFlow[subFlowIndex] = new SubFlow(funcName);
			binCode.logfile.TraceLn(0, "Load sub flow " + funcName);

			int stateCount = binCode.getInt();
			// At most MAX_STATE_NUM states are loaded per sub-flow.
			for(int k=0; k<stateCount && k<MAX_STATE_NUM; k++){
				ScriptState state = new ScriptState();
				if(state == null){
					return 4;
				}

				if(! state.loadScriptState(binCode, eventTable, actionTable, sysVarTable)){
					binCode.logfile.TraceLn(0, "Load flow state(" + k + ") fail");
					return 5;
				}else{
					binCode.logfile.TraceLn(0, "Load flow state(" + k + ") ok");
				}

				if(! subFlow[subFlowIndex].addState(state)) {
					binCode.logfile.TraceLn(0, "Add flow state(" + k + ") fail");
					return 5;
				}else{
					binCode.logfile.TraceLn(0, "Add flow state(" + k + ") ok");
				}
			}
		}

		binCode.logfile.TraceLn(0, "                    Load flow file ok");
		return 0;
	}
}
