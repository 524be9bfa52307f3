/*
 * Opening dialog step. Entering pauses the menu's current scene, places a DialogPanel holding the
 * enter_game_dialog text and attaches it. Each event.g() inside the panel calls finishText while
 * isTextDone is false. Once it is true, the next such touch pushes ReincarnateButton and exits,
 * which detaches the panel.
 */
package com.cyvelix.pirate.g.recruit;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.DialogPanel;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.f.a.a_2;

public class FirstDialogScene implements Scene {
	
	private final DialogPanel panel;
	
	private final GameMenuScene scene;
	
	public FirstDialogScene(GameMenuScene scene) {
		this.scene = scene;
		panel = new DialogPanel();
		panel.showText(GrandLineApplication.getInstance().getString(R.string.enter_game_dialog));
	}
	
	@Override
	public void enter() {
		scene.pauseCurrentScene();
		// With a panel h_ of 600 and i_ of 400, the arguments are (768 - 600) / 2 = 84 and (1280 -
		// 400) / 2 = 440.
		panel.e((768 - panel.h_()) / 2, (1280 - panel.i_()) / 2);
		panel.animateFrames();
		scene.onEntityAttach((c_2) panel);
	}
	
	@Override
	public boolean onTouch(a_2 event) {
		if (event.g()) {
			if (panel.a(event.b(), event.c())) {
				if (panel.isTextDone()) {
					scene.onScenePush(new ReincarnateButton(scene));
					exit();
				} else {
					panel.finishText();
				}
			}
		}
		// Returns true for every touch, inside the panel or not.
		return true;
	}

	@Override
	public void exit() {
		panel.i();
		scene.onEntityDetach((c_2) panel);
	}
}
