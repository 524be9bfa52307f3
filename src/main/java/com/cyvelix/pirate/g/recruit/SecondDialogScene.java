/*
 * Dialog step holding the format_first_hit text. Entering positions the DialogPanel from its own
 * h_ and i_, animates it, attaches it and hides the bottom bar. Each event.g() inside the panel
 * calls finishText until isTextDone is true. After that, the next such touch exits, pushes
 * CombineButton and shows the home panel.
 */
package com.cyvelix.pirate.g.recruit;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.DialogPanel;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.g.formation.CombineButton;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.a.a_2;

public class SecondDialogScene implements Scene {
	
	private final DialogPanel panel;
	
	private final GameMenuScene scene;
	
	public SecondDialogScene(GameMenuScene scene) {
		this.scene = scene;
		panel = new DialogPanel();
		panel.showText(GrandLineApplication.getInstance().getString(R.string.format_first_hit));
	}
		
	@Override
	public void enter() {
		// Unlike FirstDialogScene, the second argument is 1280 minus the full i_, not half of the
		// difference, so i_ 400 gives 880.
		panel.e((768 - panel.h_()) / 2, 1280 - panel.i_());
		panel.animateFrames();
		scene.onEntityAttach((c_2) panel);
		scene.hideBottomBar();
	}
	
	@Override
	public boolean onTouch(a_2 event) {
		float x = event.b();
		float y = event.c();
		if (event.g()) {
			if (panel.a(x, y)) {
				if (panel.isTextDone()) {
					exit();
					scene.onScenePush(new CombineButton(scene));
					scene.showHomePanel();
				} else {
					panel.finishText();
				}
			}
		}
		return true;
	}

	@Override
	public void exit() {
		panel.i();
		scene.onEntityDetach((c_2) panel);
	}
}
