/*
 * A key/name table whose entries are MsgApiNodes, each resolved against the class that is current
 * when it is added.
 */
package com.pelviza.rtcs;

public class MsgApiTable extends KeyNameTable 
{
	Class m_curClass;
	public MsgApiTable(Class curClass) {
		super();
		m_curClass = curClass;
	}

	/** 填加消息映射*/
	public void addMsgApi(int id, String name, String handler) {
		// The handler is looked up in whichever class is current at this call. setClass must
		// therefore run before the entries that belong to the new class are added.
		addPair(new MsgApiNode(id, name, handler, m_curClass));
	}

	/** 设置对应的类
	 *	@param: className 类名(带包名)
	 */		
	public void setClass(String className){
		try {
			// If the class cannot be loaded, m_curClass keeps its previous value.
			m_curClass = Class.forName(className);
		} catch (Exception e) {
			RTCS_Log.DebugMsg("ActionTable setClass(" + className + ") Exception:" + e.getMessage());
			e.printStackTrace();
		}
	}
}
