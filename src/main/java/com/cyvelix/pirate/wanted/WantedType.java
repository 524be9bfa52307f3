/*
 * Four wanted grades, each with a numeric id, an interval value and an upgradeFrom id; a static
 * map built at class load resolves ids back to constants.
 */
package com.cyvelix.pirate.wanted;

import java.util.HashMap;

public enum WantedType {
	
	NewWanted_S(1, 80000L, -1),
	NewWanted_A(2, 30000L, 1),
	NewWanted_B(3, 5000L, 2),
	NewWanted_C(4, 1000L, 3);

	private final static HashMap byId = new HashMap();

	static {
		for (WantedType item : WantedType.values()) {
			byId.put(item.id, item);
		}
	}

	private final int id;
	
	private final long intervalMs;

	private final int upgradeFrom;
	
	private WantedType(int id, long intervalMs, int upgradeFrom) {
		this.id = id;
		this.intervalMs = intervalMs;
		this.upgradeFrom = upgradeFrom;
	}

	/**
	 * Unknown ids throw a RuntimeException instead of returning null, so fromId(0) or fromId(5)
	 * fails with the id in the message.
	 */
	public static WantedType fromId(int wantedId) {
		WantedType item = (WantedType) byId.get(wantedId);
		if (item == null) {
			throw new RuntimeException("getWantedType error! wantedId=" + wantedId);
		}
		return item;
	}

	public int getId() {
		return this.id;
	}

	public long getIntervalMs() {
		return this.intervalMs;
	}
}
