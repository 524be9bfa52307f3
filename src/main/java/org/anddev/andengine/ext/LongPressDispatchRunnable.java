/*
 * Delivers a long press to TouchState's mReleaseListener, if one is set. It goes through
 * sCallbackExecutor, or runs directly on the current thread when that executor is null.
 */
package org.anddev.andengine.ext;

class LongPressDispatchRunnable implements Runnable
{
    final TouchState touchState;
    
    LongPressDispatchRunnable(final TouchState touchState) {
        super();
        this.touchState = touchState;
    }
    
    @Override
    public void run() {
        if (this.touchState.mReleaseListener != null) {
            if (TouchState.sCallbackExecutor != null) {
                TouchState.sCallbackExecutor.execute(new LongPressDispatchInnerRunnable(this));
            }
            else {
                this.touchState.mReleaseListener.onLongPress();
            }
        }
    }
}
