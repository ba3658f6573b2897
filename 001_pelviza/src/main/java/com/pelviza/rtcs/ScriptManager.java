/*
 * Keeps up to MAX_SCRIPTS scripts by index and lets a script be replaced while callers still run
 * the old one. callScript hands out the current version and counts the caller; each call must be
 * paired with releaseScript, which drops the count and clears a slot once nothing references it.
 */
package com.pelviza.rtcs;

public class ScriptManager {
	static final int MAX_SCRIPTS = 1000;
	private ScriptTable scriptTable[] = new ScriptTable[MAX_SCRIPTS];

	public ScriptManager(){
		for(int i=0; i< MAX_SCRIPTS; i++){
			scriptTable[i] = new ScriptTable();
		}
	}

	boolean scriptCanBeAdded(int index){
		if(index >= MAX_SCRIPTS){
			return false;
		}
		// Refuses only when the current version is in use and an older version is still pending,
		// since there is no third slot.
		if((scriptTable[index].newHandle != null) && (scriptTable[index].newHandle.references != 0) && (scriptTable[index].updatedHandle != null)){
			return false;
		}
		return true;
	}

	boolean addScript(int index, ScriptCode script){
		if(scriptCanBeAdded(index) && (script != null))
		{
			script.index = index;
			// A version in use moves to updatedHandle so running callers keep it; an unused one is
			// simply overwritten. Example: A is called once, then B is added, giving newHandle B
			// and updatedHandle A, and releasing A clears updatedHandle.
			if((scriptTable[index].newHandle != null) && (scriptTable[index].newHandle.references != 0))
			{
				scriptTable[index].updatedHandle = scriptTable[index].newHandle;
				scriptTable[index].newHandle = script;
				scriptTable[index].active = true;
			}else
			{
				scriptTable[index].newHandle = script;
				scriptTable[index].active = true;
			}
			return true;
		}else{
			return false;
		}
	}

	boolean removeScript(int index){
		if(scriptTable[index].newHandle != null){
			// A referenced script stays in newHandle after deactivation and is cleared by its last
			// releaseScript.
			if(scriptTable[index].newHandle.references == 0){
				scriptTable[index].newHandle = null;
			}
			scriptTable[index].active = false;
			return true;
		}
		return false;
	}

	ScriptCode callScript(int index){
		if(index < MAX_SCRIPTS){
			if((scriptTable[index].newHandle != null) && (scriptTable[index].active != false)){
				scriptTable[index].newHandle.references++;
				return scriptTable[index].newHandle;
			}
		}
		return null;
	}

	void releaseScript(ScriptCode script){
		if(script == null){
			return;
		}

		if(scriptTable[script.index].newHandle == script){
			script.references--;
			if((scriptTable[script.index].active == false) && (script.references == 0)){
				scriptTable[script.index].newHandle = null;
			}
		}else if(scriptTable[script.index].updatedHandle == script){
			script.references--;
			if(script.references == 0){
				scriptTable[script.index].updatedHandle = null;
			}
		}
	}

	boolean existScript(int index){
		if(index < MAX_SCRIPTS){
			if((scriptTable[index].newHandle != null) && (scriptTable[index].active != false)){
				return true;
			}
		}
		return false;
	}

	boolean canBeTrace(int index){
		if(index < MAX_SCRIPTS){
			if((scriptTable[index].newHandle != null) && (scriptTable[index].newHandle.isTraceable())){
				return true;
			}
		}
		return false;
	}
}
