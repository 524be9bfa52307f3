/*
 * Callback that the click dispatch runnables invoke.
 */
package org.anddev.andengine.ext;

public interface OnTapCallback
{
    void onTap();
}
