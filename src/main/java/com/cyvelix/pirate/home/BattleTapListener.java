/*
 * Handles the battle button. It plays a tap sound and checks the config's pending-save flag. If
 * the flag is set, it opens a loading dialog and sends a fresh-gift request whose response goes to
 * a handler built by HomeScene. Otherwise it shows a toast.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.figure.FigureSequence;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class BattleTapListener extends AndButtonListener {
	final HomeScene scene;

	BattleTapListener(HomeScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		if (GameConfig2.getInstance().isPendingSave()) {
			LoadableScene figure = new LoadingDialog();
			try {
				// The same loading dialog is passed to both the response handler and the message
				// listener.
				SendRequestManagerHolder.getInstance().sendGetFreshGift(FigureSequence.getInstance().getSequence(),
						scene.createResponseHandler(figure), new MessageListener(figure));
				// createScene is reached only if the send did not throw, so no dialog is shown
				// when NetworkUnavailableException occurs.
				figure.createScene();
			} catch (NetworkUnavailableException ex) {
				GrandLineApplication.getInstance().showToastResource(R.string.toast_disconnected);
			}
		} else {
			scene.showToast(R.string.toast_pending_save);
		}
	}

}
