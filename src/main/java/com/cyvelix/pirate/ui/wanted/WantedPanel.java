/*
 * Screen that hosts the wanted-draw spinner on a background and wires it to a WantedPanelCallback,
 * which prepares the WantedConditionPanel shown after the draw. As a BattleSession, it hides the
 * host's scroll bar and bottom bar on start and shows the rank panel on the next turn. On end it
 * restores only the bottom bar and unloads the spinner's textures.
 */
package com.cyvelix.pirate.ui.wanted;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.panel.wanted.WantedCondition;
import com.cyvelix.pirate.leveldetail.BattleSession;

import org.anddev.andengine.ext.DebugLog;

public class WantedPanel extends org.anddev.andengine.d.c.b implements BattleSession {

	final GameMenuScene screen;
	private final WantedSpinner spinner;

	public WantedPanel(final GameMenuScene screen, final Figure card, final boolean isCeo,
			final WantedCondition options) {
		super(0, 0, 768, 875);
		this.screen = screen;

		final org.anddev.andengine.d.f.d bg = new org.anddev.andengine.d.f.d(0, 0, 768, 1280,
				GrandLineApplication.getTextureRegion("wanted_bg.jpg"));
		bg.e((h_() - bg.h_()) / 2, -220);

		// isCeo is passed to the spinner as its huge flag.
		spinner = new WantedSpinner(new WantedPanelCallback(this, card, options), isCeo);
		spinner.e((bg.h_() - spinner.h_()) / 2, (bg.i_() - spinner.i_()) / 2);
		bg.d(spinner);

		d(bg);
	}

	/**
	 * Returns only the handle sprite, the one that carries the SpinTouchListener.
	 */
	public org.anddev.andengine.d.d.e[] getEnemies() {
		return new org.anddev.andengine.d.d.e[] { spinner.getHandleSprite() };
	}

	public void onStart() {
		screen.hideScrollBar();
		screen.hideBottomBar();
	}

	public void onNextTurn() {
		screen.showRankPanel();
	}

	public void onEnd() {
		screen.showBottomBar();
		spinner.unloadAssets(GrandLineApplication.getInstance().getTextureLoader());

		if (DebugLog.enabled) {
			DebugLog.debug("WantedPanel", "panel hide");
		}
	}

}
