/*
 * Decodes one script action from a BinaryCode stream: a type byte, then either an action name
 * resolved through the ActionTable or a sub flow id, then three typed parameters. loadAction
 * writes into the ActionParam objects created by the no-arg constructor, so it needs an Action
 * built that way.
 */
package com.pelviza.rtcs;

import java.lang.reflect.Method;

public class Action {
	static final int MAX_PARAMETERS = 3;
	/**
	 * 0 marks a named action with name and func set; any other value marks a sub flow call whose
	 * id is the flow id.
	 */
	byte type;
	String name;
	int id;
	Method func;
	ActionParam[] argv;

	public Action() {
		this.argv = new ActionParam[3];
		for (int i = 0; i < 3; i++)
			this.argv[i] = new ActionParam();
	}

	/**
	 * The argv elements are shared, not copied, so a parameter changed through the copy also
	 * changes in the source.
	 */
	public Action(Action a) {
		this.type = a.type;
		this.name = a.name;
		this.id = a.id;
		this.func = a.func;

		this.argv = new ActionParam[3];
		for (int i = 0; i < 3; i++)
			this.argv[i] = a.argv[i];
	}

	public boolean loadAction(BinaryCode binCode, ActionTable actTable, KeyNameTable sysVarTable) {
		this.type = binCode.getByte();
		if (this.type == 0) {
			String actName = binCode.getString();
			if (actName.equals("")) {
				binCode.logfile.TraceLn(0,"Get action name fail");
				return false;
			}
			binCode.logfile.TraceLn(0,"Get action name (" + actName + ") ok");
			ActionNode actNode = (ActionNode) actTable.pairByName(actName);
			if (actNode == null) {
				binCode.logfile.TraceLn(0,"Not found action node");
				return false;
			}
			this.name = actName;
			this.func = actNode.getFunction();
			this.id = actNode.getKey();
		} else {
			this.id = binCode.getInt();
			binCode.logfile.TraceLn(0,"Get sub flow id(" + this.id + ")");
		}

		// Parameter types: 0 empty, 1 int, 2 double read as text, 3 string, 7 system variable name
		// turned into an index, 4 to 6 a raw index; any other type fails the load.
		for (int i = 0; i < 3; i++) {
			this.argv[i].type = binCode.getByte();
			switch (this.argv[i].type) {
			case 0:
				break;
			case 1:
				this.argv[i].iValue = binCode.getInt();
				break;
			case 2:
				this.argv[i].fValue = binCode.getDouble();
				break;
			case 3:
				this.argv[i].strValue = binCode.getString();
				break;
			case 7:
				this.argv[i].name = binCode.getString();
				try {
					this.argv[i].index = sysVarTable.key(this.argv[i].name);
				} catch (KeyNotFoundException e) {
					e.printStackTrace();

					return false;
				}
				break;
			case 4:
			case 5:
			case 6:
				this.argv[i].index = binCode.getInt();
				break;
			default:
				binCode.logfile.TraceLn(0,"Unknown param type = " + this.argv[i].type);

				return false;
			}
		}
		return true;
	}
}
