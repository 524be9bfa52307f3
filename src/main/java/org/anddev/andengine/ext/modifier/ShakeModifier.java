/*
 * Jitters an item for pDuration seconds. Each update adds the elapsed time to an accumulator. Once
 * the accumulator passes the interval (0.05 seconds by default), a random offset within ±shakeX
 * and ±shakeY is passed to the entity's d. Because the listener is wrapped in
 * ModifierListenerWrapper, d(0, 0) is called when the modifier finishes.
 */
package org.anddev.andengine.ext.modifier;

import java.util.Random;

import org.anddev.andengine.d.b.h;
import org.anddev.andengine.d.c_2;

public class ShakeModifier extends org.anddev.andengine.d.b.e {

	private Random random = new Random();
	private float shakeX, shakeY;
	private float elapsed = 0;
	/**
	 * This is the shake interval, separate from the pDuration the base class runs for.
	 */
	private float duration;

	public ShakeModifier(float pDuration, float shakeX, float shakeY) {
		this(pDuration, shakeX, shakeY, 0.05f, null);
	}

	public ShakeModifier(float pDuration, float shakeX, float shakeY, float duration, h pModifierListener) {
		super(pDuration, new ModifierListenerWrapper(pModifierListener));
		this.shakeX = shakeX;
		this.shakeY = shakeY;
		this.duration = duration;
	}

	@Override
	protected void a(float pSecondsElapsed, Object pItem) {
		shake(pSecondsElapsed, (c_2)pItem);
	}

	protected void shake(float pSecondsElapsed, c_2 entity) {
		elapsed += pSecondsElapsed;
		if(elapsed > duration) {
			// Only the remainder is kept, so a long frame yields one new offset: with interval
			// 0.05 and 0.12 accumulated, elapsed becomes about 0.02.
			while(elapsed > duration) {
				elapsed -= duration;
			}

			// nextFloat is in [0, 1), so nextX lies strictly between -shakeX and shakeX.
			float nextX = random.nextFloat() * shakeX * (random.nextBoolean()?1:-1);
			float nextY = random.nextFloat() * shakeY * (random.nextBoolean()?1:-1);

			entity.d(nextX, nextY);
		}
	}

	@Override
	protected void a(Object pItem) {
		resetState((c_2)pItem);
	}

	/**
	 * Only the accumulator is cleared; the entity's offset is left to the wrapper's finish call.
	 */
	protected void resetState(c_2 entity) {
		elapsed = 0;
	}

}
