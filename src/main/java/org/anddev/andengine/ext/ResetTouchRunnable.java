/*
 * Task that calls setPressed(false) on its TouchState when run.
 */
package org.anddev.andengine.ext;

final class ResetTouchRunnable implements Runnable
{
    final TouchState touchState;
    
    ResetTouchRunnable(final TouchState touchState) {
        super();
        this.touchState = touchState;
    }
    
    @Override
    public void run() {
        this.touchState.setPressed(false);
    }
}
