/*
 * Looks up key in the map and returns that entry's value field, or null when the map returns
 * nothing.
 */
package com.pelviza.rtcs;

import java.util.Map;

public class GetPduValue {
	public static Object getValue(Object key, Map returnData) {
		RTCS_CTkeyValuePair value = (RTCS_CTkeyValuePair)returnData.get(key);
		if(value == null)
			return null;
		return value.value;
	}
}
