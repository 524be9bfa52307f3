/*
 * Sprite panel carrying a FriendPointBadge child placed at h_() minus 40 and -20. setCountdown
 * passes the count to the badge and calls b(true) only for positive counts, b(false) for zero or
 * below.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.b;

public class CountdownPanel
	extends d
{
	private final FriendPointBadge	timer = new FriendPointBadge();

	public CountdownPanel(float paramFloat1, float paramFloat2, b paramTexture)
	{
		super(0, 0, paramFloat1, paramFloat2, paramTexture);
		timer.e(h_()-40, -20);
		d(timer);
	}
	

	public void setCountdown(long paramLong) {
		timer.setCount(paramLong);
		if (paramLong > 0) {
			timer.b(true);
		} else {
			timer.b(false);
		}
	}

}
