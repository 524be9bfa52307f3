/*
 * Modifier listener for a curtain fade-in. When the modifier finishes, it passes itself to the
 * modifier's b(), passes false to the curtain's b(), then notifies the optional transition
 * callback. The a()/b() overrides only cast the item and forward; onStarted is empty.
 */
package org.anddev.game;

import org.anddev.andengine.ext.SceneTransitionListener;
import org.anddev.andengine.d.c_2;

class CurtainFadeInListener implements org.anddev.andengine.d.b.h {

	final Curtain curtain;

	private final org.anddev.andengine.d.b.a_2 animation;

	private final SceneTransitionListener callback;

	CurtainFadeInListener(Curtain curtain, org.anddev.andengine.d.b.a_2 pFadeModifier,
			SceneTransitionListener pCallback) {
		this.curtain = curtain;
		this.animation = pFadeModifier;
		this.callback = pCallback;
	}

	// the listener callback a() ends the fade, b() is the start notification
	@Override
	public void a(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		onFinished(pModifier, (c_2) pItem);
	}

	public void onStarted(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
	}

	@Override
	public void b(org.anddev.andengine.h.a.h pModifier, Object pItem) {
		onStarted(pModifier, (c_2) pItem);
	}

	public void onFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
		// The steps run in this order, so the callback fires only after the curtain change.
		animation.b(this);
		curtain.b(false);
		// A null callback is allowed; the fade still finishes the same way.
		if (callback != null) {
			callback.onTransitionComplete();
		}
	}

}
