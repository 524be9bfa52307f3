/*
 * Modifier listener that reports its IntroScene to the scene's finish listener when the modifier
 * finishes.
 */
package org.anddev.game;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class IntroFinishHandler extends EmptyModifierListener {

	final IntroScene scene;

	IntroFinishHandler(IntroScene pIntroScene) {
		this.scene = pIntroScene;
	}

	@Override
	public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pItem) {
		// A null listener given to IntroScene would throw a NullPointerException here.
		scene.finishListener.onIntroFinished(scene);
	}

}
