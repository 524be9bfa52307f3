/*
 * Attached to the enemy part's slide-in by MopUpPanel.slideInEnemyPart: its a callback hides both
 * part sprites, adds a new MopUpAnimationScene to the background and queues a MopUpWaveListener
 * for it; b is empty.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.d.b.b;
import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

class MopUpStartListener implements h {

	final MopUpPanel	panel;

	MopUpStartListener(MopUpPanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h modifier, c_2 item) {
		
		panel.ourPartSprite.b(false);
		panel.enemyPartSprite.b(false);
		/* Create the animation scene. */
		MopUpAnimationScene animation = new MopUpAnimationScene();

		/* Add the animation to the scene. */
		panel.background.d(animation);

		// The scene is not running yet; its setListener call in MopUpWaveListener starts it.
		panel.a(
				new b(.2f, new MopUpWaveListener(MopUpStartListener.this, animation)));
	}

	@Override
	public void b(org.anddev.andengine.h.a.h modifier, c_2 item) {
	}

}
