/*
 * One state transition: an event id and value to match, actions to run, and a next state id.
 * loadRule reads the event name, an int value, a byte action count and those actions, then the
 * next state id.
 */
package com.pelviza.rtcs;

import java.util.Iterator;
import java.util.LinkedList;

public class ScriptRule {
	int eventId;
	int eventValue;
	int nextState;
	LinkedList actionList;

	public ScriptRule(){
		// -1 makes this rule match any event value in ScriptState.getRule.
		eventValue = -1;
		actionList = new LinkedList();
	}

	public ScriptRule(int eventId, int eventValue, int nextState){
		this.eventId = eventId;
		this.eventValue = eventValue;
		this.nextState = nextState;
		actionList = new LinkedList();
	}

	public Iterator actionIterator() {
		return(actionList.iterator());
	}

	public boolean loadRule(BinaryCode binCode, KeyNameTable eventTable, ActionTable actionTable, KeyNameTable sysVarTable){
		Action action;
		String eventName = binCode.getString();
		binCode.logfile.TraceLn(0, "event name = " + eventName);
		try{
			// An event name missing from eventTable fails the load before any further bytes are
			// read.
			eventId = eventTable.key(eventName);
		}catch(KeyNotFoundException e){
			return false;
		}

		eventValue = binCode.getInt();
		int actions = binCode.getByte();
		for(int i=0; i<actions; i++) {
			action = new Action();
			if(action == null){
				return false;
			}else{
				actionList.add(action);
			}
			if(! action.loadAction(binCode, actionTable, sysVarTable)) {
				binCode.logfile.Trace(0, "Load rule action fail");
				return false;
			}else{
				binCode.logfile.TraceLn(0, "Load rule action ok");
			}
		}
		nextState = binCode.getInt();
		return true;
	}
}
