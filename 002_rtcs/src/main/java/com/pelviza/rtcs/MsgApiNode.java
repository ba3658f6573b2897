/*
 * Binds a message code and name to a handler, found by reflection when the node is built. The
 * handler is a public method of the given class that takes one RTCS_CTpdu. The copy constructor
 * reuses the Method that was already looked up.
 */
package com.pelviza.rtcs;

import java.lang.reflect.Method;

public class MsgApiNode extends KeyNamePair 
{
	private Method handler;	
	
	public MsgApiNode(int key, String name, String handlerName, Class curClass) {
		super(key, name);

		Class[] parmType;
		parmType = new Class[1];

		//按方法名查找处理函数
		try {
			parmType[0] = Class.forName("com.pelviza.rtcs.RTCS_CTpdu");
			handler = curClass.getMethod(handlerName, parmType);
		} catch (Exception e) {
			RTCS_Log.DebugMsg("ActionNode(" + key + "," + name + "," + handlerName + "," + curClass.getName() + ") Exception:" + e.getMessage());
			e.printStackTrace();
		}
	}
	
	public MsgApiNode(MsgApiNode node)
	{
		super(node.getKey(), node.getName());
		this.handler = node.handler;		
	}
	
	/**得到消息映射的函数*/
	public Method getHandler() { return handler; }	
}
