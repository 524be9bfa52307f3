/*
 * Modifier listener that calls item.b(true) when a modifier starts. When the modifier finishes, it
 * runs the callback, but only if priority is 0 and a callback was given.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.h.a.h;

class RunnableCallback extends EmptyModifierListener {
	private final int priority;
	private final Runnable callback;

	RunnableCallback(int priority, Runnable callback) {
		this.priority = priority;
		this.callback = callback;
	}

	@Override
	public void onModifierStarted(h modifier, c_2 item) {
		item.b(true);
	}

	@Override
	public void onModifierFinished(h modifier, c_2 item) {
		if (priority == 0 && callback != null) {
			callback.run();
		}
	}
}
