/*
 * Attached by MopUpPanel.slideOutEnemyPart to the enemy sprite's slide-out; its a callback closes
 * the panel's MopUpDialog, while b does nothing.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

class EnemyPartSlideListener implements h {

	final MopUpPanel	panel;

	EnemyPartSlideListener(MopUpPanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h modifier, c_2 item) {
		panel.mopUpData.close();
	}

	@Override
	public void b(org.anddev.andengine.h.a.h modifier, c_2 item) {
	}

}
