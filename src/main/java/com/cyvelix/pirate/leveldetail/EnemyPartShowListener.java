/*
 * Handed to our part sprite's slide-out in MopUpPanel.slideOutOurPart; both callbacks are empty,
 * so that slide-out triggers nothing further.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

class EnemyPartShowListener implements h {

	final MopUpPanel	panel;

	EnemyPartShowListener(MopUpPanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h modifier, c_2 item) {
	}

	@Override
	public void b(org.anddev.andengine.h.a.h modifier, c_2 item) {
	}

}
