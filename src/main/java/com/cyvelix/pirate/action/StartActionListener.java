/*
 * Touch listener for the figure card: plays the tap sound and opens a loading dialog whose
 * callback builds, then shows, a wanted fight panel.
 */
package com.cyvelix.pirate.action;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.LoadingDialog;

import org.anddev.andengine.ext.TouchAdapter;

class StartActionListener extends TouchAdapter {

	final ActionScene scene;

	StartActionListener(ActionScene scene) {
		this.scene = scene;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 touchableArea) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		new LoadingDialog(new ActionRequestCallback(this)).createScene();
	}
}
