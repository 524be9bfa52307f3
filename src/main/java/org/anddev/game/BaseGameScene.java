/*
 * Scene base that either handles touch events itself or, when defaultTouchEnabled is false,
 * forwards them to the scene returned by aj().
 */
package org.anddev.game;

public abstract class BaseGameScene extends org.anddev.andengine.d.d.b {

	private boolean defaultTouchEnabled = true;

	public BaseGameScene() {
		al();
		d(true);
	}

	@Override
	public boolean c(org.anddev.andengine.f.a.a_2 event) {
		boolean handled;
		if (defaultTouchEnabled) {
			handled = super.c(event);
		} else {
			org.anddev.andengine.d.d.b parent = aj();
			// When aj() returns null, the event is reported as handled.
			handled = parent != null ? parent.c(event) : true;
		}
		return handled;
	}

}
