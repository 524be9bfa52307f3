/*
 * Callback that the long-press dispatch runnables invoke.
 */
package org.anddev.andengine.ext;

public interface OnLongPressCallback
{
    void onLongPress();
}
