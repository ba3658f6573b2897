/*
 * Registers ActionNodes whose methods are looked up in m_curClass when addAction runs, so setClass
 * must come before the addAction calls meant for that class; a failed setClass keeps the previous
 * class.
 */
package com.pelviza.rtcs;

public class ActionTable extends KeyNameTable {
	Class m_curClass = null;

	public ActionTable(Class curClass) {
		this.m_curClass = curClass;
	}

	public void addAction(int id, String name, String methodName) {
		addPair(new ActionNode(id, name, methodName, this.m_curClass));
	}

	public void setClass(String className) {
		try {
			this.m_curClass = Class.forName(className);
		} catch (Exception ex) {
			RTCS_Log.DebugMsg(
					"ActionTable setClass(" + className + ") Exception:" + ex.getMessage());
			ex.printStackTrace();
		}
	}
}
