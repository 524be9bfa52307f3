/*
 * Runs on TouchState's callback executor and delivers the state change, reading the listener and
 * the pressed state only when it executes.
 */
package org.anddev.andengine.ext;

class FireStateChangedCallback implements Runnable {

	final FireStateChangedRunnable mParent;

	FireStateChangedCallback(FireStateChangedRunnable fireStateChangedRunnable) {
		mParent = fireStateChangedRunnable;
	}

	@Override
	public void run() {
		mParent.mTouchState.mStateListener.onStateChanged(mParent.mTouchState);
	}
}
