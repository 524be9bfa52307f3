/*
 * Check that runs when a long-press delay ends. If the TouchState is still pressed and has a
 * release listener, it posts a dispatch runnable to mHandler and sets mClickCancelled.
 */
package org.anddev.andengine.ext;

class LongPressRunnable implements Runnable
{
    final TouchState touchState;
    
    LongPressRunnable(final TouchState touchState) {
        super();
        this.touchState = touchState;
    }
    
    @Override
    public void run() {
        DebugLog.debug("TouchState", "check for long pressed finished!This's a long click!");
        if (this.touchState.isPressed() && this.touchState.mReleaseListener != null) {
            // The dispatch runnable is created once, then reused for every later long press on
            // this TouchState.
            if (this.touchState.mPendingRunnable == null) {
                this.touchState.mPendingRunnable = new LongPressDispatchRunnable(this.touchState);
            }
            this.touchState.mHandler.post(this.touchState.mPendingRunnable);
            this.touchState.mClickCancelled = true;
        }
    }
}
