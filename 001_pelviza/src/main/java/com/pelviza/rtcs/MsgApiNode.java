/*
 * Binds a numeric key and a name to a public method of a given class that takes one argument,
 * found by reflection, so a caller can look up and invoke a handler for each message. Copies share
 * the same Method object.
 */
package com.pelviza.rtcs;

import java.lang.reflect.Method;

public class MsgApiNode extends KeyNamePair 
{
        private Method handler;
        public MsgApiNode(int key, String name, String handlerName, Class curClass)
        {
                super(key,name);
                Class parmType[] = new Class[1];
                try
                {
                        // The single parameter type is loaded from its name string. If that type
                        // or the method is not found, the exception is printed and handler stays
                        // null, so getHandler callers must check for null.
                        parmType[0] = Class.forName("rtcs.RTCS_CTpdu");
                        handler = curClass.getMethod(handlerName, parmType);
                }
                catch(Exception e)
                {
                        System.out.println("ActionNode("+key+","+name+","+handlerName+","+curClass.getName()+") Exception:"+e.getMessage());
                        e.printStackTrace();
                }
        }

        public MsgApiNode(MsgApiNode node)
        {
                super(node.getKey(),node.getName());
                this.handler = node.handler;
        }

        public Method getHandler()
        {
                return handler;
        }
}
