/*
 * Checked exception whose message is prefixed with "StateNotFoundException: ".
 */
package com.pelviza.rtcs;

//未找到状态以及关于状态的信息
public class StateNotFoundException extends Exception {
    public StateNotFoundException(String msg){
        super("StateNotFoundException: "+msg);
    }
}
