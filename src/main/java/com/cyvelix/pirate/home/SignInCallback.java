/*
 * Handles the reply to a sign-in request for HomeScene, closing the shared loading scene on every
 * path before its toast. A non-OK status or a nonzero result byte shows an error toast with that
 * code. Result zero copies money, gold and one figure into the player and figure managers and
 * resets two GameConfig2 flags. It then posts a RefreshRunnable to the engine before the success
 * toast.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

class SignInCallback
	extends AbstractHandler
{
	private final LoadableScene	loadingScene;
	final HomeScene				homeScene;

	SignInCallback(HomeScene homeScene, LoadableScene loadingScene) {
		this.homeScene = homeScene;
		this.loadingScene = loadingScene;
	}

	@Override
	public void onFailure(Transaction paramTransaction){
		loadingScene.close();
		homeScene.showToast(R.string.toast_sign_in_failure);
	}

	@Override
	public void onResponse(Transaction paramTransaction)
	{
		Response response = paramTransaction.getResponse();
		if (response.getStatus() != StatusCode.OK) {
			loadingScene.close();
			homeScene.showToast(R.string.toast_sign_in, new Object[] { response.getStatus().getCode() });
			return;
		}
		// Field keys 10 to 19 are read by position: 11 and 12 go to money and gold, 13 is the
		// figure's key, and 14 to 19 build the MarkedFigure.
		byte result = response.getByte((byte) 10);
		if (result == 0) {
			GamePlayerManager playerManager = GamePlayerManager.getInstance();
			playerManager.setMoney(response.getInt((byte) 11));
			playerManager.setGold(response.getInt((byte) 12));
			FigureManager.getInstance().addFigure(response.getShort((byte) 13), new MarkedFigure(response.getInt((byte) 14),response.getShort((byte) 15), response.getInt((byte) 16), response.getShort((byte) 17), response.getShort((byte) 18), response.getShort((byte) 19), false));
			GameConfig2.getInstance().setTutorialDone(false);
			GameConfig2.getInstance().setPendingSave(false);
			// RefreshRunnable reaches homeScene through this callback's field.
			GrandLineApplication.getInstance().getEngine().a(new RefreshRunnable(this));
			this.loadingScene.close();
			this.homeScene.showToast(R.string.toast_get_sign_response_success);
		} else {
			loadingScene.close();
			this.homeScene.showToast(R.string.sign_in_has_problem, new Object[] { Byte.valueOf(result) });
		}
	}
}
