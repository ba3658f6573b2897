/*
 * Declares one method, putKvset, taking an int key and another Kvset.
 */
package com.pelviza.rtcs;

public class Kvset {

    public void putKvset(int key, Kvset kvset){
    }
}
