/*
 * Bonus kinds with their table ids. fromId looks an id up in a map filled once from values() and
 * returns null for an id that isn't listed.
 */
package com.cyvelix.pirate.bonus;

import java.util.HashMap;

public enum BonusType {
	open(1), 
	energy(2), 
	gold(3), 
	bonus(4),
	exp(5);

	private static final HashMap typeById;

	static {
		typeById = new HashMap();
		BonusType[] types = values();
		for (int i = 0; i < types.length; i++) {
			BonusType type = types[i];
			typeById.put(type.getId(), type);
		}
	}

	private final int id;

	private BonusType(int id) {
		this.id = id;
	}

	public static BonusType fromId(int id) {
		return (BonusType) typeById.get(id);
	}

	public int getId() {
		return this.id;
	}
}
