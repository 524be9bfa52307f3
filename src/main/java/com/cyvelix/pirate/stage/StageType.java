/*
 * Stage categories, whose codes are matched against a senior battle's stage type column.
 */
package com.cyvelix.pirate.stage;

public enum StageType {
	story(1), special(2);

	private final int value;

	private StageType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
