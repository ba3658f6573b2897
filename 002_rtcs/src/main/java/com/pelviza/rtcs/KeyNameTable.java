/*
 * Keeps two hash maps over the same pairs, so a pair can be found by its integer key or by its
 * name. addPair fills both maps. key and name throw when the lookup fails, while the pairBy
 * methods return null instead.
 */
package com.pelviza.rtcs;

import java.util.HashMap;

public class KeyNameTable 
{
	private HashMap keyToName;
	private HashMap nameToKey;
	
	public KeyNameTable() {
		keyToName = new HashMap();
		nameToKey = new HashMap();
	}
	
	/**
	 * A later pair with an equal key or an equal name replaces the earlier entry in that map only.
	 * After such an add, the two maps can point to different pairs.
	 */
	public void addPair(KeyNamePair pair) {
		keyToName.put(pair.getKeyObject(), pair);
		nameToKey.put(pair.getName(), pair);
	}
	
	public int key(String name) throws KeyNotFoundException {
		KeyNamePair pair = (KeyNamePair)nameToKey.get(name);
		if (pair != null) {
			return pair.getKey();
		} else {
			throw new KeyNotFoundException("name(" + name + ") is not in KeyNameTable");
		}
	}
	
	public String name(int key) throws KeyNotFoundException {
		KeyNamePair pair = (KeyNamePair)keyToName.get(new Integer(key));
		if (pair != null) {
			return pair.getName();
		} else {
			throw new KeyNotFoundException("key(" + key + ") is not in KeyNameTable");
		}
	}
	
	public KeyNamePair pairByKey(int key) {
		return (KeyNamePair)keyToName.get(new Integer(key));
	}
	
	public KeyNamePair pairByName(String name) {
		return (KeyNamePair)nameToKey.get(name);
	}
}
