/*
 * Last step of the background-tap path: when the handler built in BattlePanelTouchListener calls
 * a, it reports onBackgroundTap to the panel's listener, ignoring the event details.
 */
package com.cyvelix.pirate.battle2;

class BattlePanelTouchHandler implements org.anddev.andengine.f.a.b.c {

	final BattlePanelTouchListener touchListener;

	BattlePanelTouchHandler(BattlePanelTouchListener battlePanelTouchValidator) {
		touchListener = battlePanelTouchValidator;
	}

	@Override
	public void a(org.anddev.andengine.f.a.b.b handler, org.anddev.andengine.f.a.a_2 event) {
		touchListener.panel.listener.onBackgroundTap();
	}

}
