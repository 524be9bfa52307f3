/*
 * Callback from BattleHelperManager, called when one entry changes or when a batch of entries is
 * added.
 */
package com.cyvelix.pirate.battle.helper;

public interface HelperChangeListener {

	void onHelperChanged(HelperEntry helper);
	
	void onHelpersChanged(HelperEntry... helpers);
}
