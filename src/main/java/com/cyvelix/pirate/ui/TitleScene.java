/*
 * Title scene holding a CoverScene child. When a transition listener is set, it starts a loading
 * screen toward nextScreen; when that listener is removed, it completes the transition and unloads
 * the cover texture. The Back key shows a notice instead of leaving.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.KeyHandlingScene;
import org.anddev.andengine.ext.SceneTransitionListener;
import org.anddev.game.BaseGameScene;
import android.view.KeyEvent;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.login.CoverScene;
import com.cyvelix.pirate.sdk.UcSdk;

public class TitleScene extends BaseGameScene implements KeyHandlingScene {

	private final LoadingListener nextScreen;
	private final boolean useAltScene;

	public TitleScene(LoadingListener nextScreen) {
		this(nextScreen, false);
	}

	public TitleScene(LoadingListener nextScreen, boolean useAltScene) {
		this.nextScreen = nextScreen;
		this.useAltScene = useAltScene;
		d(new CoverScene());
	}

	/**
	 * First shows the sdk float button; useAltScene then chooses a LoadingBoatScreen over a
	 * LoadingDialog, and both are started at 700.
	 */
	@Override
	public void setSceneTransitionListener(SceneTransitionListener listener) {
		UcSdk.showFloatButton();
		if(useAltScene) {
			new LoadingBoatScreen(nextScreen, true).createSceneAt(700.0F);
		} else {
			new LoadingDialog(nextScreen).showAt(700.0F);
		}
	}

	@Override
	public void removeSceneTransitionListener(SceneTransitionListener listener) {
		// The listener is told first, before the cover.jpg region is unloaded.
		listener.onTransitionComplete();
		GrandLineApplication.getInstance().getTextureLoader().unloadTextureRegion("cover.jpg");
	}

	@Override
	public void onSceneShow() {
	}

	@Override
	public void onSceneHide() {
	}

	/**
	 * Only the Back key is consumed; any other key returns false so it can be handled elsewhere.
	 */
	@Override
	public boolean onKeyEvent(int pKeyCode, KeyEvent pEvent) {
		boolean consume = false;
		switch(pKeyCode) {
		case KeyEvent.KEYCODE_BACK:
			GrandLineApplication.getInstance().showNotice();
			consume = true;
			break;
		}
		return consume;
	}

}
