/*
 * Handles the installer activity's result: it ignores requestCode and data and always returns to
 * login through the update callback's owner host.
 */
package com.cyvelix.pirate.login;

import android.content.Intent;

import org.anddev.game.ActivityResultListener;

class InstallResultCallback implements ActivityResultListener {

	final AppUpdateCallback owner;

	InstallResultCallback(AppUpdateCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onActivityResult(int requestCode, Intent data) {
		owner.owner.host.login();
	}

}
