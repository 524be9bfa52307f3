/*
 * Enumerates three task outcomes, each with a one-byte code and a display label; a static map
 * built at class load indexes the constants by code.
 */
package com.cyvelix.pirate.mission;

import java.util.HashMap;

public enum TaskResult {

	success((byte) 0, "成功"),

	failed((byte) 1, "失败"),

	watting((byte) 2, "等待中");

	private static final HashMap byCode = new HashMap();

	static {
		for (TaskResult result : TaskResult.values()) {
			byCode.put(result.getCode(), result);
		}
	}

	private final byte code;
	
	private final String label;

	private TaskResult(byte code, String label) {
		this.code = code;
		this.label = label;
	}

	public byte getCode() {
		return this.code;
	}
}
