/*
 * Per-index slot in ScriptManager: current script, still-referenced older script, active flag.
 */
package com.pelviza.rtcs;

public class ScriptTable {
	ScriptCode newHandle;
	ScriptCode updatedHandle;
	boolean active;
}
