/*
 * Maps state ids to states in a 512-slot array and answers transitions by delegating to the
 * state's rules. Rules go to the most recently added state, so each state must be added before its
 * rules.
 */
package com.pelviza.rtcs;

public class StateShiftTable {
	ScriptState stateTable[] = new ScriptState[512];
	// 512 means no state has been added yet
	int currentState = 512;

	public int getNextState(int prevState, int eventId, int eventValue) throws StateNotFoundException {
		if((prevState >= 512) || (stateTable[prevState] == null)){
			throw new StateNotFoundException("prevState(" + prevState + "), eventId(" + eventId + "), eventValue(" + eventValue + ")");
		}
		return stateTable[prevState].getNextState(eventId, eventValue);
	}

	/**
	 * Unlike getNextState, an unknown state gives null here instead of an exception.
	 */
	public ScriptRule getRule(int prevState, int eventId, int eventValue) throws StateNotFoundException {
		if((prevState >= 512) || (stateTable[prevState] == null)){
			return null;
		}
		return (stateTable[prevState].getRule(eventId, eventValue));
	}

	public String getStateName(int stateId) {
		if((stateId >= 512) || (stateTable[stateId] == null)){
			return "NULL";
		}
		return (stateTable[stateId].name);
	}

	public StateShiftTable add(ScriptState state) {
		stateTable[state.getStateId()] = state;
		currentState = state.getStateId();
		return (this);
	}

	public StateShiftTable add(ScriptRule rule) {
		// Rules added before any state are dropped.
		if((currentState >= 512) || (stateTable[currentState] == null))
		return (this);
		stateTable[currentState].addRule(rule);
		return (this);
	}
}
