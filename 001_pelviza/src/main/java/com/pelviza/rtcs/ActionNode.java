package com.pelviza.rtcs;

import java.lang.reflect.Method;

/**
 * Binds an id and name to a public method of a given class that takes a single Argument[]
 * parameter, looked up once when the node is built.
 */
public class ActionNode extends KeyNamePair
{
		
		private Method func;

		public ActionNode(int id,String name, String funcName, Class curClass) 
		{
			super(id, name);
			Class parmType[] = new Class[1];
			
			try {
				// action functions take a single Argument[] parameter
				parmType[0] = (new Argument[1]).getClass();
				this.func = curClass.getMethod(funcName, parmType);
			} catch (Exception e) {
				System.out.println("ActionNode("+id+","+name+","+funcName+","+curClass.getName()+") Exception:"+e.getMessage());
				e.printStackTrace();
			}

			
		}
		
		public ActionNode(ActionNode node) {
			super(node.getKey(),node.getName());

			this.func = node.func;
		}

		public Method getFunction()
		{
			return this.func;
		}

}
