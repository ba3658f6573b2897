package com.pelviza.rtcs;

/**
 * Registers ActionNodes whose methods are looked up on m_curClass. setClass changes that class for
 * later addAction calls and leaves it unchanged if loading fails.
 */
public class ActionTable extends KeyNameTable
{
	
	Class m_curClass;
	
	public ActionTable(Class curClass)
	{
		this.m_curClass = curClass;
	}

	public void addAction(int id, String name, String FuncName)
	{ 
		addPair(new ActionNode(id, name, FuncName, m_curClass)); 
	}
	
	public void setClass(String className)
	{
		try {
			m_curClass = Class.forName(className);
		} catch (Exception e) {
			System.out.println("ActionTable setClass("+className+") Exception:"+e.getMessage());
			e.printStackTrace();
		}
	}

}
