/*
 * Handles the sign-in button: plays the tap sound, then shows a token-error InfoDialog if the
 * application reports isStopped, otherwise displays a LoginAwardDialog for the host scene.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.dialog.LoginAwardDialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class SignInListener
	extends AndButtonListener
{
	private final GameMenuScene	sceneHost;
	final HomeScene				homeScene;

	SignInListener(HomeScene paramHomeScene, GameMenuScene paramGameMenuScene)
	{
		this.homeScene = paramHomeScene;
		this.sceneHost = paramGameMenuScene;
	}

	@Override
	public void onPress(AndButton paramButton)
	{
		GrandLineApplication.playSoundEffect("tap.ogg");
		// The sound plays on both branches, before the check.
		if (GrandLineApplication.getInstance().isStopped()) {
			new InfoDialog(R.string.toast_token_error).close2();
		}
		else {
			new LoginAwardDialog(sceneHost, true).display();
		}
	}
}
