/*
 * Passed by MopUpPanel.slideInOurPart to our part's slide-in; both callbacks are empty, so later
 * steps hang off the enemy part's listener.
 */
package com.cyvelix.pirate.leveldetail;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

class OurPartShowListener implements h {

	final MopUpPanel	panel;

	OurPartShowListener(MopUpPanel panel) {
		this.panel = panel;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h modifier, c_2 item) {
	}

	@Override
	public void b(org.anddev.andengine.h.a.h modifier, c_2 item) {
	}

}
