/*
 * One state of a flow: actions run on entry, rules mapping events to a next state, and actions run
 * on exit. loadScriptState reads them from the binary stream in that order after an int id and a
 * name, and getRule picks the transition for an incoming event.
 */
package com.pelviza.rtcs;

import java.util.Iterator;
import java.util.LinkedList;

public class ScriptState {
	int id;
	String name;
	LinkedList enterActionList = new LinkedList();
	LinkedList exitActionList = new LinkedList();
	LinkedList ruleList = new LinkedList();

	public ScriptState() {
	}

	public ScriptState(int id, String name){
		this.id = id;
		this.name = name;
	}

	public void addRule(ScriptRule rule) {
		ruleList.add(rule);
	}

	public Iterator enterActionIterator() {
		return(enterActionList.iterator());
	}

	public Iterator exitActionIterator() {
		return(exitActionList.iterator());
	}

	public int getNextState(int eventId, int eventValue) throws StateNotFoundException {
		return getRule(eventId, eventValue).nextState;
	}

	/**
	 * Returns the first matching rule in insertion order, with -1 as a wildcard value; e.g. with
	 * rules (7, -1) then (7, 3), event 7 with value 3 gets the wildcard rule. Throws
	 * StateNotFoundException when nothing matches.
	 */
	public ScriptRule getRule(int eventId, int eventValue) throws StateNotFoundException {
		ScriptRule rule;

		Iterator ruleListIterator = ruleList.iterator();
		while(ruleListIterator.hasNext()) {
			rule = (ScriptRule) ruleListIterator.next();
			// an event value of -1 matches any value
			if(rule.eventId == eventId && (rule.eventValue == eventValue || rule.eventValue == -1)) {
				return rule;
			}
		}
		throw new StateNotFoundException("event id(" + eventId + "), value(" + eventValue + ")");
	}

	public int getStateId() {
		return(id);
	}

	public boolean loadScriptState(BinaryCode binCode, KeyNameTable eventTable, ActionTable actionTable, KeyNameTable sysVarTable){
		Action action;
		ScriptRule rule;
		int actions;

		// Each list section is prefixed by a one-byte count; the stream must follow this exact
		// order or every later read is misaligned.
		id = binCode.getInt();
		name = binCode.getString();
		binCode.logfile.TraceLn(0, "Load flow state(" + name + ")");
		actions = binCode.getByte();
		binCode.logfile.TraceLn(0, "Action count = " + actions);
		for(int i=0; i<actions; i++){
			action = new Action();
			if(action == null){
				return false;

			} else {
				// Actions and rules are appended before they load, so after a failure the lists
				// hold a partly loaded entry.
				enterActionList.add(action);
			}

			if(! action.loadAction(binCode, actionTable, sysVarTable)) {
				binCode.logfile.TraceLn(0, "Load enter action fail");
				return false;
			}else{
				binCode.logfile.TraceLn(0, "Load enter action ok");
			}
		}

		int rules = binCode.getByte();
		for(int j=0; j<rules; j++){
			rule = new ScriptRule();
			if(rule == null)
			return false;
			else
			ruleList.add(rule);
			if(! rule.loadRule(binCode, eventTable, actionTable, sysVarTable)){
				binCode.logfile.TraceLn(0, "load rule fail");
				return false;
			}else{
				binCode.logfile.TraceLn(0, "load rule ok");
			}
		}

		actions = binCode.getByte();
		for(int k=0; k<actions; k++){
			action = new Action();
			if(action == null){
				return false;
			}else{
				exitActionList.add(action);
			}

			if(! action.loadAction(binCode, actionTable, sysVarTable)){
				binCode.logfile.TraceLn(0, "Load exit action fail");
				return false;
			}else{
				binCode.logfile.TraceLn(0, "Load exit action ok");
			}
		}

		return true;
	}
}
