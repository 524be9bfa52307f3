/*
 * Runs when the wanted animation's modifier finishes. It plays upgrade.ogg, sets ready so
 * WantedAnimationPanel starts counting taps, and calls figure.b(true). It then passes a
 * WantedAnimationRunnable, which holds this listener, to the engine's a call.
 */
package com.cyvelix.pirate.panel.wanted;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.h.a.h;

class WantedAnimationListener extends EmptyModifierListener
{
	final WantedAnimationPanel owner;

	WantedAnimationListener(WantedAnimationPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public void onModifierFinished(h modifier, c_2 entity)
	{
		GrandLineApplication.playSoundEffect("upgrade.ogg");

		owner.ready = true;
		owner.figure.b(true);

		GrandLineApplication.getInstance().getEngine().a(new WantedAnimationRunnable(this));
	}
}
