/*
 * Handles the server reply to an enter-battle request. Both callbacks close the loading screen
 * first. onOpen starts the battle locally, while onClose reads response fields 10 to 12 to choose
 * the next step: forward the server's values to sendBattleRequest, open the energy purchase
 * dialog, or start locally.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.battle.helper.HelperEntry;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;

class BattleHandler extends AbstractHandler {

	final JuniorMenuAdapter adapter;
	private final LoadableScene loadingScreen;
	private final GameMenuScene scene;
	private final int seniorId;
	private final int juniorId;
	private final int level;
	private final Figure figure;

	BattleHandler(JuniorMenuAdapter adapter, LoadableScene loadingScreen,
			GameMenuScene scene, int seniorId, int juniorId, int level,
			Figure figure) {
		this.adapter = adapter;
		this.loadingScreen = loadingScreen;
		this.scene = scene;
		this.seniorId = seniorId;
		this.juniorId = juniorId;
		this.level = level;
		this.figure = figure;
	}

	@Override
	public void onOpen(Transaction transaction) {
		loadingScreen.close();
		adapter.startBattleWithResult(scene, seniorId, juniorId, level, figure);
	}

	@Override
	public void onClose(Transaction transaction) {
		// Field 10 selects the branch: 0 forwards the server values, 1 opens the purchase dialog
		// and syncs energy, and any other value starts the battle locally.
		byte needStaminaOrEnergy = transaction.getResponse()
				.get((byte) 10).getByte();

		byte errCode = transaction.getResponse().get((byte) 11)
				.getByte();

		long errMsg = transaction.getResponse().get((byte) 12)
				.getLong();

		// The loading screen is closed on every branch before the next scene or dialog appears.
		loadingScreen.close();

		if (needStaminaOrEnergy == 0) {
			// The byte from field 11 and the long from field 12 become the kind and amount that
			// DungeonEnterCallback later passes to setEnergy.
			adapter.sendBattleRequest(scene, errCode, errMsg,
					juniorId, level, figure);

			// The cast requires the figure passed to this handler to be a HelperEntry.
			GrandLineApplication.getInstance().getDataLoader().markHelperUsed(
					(HelperEntry) figure);

		} else if (needStaminaOrEnergy == 1) {
			// 如果server返回的是需要快速恢复，就进入购买体力窗口
			adapter.showLoading(scene);

			// 同步一下当前的体力，主要是给user设置新的体力值
			GamePlayerManager.getInstance().setEnergy(errCode, errMsg);

		} else
			adapter.startBattleWithResult(scene, seniorId, juniorId, level,
					figure);
	}
}
