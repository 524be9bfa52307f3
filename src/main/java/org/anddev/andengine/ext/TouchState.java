/*
 * Turns raw touch events for one area into pressed-state changes and into posted tap, reset and
 * click runnables, all on a Handler bound to the main looper. A down posts the tap runnable after
 * sTapTimeout. A move out of the area or a cancel removes that runnable and clears the pressed
 * flag. An up posts the reset runnable and then the click runnable, so they run in that order.
 * State changes reach mStateListener through FireStateChangedRunnable.
 */
package org.anddev.andengine.ext;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.f.a.a_2;

/**
 * Tracks the pressed state of a touch area and posts the runnables for the
 * tapped and long pressed states.
 */
public class TouchState {

	private static int sNextFlag = 1;

	/**
	 * Each flag shifts sNextFlag before it is read. Starting from 1, FLAG_DOWN is 2 and
	 * FLAG_PRESSED is 4, and declaration order fixes those values.
	 */
	final static int FLAG_DOWN = sNextFlag <<= 1;
	final static int FLAG_PRESSED = sNextFlag <<= 1;

	public static RunnableExecutor sCallbackExecutor;

	/**
	 * Static, so changing this or sTapTimeout affects every TouchState.
	 */
	public static long sLongPressDelay = 1000; // 1 second
	public static int sTapTimeout = ViewConfiguration.getTapTimeout();
	
	int mFlags = 0;
	boolean mClickCancelled;

	private ClickDispatchRunnable mClickRunnable = null;
	private ResetTouchRunnable mReleaseRunnable = null;

	LongPressDispatchRunnable mPendingRunnable = null;
	private LongPressRunnable mDelayedPressRunnable;
	private TapRunnable mLongPressRunnable = null;
	private Runnable mFireRunnable = new FireStateChangedRunnable(this);

	Handler mHandler;

	private e mTouchArea;
	OnTapCallback mPressListener;
	OnLongPressCallback mReleaseListener;
	TouchStateListener mStateListener;

	// =================================
	// Constructor
	// =================================

	public TouchState(e touchArea) {
		if (touchArea == null) {
			throw new RuntimeException("touchArea cannot be NULL!");
		}
		mTouchArea = touchArea;
		mHandler = new Handler(Looper.getMainLooper());
	}

	final void fireStateChanged() {
		DebugLog.debug("TouchState", "Touch state changed.pressed=" + isPressed());
		if (mStateListener != null) {
			// The same runnable object is posted each time, and each queued run reads the state
			// when it runs.
			mHandler.post(mFireRunnable);
		}
	}

	private void scheduleDelayedPress(int longPressDelay) {
		mClickCancelled = false;
		if (mDelayedPressRunnable == null) {
			mDelayedPressRunnable = new LongPressRunnable(this);
		}
		// The wait is shortened by longPressDelay. With 100, the runnable fires after 1000 - 100 =
		// 900 ms.
		mHandler.postDelayed(mDelayedPressRunnable, sLongPressDelay - longPressDelay);
	}

	// Gives the other classes of this package access to scheduleDelayedPress.
	static void postDelayedPress(TouchState touchState, int longPressDelay) {
		touchState.scheduleDelayedPress(longPressDelay);
	}

	private void cancelDelayedPress() {
		if (mDelayedPressRunnable != null) {
			mHandler.removeCallbacks(mDelayedPressRunnable);
		}
	}

	private void cancelLongPress() {
		if (mLongPressRunnable != null) {
			// Clearing FLAG_DOWN makes a later ACTION_UP skip the branch that forces the pressed
			// state.
			mFlags &= ~FLAG_DOWN;
			mHandler.removeCallbacks(mLongPressRunnable);
		}
	}

	public void setPressListener(OnTapCallback listener) {
		mPressListener = listener;
	}

	public void setReleaseListener(OnLongPressCallback listener) {
		mReleaseListener = listener;
	}

	public void setStateListener(TouchStateListener listener) {
		mStateListener = listener;
	}

	public void setPressed(boolean pressed) {
		if (pressed) {
			mFlags |= FLAG_PRESSED;
		} else {
			mFlags &= ~FLAG_PRESSED;
		}
		// Notifies even when the flag did not change.
		fireStateChanged();
	}

	public boolean isPressed() {
		return (mFlags & FLAG_PRESSED) == FLAG_PRESSED;
	}

	public boolean onTouchEvent(a_2 event) {

		DebugLog.debug("TouchState", "on touch event.action="+event.e());
		if (mHandler == null) {
			// The replacement handler uses the calling thread's looper, not the main one.
			mHandler = new Handler();
		}

		final float x = event.b();
		final float y = event.c();

		switch (event.e()) {
		case MotionEvent.ACTION_DOWN: {

			if (mLongPressRunnable == null) {
				mLongPressRunnable = new TapRunnable(this);
			}

			mFlags |= FLAG_DOWN;
			mClickCancelled = false;
			// set the duration after pressing the target area

			mHandler.postDelayed(mLongPressRunnable, sTapTimeout);
			break;
		}

		case MotionEvent.ACTION_UP: {
			boolean longPressExecuted = (mFlags & FLAG_DOWN) != 0;

			// get the state of touching the target area
			final boolean pressed = (mFlags & FLAG_PRESSED) != 0;

			if (pressed || longPressExecuted) {
				DebugLog.debug("TouchState","pressed when action up!");
				if (mReleaseRunnable == null) {
					mReleaseRunnable = new ResetTouchRunnable(this);
				}
				// A set FLAG_DOWN forces the pressed state and queues its notification ahead of
				// the reset runnable.
				if (longPressExecuted) {
					mFlags |= FLAG_PRESSED;
					fireStateChanged();

					mHandler.post(mReleaseRunnable);
				} else { // pressed == true
					// run after the ACTION UP event
					if (!mHandler.post(mReleaseRunnable)) {
						mReleaseRunnable.run();
					}
				}
				cancelLongPress();
				// The click is posted after the reset, so it runs after the release has been
				// processed. A press listener must be set.
				if (!mClickCancelled) {
					cancelDelayedPress();
					if (mPressListener != null) {
						// execute after the release event
						DebugLog.debug("TouchState","perform click!");
						if (mClickRunnable == null) {
							mClickRunnable = new ClickDispatchRunnable(this);
						}
						mHandler.post(mClickRunnable);
					}
				}
			}

			break;
		}

		case MotionEvent.ACTION_MOVE: {
			// Leaving the area cancels the pending tap, and, if the area was pressed, cancels the
			// delayed press and reports the change. A move inside the area changes nothing.
			if (!mTouchArea.a(x, y)) {
				DebugLog.debug("TouchState","move out of the touch area.x="+x+",y="+y);
				cancelLongPress();

				if ((mFlags & FLAG_PRESSED) != 0) {
					cancelDelayedPress();
					mFlags &= ~FLAG_PRESSED;
					fireStateChanged();
				}
			}
			break;
		}

		case MotionEvent.ACTION_CANCEL: {
			mFlags &= ~FLAG_PRESSED;
			fireStateChanged();
			cancelLongPress();
			break;
		}

		}
		// Always reports the event as consumed, whatever the action.
		return true;
	}
}
