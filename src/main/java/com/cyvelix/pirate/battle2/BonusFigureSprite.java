/*
 * Sprite built from a fixed texture region that, on play, attaches one composed modifier and hands
 * BonusFigureEnd to it, so the owner panel's box count is refreshed and the caller's callback runs
 * at its end.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleManager;

import org.anddev.andengine.ext.DebugLog;

/** * 宝箱 Figure 飞入动画 */
class BonusFigureSprite extends org.anddev.andengine.d.f.d implements BonusAnimatable {
	final BattlePanel owner;

	public BonusFigureSprite(BattlePanel owner, long figureId) {
		super(123, 115,
				GrandLineApplication.getTextureRegion("icon_figure_bonus.png"));
		this.owner = owner;
	}

	@Override
	public void play(final BattleManager player, final Runnable event) {
		DebugLog.debug("BattlePanel", "Play bonus figure flying animation!");
		float curX = Q();
		float curY = R();
		// The target point comes from owner.boxText passed through O().a, and the call below
		// offsets it by half of h_() and of i_().
		float[] destXY = O().a(owner.boxText.i(0, 0));
		a(new org.anddev.andengine.d.b.t(
				new BonusFigureEnd(this, player, event)
				, new org.anddev.andengine.d.b.b(1)
				, new org.anddev.andengine.d.b.o(
						new org.anddev.andengine.d.b.l(0.6f, curX, destXY[0] - h_() / 2,
								curY, destXY[1] - i_() / 2),
						new org.anddev.andengine.d.b.q(0.6f, 1080),
						new org.anddev.andengine.d.b.s(0.6f, 1, 0.2f))
		));
	}
}
