/*
 * Decodes one action record from a BinaryCode stream. It reads a type byte, then either a callback
 * name, resolved through the ActionTable to its Method and id, or a sub-flow id, and then exactly
 * MAX_PARAMETERS typed parameter records.
 */
package com.pelviza.rtcs;

import java.lang.reflect.Method;

public class Action
{
	final static int  MAX_PARAMETERS = 3;
	
	byte	type;	// 0: Callback Function, otherwise: Sub Flow
	String	name;	// Action Name
	int		id;		// Action Id
	Method	func;	// Action function
	/**
	 * Each slot must already hold an ActionParam before loadAction runs, because loadAction writes
	 * into the existing objects instead of creating new ones.
	 */
	ActionParam[] argv = new ActionParam[MAX_PARAMETERS];
	
	public Action()
	{
		for (int i=0; i<MAX_PARAMETERS; i++) this.argv[i] = new ActionParam();
	}
	
	public Action(Action source)
	{
		
		this.type	= source.type;
		this.name 	= source.name;
		this.id 	= source.id;
		this.func 	= source.func;
		
		this.argv = new ActionParam[MAX_PARAMETERS];
		// Only the element references are copied, so both actions share the same ActionParam
		// objects and loading into one changes the other's parameters.
		for (int i=0; i<MAX_PARAMETERS; i++) this.argv[i] = source.argv[i];
	}
	
    /**
     * Returns false on an empty or unknown callback name, an unknown system variable or an unknown
     * parameter type. Fields set before the failure keep their values, and the stream is left
     * partway through the record.
     */
    public boolean loadAction(BinaryCode binCode, ActionTable actTable, KeyNameTable sysVarTable)
	{
		this.type = binCode.getByte();
		if (this.type == 0) 
		{
			String actName = binCode.getString();
			if (actName.equals(""))
			{
        		binCode.logfile.TraceLn(0, "Get action name fail");
				return false;
			}
    		binCode.logfile.TraceLn(0, "Get action name ("+actName+") ok");
			
			ActionNode actNode = (ActionNode) actTable.pairByName(actName);
			if (actNode == null)
        	{
        		binCode.logfile.TraceLn(0, "Not found action node");
        		return false;
        	}
			
			this.name = actName;
			this.func = actNode.getFunction();
			this.id = actNode.getKey();
		}
		else 
		{
			this.id = binCode.getInt();
    		binCode.logfile.TraceLn(0, "Get sub flow id("+this.id+")");
		}
		
		// Every slot reads a type byte even when it is NO_PARAM, so a record always carries three
		// type bytes.
		for (int i=0; i<MAX_PARAMETERS; i++)
		{
			this.argv[i].type = binCode.getByte();
			switch (argv[i].type)
			{
				case ActionParam.NO_PARAM:
					break;
				case ActionParam.INT_PARAM:
					this.argv[i].iValue = binCode.getInt();
					break;
				case ActionParam.FLOAT_PARAM:
					this.argv[i].fValue = binCode.getDouble();
					break;
				case ActionParam.STRING_PARAM:
					this.argv[i].strValue = binCode.getString();
					break;
				case ActionParam.IR_PARAM:
				case ActionParam.FR_PARAM:
				case ActionParam.SR_PARAM:
					this.argv[i].index = binCode.getInt();
					break;
				case ActionParam.SYS_PARAM:
					this.argv[i].name = binCode.getString();
					try {
						this.argv[i].index = sysVarTable.key(this.argv[i].name);
					} catch (KeyNotFoundException e) {
						e.printStackTrace();
						return false;
					}
					break;
				default:
					binCode.logfile.TraceLn(0, "Unknown param type = "+this.argv[i].type);
					return false;
			
			}
		}
		
		return true;
    }
}
