/*
 * Cycles the four heart sprites of a LoadingDialog by adding each a_ value to the owner's elapsed
 * counter and picking one heart by threshold.
 */
package com.cyvelix.pirate.dialog;

class HeartAnimationHandler implements org.anddev.andengine.c.b.a_2 {
	final LoadingDialog owner;

	HeartAnimationHandler(LoadingDialog owner) {
		this.owner = owner;
	}

	@Override
	public void a_(float pSecondsElapsed) {
		owner.elapsed += pSecondsElapsed;

		if (owner.elapsed > 3f) {
			owner.heart1.b(false);
			owner.heart2.b(false);
			owner.heart3.b(false);
			owner.heart4.b(true);
			// Resetting to 1 restarts the cycle, and heart1 next changes at 1.5. For example, 2.9
			// plus 0.2 gives 3.1, so heart4 is chosen and elapsed drops back to 1.
			owner.elapsed = 1f;
		} else if (owner.elapsed > 2.5) {
			owner.heart1.b(false);
			owner.heart2.b(false);
			owner.heart3.b(true);
			owner.heart4.b(false);
		} else if (owner.elapsed > 2f) {
			owner.heart1.b(false);
			owner.heart2.b(true);
			owner.heart3.b(false);
			owner.heart4.b(false);
		} else if (owner.elapsed > 1.5) {
			owner.heart1.b(true);
			owner.heart2.b(false);
			owner.heart3.b(false);
			owner.heart4.b(false);
		}
	}

	@Override
	public void b_() {

	}

}
