/*
 * A bonus sprite that plays its effect against the BattleManager and then runs entityEnded, which
 * BattlePanel uses to count finished bonuses.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.battle.BattleManager;

interface BonusAnimatable extends org.anddev.andengine.d.e.a_2 {
	void play(BattleManager batlemanager, Runnable entityEnded);
}
