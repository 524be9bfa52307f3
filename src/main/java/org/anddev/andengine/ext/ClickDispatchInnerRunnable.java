/*
 * Deferred step that calls onTap() on the parent's TouchState mPressListener when the executor
 * runs it.
 */
package org.anddev.andengine.ext;

class ClickDispatchInnerRunnable implements Runnable
{
    final ClickDispatchRunnable parent;
    
    ClickDispatchInnerRunnable(final ClickDispatchRunnable parent) {
        super();
        this.parent = parent;
    }
    
    @Override
    public void run() {
        this.parent.touchState.mPressListener.onTap();
    }
}
