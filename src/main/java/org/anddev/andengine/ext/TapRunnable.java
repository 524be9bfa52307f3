/*
 * Runs when the tap check ends. It clears FLAG_DOWN and sets FLAG_PRESSED in mFlags, calls
 * fireStateChanged, and, if a release listener exists, schedules the delayed press check after
 * sTapTimeout.
 */
package org.anddev.andengine.ext;

final class TapRunnable implements Runnable
{
    final TouchState touchState;
    
    TapRunnable(final TouchState touchState) {
        super();
        this.touchState = touchState;
    }
    
    @Override
    public void run() {
        DebugLog.debug("TouchState", "check for tag finished!This's a tap!");
        final TouchState touchState = this.touchState;
        touchState.mFlags &= ~TouchState.FLAG_DOWN;
        final TouchState touchState2 = this.touchState;
        // The flags change before fireStateChanged, so listeners see the pressed state.
        touchState2.mFlags |= TouchState.FLAG_PRESSED;
        this.touchState.fireStateChanged();
        if (this.touchState.mReleaseListener != null) {
            TouchState.postDelayedPress(this.touchState, TouchState.sTapTimeout);
        }
    }
}
