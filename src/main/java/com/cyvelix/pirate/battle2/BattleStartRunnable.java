/*
 * Runs after the curtain fade-out in a stage switch. It may change the music, then calls fadeIn on
 * the curtain and starts the count board, which runs the stored callback when its sequence ends.
 */
package com.cyvelix.pirate.battle2;

import com.cyvelix.pirate.GrandLineApplication;

class BattleStartRunnable implements Runnable {

	final BattlePanel panel;
	private final int start;
	private final int end;
	private final Runnable runnable;

	BattleStartRunnable(BattlePanel battlePanel, int start, int end,
			Runnable callback) {
		panel = battlePanel;
		this.start = start;
		this.end = end;
		runnable = callback;
	}

	@Override
	public void run() {
		// Switch to the boss music when start equals end.
		if (start == end) {
			// Music changes only when the app reports music on, so a muted game keeps its current
			// track state.
			if (GrandLineApplication.getInstance().isMusicOn()) {
				GrandLineApplication.getInstance().getFontManager().pauseMusic("music_battle.ogg");
				GrandLineApplication.getInstance().getFontManager()
						.playMusic("music_boss.ogg", true);
			}

		}
		// fadeIn gets no callback; the continuation comes from showBossTitle instead.
		panel.overlay.fadeIn(null, 0.5f);
		panel.showBossTitle(start, end, runnable);

	}
}
