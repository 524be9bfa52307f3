/*
 * Receives add, per-tick update and removal events from a buff collection.
 */
package com.cyvelix.pirate.battle.model.buff;

public interface BuffListener {

	void onBuffAdded(Buff buff);

	void onBuffUpdated(Buff buff);

	void onBuffRemoved(Buff buff);

}
