/*
 * Forwards a touch to BottomMenu.onButtonTapped with the index fixed at construction, but only
 * when the event's g() is true; the return value reports whether it was forwarded.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.d.e.c;
import org.anddev.andengine.d.e.d;
import org.anddev.andengine.f.a.a_2;

class BottomMenuTouchListener implements d {
	private final int index;
	final BottomMenu menu;

	BottomMenuTouchListener(BottomMenu menu, int i) {
		this.menu = menu;
		index = i;
	}

	@Override
	public boolean a(a_2 arg0, float arg1, float arg2,
			c arg3) {
		boolean flag;
		if (arg0.g()) {
			this.menu.onButtonTapped(this.index);
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
}
