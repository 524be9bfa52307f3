/*
 * Coloured rectangle that is hidden after construction by passing false to b(). Each fade passes
 * true to b() and runs a 1→0 or 0→1 modifier on the rectangle. The matching listener passes false
 * again when the modifier finishes.
 */
package org.anddev.game;
import org.anddev.andengine.ext.SceneTransitionListener;

public class Curtain extends org.anddev.andengine.d.c.b {

	public Curtain(float pWidth, float pHeight) {
		// The two-argument form uses 0 for red, green and blue.
		this(pWidth, pHeight, 0, 0, 0);

	}

	public Curtain(float pWidth, float pHeight, float pRed, float pGreen, float pBlue) {
		super(0, 0, pWidth, pHeight);
		a(pRed, pGreen, pBlue);
		b(false);

	}

	public void fadeIn(SceneTransitionListener pCallback, float pFadeDuration) {
		// Fade-in runs the modifier from 1 down to 0 over pFadeDuration; fadeOut runs it the other
		// way, 0 up to 1.
		org.anddev.andengine.d.b.a_2 fadeModifier = new org.anddev.andengine.d.b.a_2(pFadeDuration, 1, 0);

		b(true);

		// Only fadeIn throws when O() is null, and it does so after b(true) has already run.
		if (O() == null) {
			throw new RuntimeException("Curtain must be attach to an Entity!");
		}

		// The listener is attached before the modifier is registered with a(), so it is present
		// from the first update.
		fadeModifier.a(new CurtainFadeInListener(this, fadeModifier, pCallback));

		a(fadeModifier);
	}

	public void fadeOut(SceneTransitionListener pCallback, float pFadeDuration) {
		org.anddev.andengine.d.b.a_2 fadeModifier = new org.anddev.andengine.d.b.a_2(pFadeDuration, 0, 1);

		b(true);

		fadeModifier.a(new CurtainFadeOutListener(this, fadeModifier, pCallback));

		a(fadeModifier);
	}

}
