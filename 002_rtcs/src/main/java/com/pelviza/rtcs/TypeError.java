/*
 * Checked exception whose message is prefixed with "TypeError: ".
 */
package com.pelviza.rtcs;

public class TypeError extends Exception {
    public TypeError(String msg){
        super("TypeError: "+msg);
    }
}
