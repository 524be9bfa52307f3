/*
 * Map from arbitrary keys to ints where a key never stored reads as 0.
 */
package org.anddev.game;

import java.util.HashMap;
import java.util.Map;

public class IntegerMap {

	private Map values = new HashMap();

	public int get(Object key) {
		Integer i = (Integer) values.get(key);
		return i == null ? 0 : i;
	}

	public int put(Object key, int i) {
		// Returns the stored value so callers can assign and use it in one step.
		values.put(key, i);
		return i;
	}
}
