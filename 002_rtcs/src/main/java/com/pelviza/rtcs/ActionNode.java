/*
 * Binds a script action id and name to a public method of the given class that takes one
 * Argument[] parameter, found by reflection. If the lookup fails, the error is logged and
 * getFunction returns null.
 */
package com.pelviza.rtcs;

import java.lang.reflect.Method;

public class ActionNode extends KeyNamePair {
	private Method func;

	public ActionNode(int id, String name, String methodName, Class curClass) {
		super(id, name);
		Method f;

		Class[] parmType = new Class[1];
		try {
			parmType[0] = (new Argument[1]).getClass();
			f = curClass.getMethod(methodName, parmType);

			this.func = f;
		} catch (Exception ex) {
			RTCS_Log.DebugMsg("ActionNode(" + id + "," + name + "," + methodName + "," + curClass.getName()
					+ ") Exception:" + ex.getMessage());
			ex.printStackTrace();
		}
	}

	public ActionNode(ActionNode node) {
		super(node.getKey(), node.getName());
		this.func = node.func;
	}

	public Method getFunction() {
		return this.func;
	}
}
