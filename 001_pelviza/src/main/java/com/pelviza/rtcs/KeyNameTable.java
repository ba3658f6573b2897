/*
 * Gives two-way lookup between int keys and names through two HashMaps that each store the whole
 * KeyNamePair.
 */
package com.pelviza.rtcs;

import java.util.HashMap;

public class KeyNameTable {
    
    private HashMap keyToName;
    private HashMap nameToKey;
    
    public KeyNameTable() {
    
        keyToName = new HashMap();
        nameToKey = new HashMap();
    }
    
    /**
     * A repeated key or name overwrites only its own map: adding (1,"a") then (1,"b") makes
     * name(1) return "b" while key("a") still returns 1.
     */
    public void addPair (KeyNamePair knp) {
    
        keyToName.put (knp.getKeyObject(), knp);
        nameToKey.put (knp.getName(), knp);
    }

    
    public int key (String name) throws KeyNotFoundException {
        KeyNamePair knp = (KeyNamePair) nameToKey.get (name);
        if (knp != null)
            return knp.getKey();
        
        throw new KeyNotFoundException("name(" + name + ") is not in KeyNameTable");
    }
    
    public String name (int key) throws KeyNotFoundException {
        KeyNamePair knp = (KeyNamePair) keyToName.get (new Integer (key));
        if (knp != null)
            return knp.getName();
            
        throw new KeyNotFoundException ("key(" + key + ") is not in KeyNameTable");
    }

    /**
     * Unlike name and key, these lookups return null when nothing matches instead of throwing.
     */
    public KeyNamePair pairByKey (int key) {
        return (KeyNamePair) keyToName.get (new Integer (key));
    }

    public KeyNamePair pairByName (String name) {
        return (KeyNamePair) nameToKey.get (name);
    }
}
