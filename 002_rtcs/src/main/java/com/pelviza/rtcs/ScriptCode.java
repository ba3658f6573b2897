/*
 * Holds one loaded flow: its versions, trace flag, the tables used to resolve names, and up to
 * MAX_SUBFUNC_NUM sub flows whose states are looked up by sub flow id and state id.
 * loadBinScriptFile fills it from a binary file read in a fixed order: code version, a flow type
 * byte, a trace byte, the sub flow count, then for each sub flow its id, name, state count and
 * states. It returns 0 on success, 1 when the file cannot be loaded, 2 when the code version is
 * newer than sysVersion, 3 for a bad sub flow id or empty name, and 5 when a state fails to load
 * or add.
 */
package com.pelviza.rtcs;

public class ScriptCode{
	static final int MAX_STATE_NUM = 512;
	static final int MAX_SUBFUNC_NUM = 100;

	int sysVersion;
	int codeVersion; 
	int flowType;
	int	references;

	String scriptName;
	ActionTable actionTable;
	KeyNameTable eventTable;
	KeyNameTable sysVarTable;
	boolean traceable;
	int index;
	SubFlow [] subFlow;

	public ScriptCode (int sysVersionIn, int flowTypeIn, KeyNameTable eventTable, ActionTable actionTab,KeyNameTable sysvarTable) {
		sysVersion = sysVersionIn;
		flowType = flowTypeIn;
		this.eventTable = eventTable;
		actionTable = actionTab;
		sysVarTable = sysvarTable;
		references = 0;
		subFlow = new SubFlow[MAX_SUBFUNC_NUM];
	}

	/**
	 * Returns false when no sub flow exists at that id; an id outside 0 to 99 throws from the
	 * array access.
	 */
	boolean addState(ScriptState state, int subFlowId){
		if( subFlow[subFlowId] != null)
			return subFlow[subFlowId].addState(state);
		return false;
	}

	int getFlowNo() {return index;}
	
	boolean isTraceable() {return traceable;}
	
	ScriptState getState(int stateId, int subFlowId) {
		if( subFlow[subFlowId] != null )
			return subFlow[subFlowId].getState(stateId);
		return null;
	}	
	
	int loadBinScriptFile(String filename) {
		BinaryCode f = new BinaryCode();
		if (!f.loadBinaryFile(filename))
			return 1;
		f.logfile.TraceLn(0, "                    Begin load flow file ");
		f.logfile.TraceLn(0, "Read bin code file ok");
		codeVersion = f.getInt();
		// A flow built for a newer version is refused; equal or older versions load.
		if( codeVersion > sysVersion) 
		{
			f.logfile.TraceLn(0, "Flow version error.");
		    f.logfile.TraceLn(0, "System version " + sysVersion);
		    f.logfile.TraceLn(0, "Flow version " + codeVersion);
		    return 2;
		} 
		f.logfile.TraceLn(0, "Flow version is right");
		f.getByte(); // flow type byte, not used
		f.logfile.TraceLn(0, "Flow type is right");
		traceable = (f.getByte() != 0);
		
		int count = f.getInt(); // size
		f.logfile.TraceLn(0, "Sub flow count = " + count);
		int sub_flow_no, state_count, i, k;
		for(i=0; i<count; i++) {
			sub_flow_no = f.getInt();
			if  (sub_flow_no < 0 || sub_flow_no >= MAX_SUBFUNC_NUM) {
			    f.logfile.TraceLn(0, "sub flow id(" + sub_flow_no + ") is overflow");
			    return 3;
			}		
			String func_name = f.getString();
		    if (func_name.equals("") ) {
		    	f.logfile.TraceLn(0, "Get sub flow id(" + sub_flow_no + ") name error");
		    	return 3;
		    }
		    // A repeated sub flow id replaces the earlier SubFlow and its states.
		    subFlow[sub_flow_no] = new SubFlow(func_name);
		    f.logfile.TraceLn(0, "Load sub flow " + func_name);
		    state_count = f.getInt();
		    // Only the first MAX_STATE_NUM states of a sub flow are kept; the rest are read past.
		    for(k = 0;k<state_count;k++) {
		    	ScriptState state = new ScriptState();
		    	if (state == null) 
		    		return 4;
		    	if (!state.loadScriptState(f,eventTable,actionTable,sysVarTable)){
		    		f.logfile.TraceLn(0, "Load flow state(" + k + ") fail");
		        	return 5;
		    	}
		    	f.logfile.TraceLn(0, "Load flow state(" + k + ") ok");
		    	if (k >= MAX_STATE_NUM)
		    		continue;
		    	if (!subFlow[sub_flow_no].addState(state)) {
		    		f.logfile.TraceLn(0, "Add flow state(" + k + ") fail");
		        	return 5;
		    	}
		    	f.logfile.TraceLn(0, "Add flow state(" + k + ") ok");
		    }
		}
	    f.logfile.TraceLn(0, "                    Load flow file ok");
	    return 0;
	}
}
