/*
 * Intro screen that stacks the given children in a LinearLayout centred in the container, with a
 * white Curtain added above it. Setting a transition listener starts a modifier of fadeDuration
 * whose IntroFinishHandler reports to finishListener. The given transition listener is not kept.
 * Removing a listener completes it at once, and keys are never consumed.
 */
package org.anddev.game;

import org.anddev.andengine.ext.KeyHandlingScene;
import org.anddev.andengine.ext.SceneTransitionListener;
import org.anddev.andengine.ext.layout.LinearLayout;
import android.view.KeyEvent;

public class IntroScene extends BaseGameScene implements KeyHandlingScene {

	private final LinearLayout layout;

	private final float fadeDuration;

	private final Curtain curtain;

	final IntroFinishListener finishListener;

	public IntroScene(float pContainerWidth, float pContainerHeight, float pPadding,
			IntroFinishListener pListener,
			float pFadeDuration,
			org.anddev.andengine.d.e.b... pChildren) {
		a(new org.anddev.andengine.d.d.a.b(1, 1, 1));
		layout = new LinearLayout(true, pPadding);
		this.fadeDuration = pFadeDuration;
		for (org.anddev.andengine.d.e.b child : pChildren) {
			// Every child is cast to the layout's item type, so a child of another type throws
			// ClassCastException.
			layout.addChildAndLayout((org.anddev.andengine.g.a_2) child, false);
		}
		// Example: if h_() returns 200 in a 480 container, x is (480 − 200) / 2 = 140; this runs
		// only once, after all children are added.
		layout.e((pContainerWidth - layout.h_()) / 2,
				(pContainerHeight - layout.i_()) / 2);
		curtain = new Curtain(pContainerWidth, pContainerHeight, 1, 1, 1);
		this.finishListener = pListener;
		// The curtain is added after the layout.
		d(layout);
		d(curtain);
	}

	public IntroScene(float pContainerWidth, float pContainerHeight,
			IntroFinishListener pListener, float pFadeDuration, org.anddev.andengine.d.e.b... pChildren) {
		// Delegates with padding 0.
		this(pContainerWidth, pContainerHeight, 0, pListener, pFadeDuration, pChildren);
	}

	private void startFadeOut() {
		// This modifier belongs to the scene, not the Curtain; only its IntroFinishHandler reports
		// the end.
		org.anddev.andengine.d.b.b modifier = new org.anddev.andengine.d.b.b(fadeDuration,
				new IntroFinishHandler(this));
		a(modifier);
	}

	@Override
	public void onSceneShow() {

	}

	@Override
	public void setSceneTransitionListener(SceneTransitionListener pListener) {
		// Each call starts another modifier, so calling it twice reports the intro finished twice.
		startFadeOut();
	}

	@Override
	public boolean onKeyEvent(int pKeyCode, KeyEvent pEvent) {
		// Returns false for every key code.
		return false;
	}

	@Override
	public void onSceneHide() {

	}

	@Override
	public void removeSceneTransitionListener(SceneTransitionListener pListener) {
		// Completes the caller's transition immediately, with no fade.
		pListener.onTransitionComplete();
	}

}
