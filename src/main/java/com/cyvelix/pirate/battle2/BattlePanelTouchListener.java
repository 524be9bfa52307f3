/*
 * Touch listener on the battle background. While input is enabled, it passes each event to a
 * handler wrapping BattlePanelTouchHandler and returns that handler's result.
 */
package com.cyvelix.pirate.battle2;

class BattlePanelTouchListener implements org.anddev.andengine.d.e.d {

	private org.anddev.andengine.f.a.b.b handler;
	final BattlePanel panel;

	BattlePanelTouchListener(BattlePanel battlePanel) {
		panel = battlePanel;
		handler = new org.anddev.andengine.f.a.b.b(new BattlePanelTouchHandler(
				this));
	}

	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 event, float localX,
			float localY, org.anddev.andengine.d.e.c region) {
		// With input disabled, it returns true without passing the event to the handler.
		if (panel.inputEnabled) {
			return handler.b(event);
		} else {
			return true;
		}
	}

}
