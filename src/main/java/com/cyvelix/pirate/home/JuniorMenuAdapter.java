/*
 * Builds one menu row per level id and routes a chosen level through the steps that lead to a
 * battle. A tap leads through JuniorTapListener and SeniorClickListener to enterJunior. From
 * there, helpers may be loaded via PurchaseCallback, the helper list may be shown via
 * BattleResultCallback, or an enter-battle request goes out with BattleHandler. Each path ends in
 * sendBattleRequest, which places a TitleScene whose DungeonEnterCallback swaps in the battle
 * scene.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.bonus.BonusManager;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.ui.TitleScene;
import com.cyvelix.pirate.adventure.LevelScene;
import com.cyvelix.pirate.dialog.BuyEnergyDialog;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.panel.activity.BattleActivityPanel;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.battle.helper.BattleHelperManager;
import com.cyvelix.pirate.battle.helper.HelperListPanel;
import com.cyvelix.pirate.menu.LevelButtonScene;
import com.cyvelix.protocol.AbstractHandler;

import java.util.Arrays;

import org.anddev.andengine.ext.DebugLog;
import org.anddev.andengine.ext.ui.AndButtonListener;

public class JuniorMenuAdapter extends MenuAdapter {

	/**
	 * Created on the first showLoading call and reused on later calls.
	 */
	private BuyEnergyDialog loadingScreen;
	/**
	 * Read by JuniorLoadCallback when it builds the level detail panel.
	 */
	final LevelButtonScene levelButtonScene;

	public JuniorMenuAdapter(GameMenuScene scene, int seniorId,
			int[] juniorLevels, LevelButtonScene levelButtonScene,
			LevelScene levelScene) {
		this.levelButtonScene = levelButtonScene;
		if (DebugLog.enabled) {
			DebugLog.debug("JuniorMenuAdapter", "JuniorMenuAdapter... seniorId="
					+ seniorId + ", juniorIds=" + Arrays.toString(juniorLevels));
		}

		// Rows follow the order of juniorLevels; an empty array gives a menu with no rows.
		for (int i = 0; i < juniorLevels.length; i++) {
			
			// Bonuses for seniorId are applied again on every iteration, before each level's info
			// is looked up.
			final JuniorLevelInfo menuItem = BonusManager.getInstance()
					.applyBonuses(seniorId).getJuniorInfo(juniorLevels[i]);

			BattleActivityPanel menuItemPanel = new BattleActivityPanel(
					menuItem);

			// The tap listener receives seniorId in its juniorId parameter.
			menuItemPanel.setListener(new JuniorTapListener(this,levelScene,scene,menuItem,seniorId));
			items.add(menuItemPanel);
		}

	}

	void showLoading(GameMenuScene scene) {

		if (loadingScreen == null) {
			loadingScreen = new BuyEnergyDialog(scene,true);
			loadingScreen.show();

		} else
			loadingScreen.show();
	}


	void showDialog(GameMenuScene scene, byte level, int seniorId, int juniorId) {

		// Retrying from the invite scene calls enterJunior again with the same arguments.
		InviteScene inviteScene = new InviteScene(scene,
				new RetryCallback(this, scene, level, seniorId, juniorId));
		inviteScene.restoreScene();
	}

	/**
	 * Switches to the helper list, whose chosen figure comes back through BattleResultCallback. It
	 * then closes the loading screen it was handed.
	 */
	void startBattleFlow(GameMenuScene scene, byte level, int seniorId,
			int juniorId, LoadableScene loadingScreen) {

		BattleSession helperList = new HelperListPanel(scene,
				levelButtonScene,
				new BattleResultCallback(this, scene, level, seniorId,
						juniorId));

		scene.switchScene(helperList);

		loadingScreen.close();

	}

	void startBattle(GameMenuScene scene, int level, int seniorId, int juniorId) {

		startBattleWithResult(scene, level, seniorId, juniorId, null);
	}

	/**
	 * The first value sent is current energy minus level; for example, energy 20 and level 6 send
	 * 14, together with getLeftTime.
	 */
	void startBattleWithResult(GameMenuScene scene, int level, int seniorId,
			int juniorId, Figure figure) {

		sendBattleRequest(scene, GamePlayerManager.getInstance().getEnergy()
				- level, GamePlayerManager.getInstance().getLeftTime(),
				seniorId, juniorId, figure);
		// Local offline energy is reduced by level only after the request scene has been set.
		GamePlayerManager.getInstance().reduceOfflineEnergy(level);
	}

	/**
	 * Does no network work itself. It only puts a TitleScene on the scene stack, and that scene's
	 * DungeonEnterCallback applies kind and amount and builds the battle.
	 */
	void sendBattleRequest(GameMenuScene scene, int kind, long amount,
			int seniorId, int juniorId, Figure figure) {

		TitleScene titleScene = new TitleScene(new DungeonEnterCallback(this,
				kind, amount, seniorId, juniorId, figure));

		GrandLineApplication.getInstance().getSceneStack()
				.setScene(titleScene);
	}

	AbstractHandler createBattleHandler(GameMenuScene scene,
			LoadableScene loadingScreen, int seniorId, int juniorId, int level,
			Figure figure) {
		return new BattleHandler(this, loadingScreen, scene, seniorId,
				juniorId, level, figure);
	}

	AndButtonListener createJuniorClickListener(GameMenuScene scene,
			byte level, int seniorId, int juniorId, LevelScene levelScene) {
		return new SeniorClickListener(this, seniorId, juniorId, level, scene,
				levelScene);
	}

	/**
	 * Offline, the battle starts at once. Online, the loading dialog goes up first. If more
	 * helpers are needed, they are loaded and PurchaseCallback decides the next step. Otherwise
	 * the helper list is used when the second store is connected, or the dialog is closed and the
	 * battle starts directly.
	 */
	final void enterJunior(GameMenuScene scene, byte level, int seniorId,
			int juniorId) {

		if (GrandLineApplication.getInstance().isNetworkConnected()) {
			LoadableScene secondScreen = new LoadingDialog();
			secondScreen.createScene();

			BattleHelperManager dataLoader = GrandLineApplication
					.getInstance().getDataLoader();

			if (dataLoader.needsMoreHelpers()) {

				dataLoader.loadHelpers(secondScreen, new PurchaseCallback(this,
						scene, level, seniorId, juniorId));

			} else if (GrandLineApplication.getSecondStore()
					.isConnected())
				startBattleFlow(scene, level, seniorId, juniorId, secondScreen);
			else {
				// This branch never hands the dialog on, so it closes the dialog itself before
				// starting.
				secondScreen.close();
				startBattle(scene, level, seniorId, juniorId);
			}

		} else
			startBattle(scene, level, seniorId, juniorId);

	}
}
