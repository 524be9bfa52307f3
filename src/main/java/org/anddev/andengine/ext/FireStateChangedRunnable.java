/*
 * TouchState posts this to its handler to deliver a state change. It calls the listener directly
 * on the handler thread, or, when the static callback executor is set, passes
 * FireStateChangedCallback to that executor.
 */
package org.anddev.andengine.ext;

class FireStateChangedRunnable implements Runnable {

	final TouchState mTouchState;

	FireStateChangedRunnable(TouchState touchState) {
		mTouchState = touchState;
	}

	@Override
	public void run() {
		if (mTouchState.mStateListener != null) {
			DebugLog.debug("TouchState","in fire state changed runnable!pressed="+mTouchState.isPressed());
			if (TouchState.sCallbackExecutor != null) {
				TouchState.sCallbackExecutor.execute(new FireStateChangedCallback(this));
			} else {
				mTouchState.mStateListener.onStateChanged(mTouchState);
			}
		}
	}
}
