/*
 * Builds a table of message handlers. Each entry added resolves its handler name against the class
 * held at that moment, and setClass can swap that class by name between additions.
 */
package com.pelviza.rtcs;

public class MsgApiTable extends KeyNameTable 
{
        Class m_curClass;

        public MsgApiTable(Class curClass)
        {
                m_curClass = curClass;
        }

        public void addMsgApi(int id, String name, String handler)
        {
                MsgApiNode node = new MsgApiNode(id, name, handler, m_curClass);
                addPair(node);
        }

        public void setClass(String className)
        {
                try
                {
                        // On failure the previous class stays in place, so later additions still
                        // resolve against it.
                        m_curClass = Class.forName(className);
                }
                catch(Exception e)
                {
                        System.out.println("ActionTable setClass("+className+") Exception:"+e.getMessage());
                        e.printStackTrace();
                }
        }

}
