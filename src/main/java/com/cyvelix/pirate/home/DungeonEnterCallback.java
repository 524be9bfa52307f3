/*
 * Used as the loading listener of a TitleScene. During loading it stores energy values and builds
 * the battle scene. When loading finishes, it makes that scene current on the scene stack.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;

class DungeonEnterCallback implements LoadingListener {
	final JuniorMenuAdapter adapter;

	/**
	 * Stays null until onScreenReady runs, so onFinished depends on onScreenReady having been
	 * called first.
	 */
	BattleScene request = null;

	private final int seniorId;
	private final long time;
	private final int juniorId;
	private final int stage;
	private final Figure callback;

	DungeonEnterCallback(JuniorMenuAdapter adapter, int seniorId,
			long time, int juniorId, int stage, Figure callback) {
		this.adapter = adapter;
		this.seniorId = seniorId;
		this.time = time;
		this.juniorId = juniorId;
		this.stage = stage;
		this.callback = callback;
	}

	@Override
	public void onFinished() {
		GrandLineApplication.getInstance().getSceneStack()
				.setScene(request);
	}

	@Override
	public void onScreenReady(LoadableScene dialog) {
		// The first int and the long given to the constructor are written to the player manager
		// before the battle is built.
		GamePlayerManager.getInstance().setEnergy(seniorId, time);
		// BattleManager receives the constructor's third int, its fourth int and the figure, in
		// that order.
		request = new BattleManager(juniorId, stage,
				callback).getScene();
	}
}
