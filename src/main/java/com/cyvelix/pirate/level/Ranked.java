/*
 * Exposes an integer rank that LevelRankComparator uses to put higher-ranked levels first.
 */
package com.cyvelix.pirate.level;

public interface Ranked {
	public int getRank();
}
