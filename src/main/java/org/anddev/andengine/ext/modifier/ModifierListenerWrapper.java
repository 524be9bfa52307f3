/*
 * Wraps another listener: start callbacks are forwarded unchanged, while finish callbacks first
 * call the item's d(0, 0) and then forward. The wrapped listener may be null, in which case only
 * the d call runs. ShakeModifier wraps every listener it is given in this class.
 */
package org.anddev.andengine.ext.modifier;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

/**
 * A modifier listener wrapper that clears the shake offset before forwarding the finish callback
 */
class ModifierListenerWrapper implements h {

	private final h wrappedListener;
	
	ModifierListenerWrapper(h listener) {
		this.wrappedListener = listener;
	}

	@Override
	public void a(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		onModifierFinished(pModifier, (c_2)pItem);
	}
	
	public void onModifierStarted(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
		if (wrappedListener != null) {
			wrappedListener.b(pModifier, pItem);
		}
	}

	@Override
	public void b(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		onModifierStarted(pModifier, (c_2)pItem);
	}
	
	public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
		// This runs before forwarding, so the wrapped listener already sees the item after d(0,
		// 0).
		pItem.d(0.0f, 0.0f);
		if (wrappedListener != null) {
			wrappedListener.a(pModifier, pItem);
		}
	}
}
