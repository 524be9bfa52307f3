/*
 * Receives an int pushed by a count source; SelfHelperItem shows that int as its badge count.
 */
package com.cyvelix.pirate.battle.helper;

public interface HelperLevelListener {
	
	public void onLevelChanged(int level);
}
