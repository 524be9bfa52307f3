/*
 * Wraps another area in a touch-sensitive rectangle. The rectangle draws and updates the wrapped
 * area and forwards color and c() calls to it. Touch events go through a TouchState whose three
 * listeners read mListener at call time, so the TouchAdapter can be set or replaced at any moment.
 */
package org.anddev.andengine.ext;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.e.a_2;

public class TouchableRectangle extends b implements a_2,
		org.anddev.andengine.g.a_2 {

	final a_2 mWrappedArea;

	TouchAdapter mListener;

	private TouchState mTouchState;
	private boolean mTouchHeld;

	public TouchableRectangle(a_2 wrapped) {
		this(wrapped, wrapped.h_(), wrapped.i_());
	}

	public TouchableRectangle(a_2 wrapped, float width, float height) {
		super(0, 0, width, height);
		this.mWrappedArea = wrapped;
		// Offsets the wrapped area by half the size difference. A rectangle with h_() 100 around
		// an area with h_() 60 places it at (100 - 60) / 2 = 20.
		mWrappedArea.e((h_() - mWrappedArea.h_()) / 2,
				(i_() - mWrappedArea.i_()) / 2);

		mTouchState = new TouchState(this);
		registerTouchCallbacks();
	}

	private void registerTouchCallbacks() {
		mTouchState.setStateListener(new ClickStateListener(this));
		mTouchState.setPressListener(new PressListener(this));
		mTouchState.setReleaseListener(new ReleaseListener(this));
	}

	@Override
	public void a(float r, float g, float b) {
		mWrappedArea.a(r, g, b);
	}

	@Override
	public void a(float r, float g, float b, float a) {
		mWrappedArea.a(r, g, b, a);
	}

	@Override
	protected void a(GL10 glcontext, org.anddev.andengine.c.a.b bounds) {
		mWrappedArea.b(glcontext, bounds);
	}

	public void setListener(TouchAdapter listener) {
		this.mListener = listener;
	}

	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {

		// A down starts a hold and is consumed. Later events are consumed while the hold lasts,
		// and g() or i() ends it. Events without a hold are reported as unhandled, though
		// TouchState and the superclass have already seen them.
		boolean handled = true;
		mTouchState.onTouchEvent(pSceneTouchEvent);

		super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

		if (pSceneTouchEvent.f()) {
			mTouchHeld = true;
		} else if (mTouchHeld) {
			if (pSceneTouchEvent.g() || pSceneTouchEvent.i()) {
				mTouchHeld = false;
			}
		} else {
			handled = false;
		}
		return handled;
	}
	
	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		mWrappedArea.a_(pSecondsElapsed);
	}

	@Override
	public void c(float angle) {
		mWrappedArea.c(angle);
	}

	public a_2 getWrappedArea() {
		return mWrappedArea;
	}

}
