/*
 * Delivers a tap to TouchState's mPressListener, if one is set. It goes through the shared
 * sCallbackExecutor, or runs directly on the current thread when that executor is null.
 */
package org.anddev.andengine.ext;

class ClickDispatchRunnable implements Runnable
{
    final TouchState touchState;
    
    ClickDispatchRunnable(final TouchState touchState) {
        super();
        this.touchState = touchState;
    }
    
    @Override
    public void run() {
        if (this.touchState.mPressListener != null) {
            if (TouchState.sCallbackExecutor != null) {
                TouchState.sCallbackExecutor.execute(new ClickDispatchInnerRunnable(this));
            }
            else {
                this.touchState.mPressListener.onTap();
            }
        }
    }
}
