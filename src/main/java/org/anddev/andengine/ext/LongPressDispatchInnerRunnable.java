/*
 * Deferred step that calls onLongPress() on the parent's TouchState mReleaseListener when the
 * executor runs it.
 */
package org.anddev.andengine.ext;

class LongPressDispatchInnerRunnable implements Runnable
{
    final LongPressDispatchRunnable parent;
    
    LongPressDispatchInnerRunnable(final LongPressDispatchRunnable parent) {
        super();
        this.parent = parent;
    }
    
    @Override
    public void run() {
        this.parent.touchState.mReleaseListener.onLongPress();
    }
}
