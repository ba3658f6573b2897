/*
 * Describes one state of a flow, with actions run on entry, rules keyed by event, and actions run
 * on exit. loadScriptState reads its int id and name, then the enter actions, rules and exit
 * actions, each list preceded by a byte count, and returns false at the first item that fails.
 * Items are added to their list before they load, so a failed item stays in it. getRule and
 * getNextState pick the transition for an incoming event.
 */
package com.pelviza.rtcs;

import java.util.Iterator;
import java.util.LinkedList;

public class ScriptState {

	int id;
	String name;	
	LinkedList enterActionList;
	LinkedList exitActionList;
	LinkedList ruleList;
	
	public ScriptState() {	
		enterActionList = new LinkedList();
		exitActionList = new LinkedList();
		ruleList = new LinkedList();
	}		

	public ScriptState(int id, String name) {	
			this.id = id;
			this.name = name;
			enterActionList = new LinkedList();
			exitActionList = new LinkedList();
			ruleList = new LinkedList();
	}

	public void addRule(ScriptRule rule) {
		ruleList.add(rule);
	}

	public Iterator enterActionIterator() {
	    return enterActionList.iterator();
	}

	public Iterator exitActionIterator() {
	    return exitActionList.iterator();
	}

    public int getNextState(int eventId, int eventValue) throws StateNotFoundException { 
  	  return getRule(eventId,eventValue).nextState;    	
    }

	/**
	 * Scans rules in load order and returns the first with the same event id whose value matches
	 * exactly or is -1, so a -1 rule listed before an exact rule for the same event wins. For
	 * example, with rules (5,-1) then (5,2), event 5 with value 2 gets the first. No match throws
	 * StateNotFoundException.
	 */
	public ScriptRule getRule(int eventId, int eventValue) throws StateNotFoundException {
		for(Iterator i = ruleList.iterator();i.hasNext();) {
			ScriptRule rule = (ScriptRule)i.next();
			if( rule.eventId == eventId ) {
				if( rule.eventValue == eventValue)
					return rule;
				// -1 matches any event value
				if( rule.eventValue == -1)
					return rule;
			} 
		}
        throw new StateNotFoundException("event id(" + eventId + "), value(" + eventValue + ")");	
	}	
	
	public int getStateId() { return id; }

	public boolean loadScriptState(BinaryCode f,KeyNameTable event_table, ActionTable actionTable,KeyNameTable sys_var_table) {
			int i;
			Action action;
			id = f.getInt();
			name = f.getString();
			f.logfile.TraceLn(0, "Load flow state(" + name + ")" );
			int action_count = f.getByte();
			f.logfile.TraceLn(0, "Action count = " + action_count);
			for(i=0;i<action_count;i++){
				action = new Action();
				if (action == null)
					return false;	
				enterActionList.add(action);
				if  (! action.loadAction(f,actionTable,sys_var_table) ) {
			    	f.logfile.TraceLn(0, "Load enter action fail");
					return false;			  
				}
			    f.logfile.TraceLn(0, "Load enter action ok");
			}
			int rule_count = (int)f.getByte();
			for(i=0;i<rule_count;i++){
				ScriptRule rule = new ScriptRule();	
				if (rule == null)
					return false;	
				ruleList.add(rule);
				if  (! rule.loadRule(f, event_table, actionTable,sys_var_table) ) {
			    	f.logfile.TraceLn(0, "load rule fail");
					return false;			  
				}
			    f.logfile.TraceLn(0, "load rule ok");
			}
			action_count = (int)f.getByte();
			for(i=0;i<action_count;i++){
				action = new Action();
				if (action == null)
					return false;
				exitActionList.add(action);
				if  (! action.loadAction(f,actionTable,sys_var_table) ) {
			    	f.logfile.TraceLn(0, "Load exit action fail");
					return false;			  
				}
				f.logfile.TraceLn(0, "Load exit action ok");
			}
	        return true;
	}

}
