/*
 * Holds up to 512 ScriptState entries indexed by state id and answers lookups from a current state
 * plus event id and value. Tables are built by chaining add calls. Each ScriptState is stored at
 * its id and becomes the target of the ScriptRule adds that follow it.
 */
package com.pelviza.rtcs;

//状态表
public class StateShiftTable{
    private final int maxStateNum=512;
    ScriptState stateTable[]=new ScriptState[maxStateNum];
    /**
     * maxStateNum here marks that no state has been added yet, so rules added first are dropped.
     */
    int currentState = maxStateNum;
    public int getNextState(int currentState,int eventId,int eventValue)
        throws StateNotFoundException{
        // Unlike getRule, an unknown or out-of-range state throws here rather than returning null.
        if(currentState<maxStateNum&&stateTable[currentState]!=null){
            return stateTable[currentState].getNextState(eventId,eventValue);
        }
        else{
            throw new StateNotFoundException("prevState("+currentState+
                                              "), eventId("+eventId+"), eventValue("
                                              +eventValue+")");
        }
    }

    public ScriptRule getRule(int currentState, int eventId, int eventValue)
            throws StateNotFoundException {
        ScriptRule result;
        if (currentState < maxStateNum && stateTable[currentState] != null) {
            result = stateTable[currentState].getRule(eventId, eventValue);
        }
        else {
            result = null;

        }
        return result;
    }

    public String getStateName(int theState){
        if(theState<maxStateNum && stateTable[theState]!=null){
            return stateTable[theState].name;
        }
        else{
            return "NULL";
        }
    }
    public StateShiftTable add(ScriptState state){
        // Ids must be below 512; a state with an id already present replaces the earlier one.
        stateTable[state.getStateId()]=state;
        this.currentState=state.getStateId();
        return this;
    }
    public StateShiftTable add(ScriptRule rule){
        if(this.currentState>=maxStateNum||stateTable[this.currentState]==null)
            return this;
        stateTable[this.currentState].addRule(rule);
        return this;
    }

}
