/*
 * Touch handler for a gift row's figure card: on press it plays a tap sound and opens a
 * LoadingDialog whose GiftRequestCallback builds a WantedFightPanel for the figure and switches to
 * it.
 */
package com.cyvelix.pirate.goldshop;

import org.anddev.andengine.ext.TouchAdapter;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.GameMenuScene;

class GiftIconClickListener extends TouchAdapter {
	private final GameMenuScene scene;
	private final FigureInfo info;

	GiftIconClickListener(final GiftPackageItem holder, GameMenuScene scene, FigureInfo info) {
		outer = holder;
		this.scene = scene;
		this.info = info;
	}
	/**
	 * Set from the constructor's holder argument.
	 */
	final GiftPackageItem outer;

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 pTouchRegin) {
		GrandLineApplication.playSoundEffect("tap.ogg");

		GiftRequestCallback callback = new GiftRequestCallback(this, scene, info);
		LoadingDialog dialog = new LoadingDialog(callback);

		dialog.createScene();
	}
}
