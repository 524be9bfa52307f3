/*
 * Handles the buy button in the invite scene. With money under 100, it closes the invite scene and
 * opens the gift shop. Otherwise it sends a purchase request for figure 10800, and the invite
 * scene's callback and a MessageListener handle the reply on one loading dialog.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.goldshop.GiftShopPage;

import org.anddev.andengine.ext.ui.AndButtonListener;

class TimeSkipTapListener extends AndButtonListener {
	final InviteScene adapter;
	private final GameMenuScene scene;

	TimeSkipTapListener(InviteScene adapter, GameMenuScene scene) {
		this.adapter = adapter;
		this.scene = scene;
	}
	
	@Override
	public void onPress(AndButton andButton) {
		GrandLineApplication.playSoundEffect("tap.ogg");

		// The check is a strict less-than, so exactly 100 money goes to the purchase branch.
		if (GamePlayerManager.getInstance().getMoney() < 100) {

			adapter.close();

			BattleSession todo = new GiftShopPage(scene);

			scene.switchScene(todo);

		} else {

			LoadableScene loadingScreen = new LoadingDialog();

			try {
				// The current figure sequence is sent with the request, and both reply listeners
				// share the one loading dialog.
				SendRequestManagerHolder.getInstance().sendBuyArcane(
						10800L,
						FigureSequence.getInstance().getSequence(),
						adapter.createInviteCallback(scene, loadingScreen),
						new MessageListener(loadingScreen));

				// The loading dialog is created only after the send succeeds.
				loadingScreen.createScene();

			} catch (NetworkUnavailableException ex) {
				// On network failure only a toast appears, and the invite scene stays open.
				GrandLineApplication.getInstance().showToastResource(
						R.string.label_net_error);
			}
		}

	}
}
