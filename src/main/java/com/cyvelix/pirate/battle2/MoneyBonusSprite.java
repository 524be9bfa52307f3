/*
 * Bonus sprite backed by a tiled texture region split 5 by 2; its play ignores the battle manager
 * and only hands itself and the done callback to DelayedRunCallback.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleManager;

/** * 战斗中的金币奖励 */
class MoneyBonusSprite
	extends org.anddev.andengine.d.f.a_2 
	implements BonusAnimatable {
	final BattlePanel owner;
	final int amount;
	
	public MoneyBonusSprite(BattlePanel owner, int amount) {
		super(0, 0, 80, 140,
				GrandLineApplication.getTiledTextureRegion("money_bonus.png", 5, 2)
				);
		this.owner = owner;
		this.amount = amount;
	}
	
	// 延时 1 秒后回调
	@Override
	public void play(final BattleManager playerManager, final Runnable done) {
		a(new org.anddev.andengine.d.b.b(1, new DelayedRunCallback(this, done)));
	}
}
