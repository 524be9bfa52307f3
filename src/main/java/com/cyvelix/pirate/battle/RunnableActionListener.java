/*
 * Modifier listener that runs its callback when a modifier finishes, ignoring both arguments. A
 * null callback makes it a no-op.
 */
package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;

class RunnableActionListener extends EmptyModifierListener {
	private final Runnable callback;

	RunnableActionListener(Runnable callback2) {
		callback = callback2;
	}

	@Override
	public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, org.anddev.andengine.d.c_2 pEntity) {
		if (callback != null) {
			callback.run();
		}
	}
}
