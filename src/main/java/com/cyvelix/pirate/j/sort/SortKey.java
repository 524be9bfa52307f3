/*
 * Sort keys with fixed codes 0 to 5. fromCode looks a key up in a map filled once by the static
 * block. An unknown code gives null, as HashMap.get does.
 */
package com.cyvelix.pirate.j.sort;

import java.util.HashMap;

public enum SortKey {
	adtype(0), time(1), atk(2), hp(3), recover(4), lock(5);

	private static HashMap<Integer, SortKey> byCode = new HashMap<Integer, SortKey>();

	static {
		for (SortKey field : SortKey.values()) {
			byCode.put(field.getCode(), field);
		}
	}

	public static SortKey fromCode(int code) {
		return byCode.get(code);
	}

	private final int code;

	private SortKey(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
