/*
 * Describes one transition of a state: the event id and value that select it, the actions it runs,
 * and the state it leads to. loadRule reads the event name, resolved through the event table, then
 * an int value, a byte action count, each action and finally the next state id.
 */
package com.pelviza.rtcs;

import java.util.Iterator;
import java.util.LinkedList;

public class ScriptRule  {

	int eventId;
	int eventValue;

	int nextState;

	LinkedList actionList;

	public ScriptRule() {	
		eventValue = -1;
		actionList = new LinkedList();
	}	

	public ScriptRule(int eventIdIn, int eventValueIn, int nextStateIn) {	
		eventId = eventIdIn;
		eventValue = eventValueIn;
		nextState = nextStateIn;
		actionList = new LinkedList();
	}

	public Iterator actionIterator() {
		return actionList.iterator();
	}
	
	public boolean loadRule(BinaryCode f, KeyNameTable event_table, ActionTable actionTable,KeyNameTable sys_var_table){
		Action action;
		String eventName = f.getString();
		f.logfile.TraceLn(0, "event name = " + eventName);
		try{		
			// An unknown event name fails the load before anything else is read.
			eventId = event_table.key(eventName);
		} catch(KeyNotFoundException e) {
			return false;
		}
		eventValue = f.getInt();
		int action_count = f.getByte();
		for(int i=0;i<action_count;i++) {
			action = new Action();
			if (action == null)
				return false;
			actionList.add(action);
			if (!action.loadAction(f,actionTable,sys_var_table) ) {
				f.logfile.Trace(0,"Load rule action fail");
				return false;
			}	
			f.logfile.TraceLn(0, "Load rule action ok");
		}
	    nextState = f.getInt();
	    return true;
	}
	
}
