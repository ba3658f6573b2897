/*
 * Holds one int key and one name, neither changed after construction; the copy constructor takes
 * both values from another pair and shares its String.
 */
package com.pelviza.rtcs;

public class KeyNamePair {
    
    private int key;
    private String name;
    
    public KeyNamePair(int k, String n){
    
        key = k;
        name = n;
    }
    
    public KeyNamePair(KeyNamePair knp){
    
        key = knp.key;
        name = knp.name;
    }

    /**
     * @return int
     */
    public int getKey() {
        return key;
    }

    /**
     * Returns the key as java.lang.Integer
     * @return Integer
     */
    public Integer getKeyObject() {
        return new Integer(key);
    }

    /**
     * @return String
     */
    public String getName() {
        return name;
    }

}
