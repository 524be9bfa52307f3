/*
 * A single query for whether a level is open; junior and senior level infos answer it by checking
 * their managers' passed lists.
 */
package com.cyvelix.pirate.level;

public interface Unlockable {
	public boolean isUnlocked();
}
