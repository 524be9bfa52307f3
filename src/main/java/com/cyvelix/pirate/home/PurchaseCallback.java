/*
 * Decides what happens after a helper load started by enterJunior. One callback closes the dialog
 * and starts the battle directly. The other either shows the helper list, when helpers exist, or
 * sends an enter-battle request with no figure.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.client.BattleListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.battle.helper.BattleHelperManager;
import com.cyvelix.protocol.AbstractHandler;

class PurchaseCallback implements BattleListener {
	final JuniorMenuAdapter adapter;
	private final GameMenuScene scene;
	private final byte level;
	private final int seniorId;
	private final int juniorId;

	PurchaseCallback(JuniorMenuAdapter adapter, GameMenuScene scene,
			byte level, int seniorId, int juniorId) {
		this.adapter = adapter;
		this.scene = scene;
		this.level = level;
		this.seniorId = seniorId;
		this.juniorId = juniorId;
	}

	@Override
	public void onBattleStart(LoadableScene dialog) {
		// The dialog is closed before starting, because startBattle does not close it.
		dialog.close();
		adapter.startBattle(scene, level, seniorId, juniorId);
	}

	@Override
	public void onBattleEnd(LoadableScene dialog) {
		// With at least one helper, startBattleFlow shows the helper list and closes the dialog
		// itself.
		if (BattleHelperManager.getInstance().getHelperCount() > 0)
			adapter.startBattleFlow(scene, level, seniorId, juniorId, dialog);
		else {

			AbstractHandler handler = adapter.createBattleHandler(scene, dialog, level,
					seniorId, juniorId, null);

			try {
				// Without helpers the request carries -1 as the figure id, and the handler is
				// built with a null figure.
				SendRequestManagerHolder.getInstance().sendEnterBattle(level,
						-1L, handler);

			} catch (NetworkUnavailableException e) {
				// On network failure the dialog is closed and the battle starts locally without a
				// figure.
				dialog.close();
				adapter.startBattle(scene, level, seniorId, juniorId);
			}
		}
	}

	/**
	 * Update notifications are ignored.
	 */
	@Override
	public void onBattleUpdate(LoadableScene dialog) {
	}
}
