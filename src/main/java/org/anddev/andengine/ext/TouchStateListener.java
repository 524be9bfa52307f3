/*
 * Callback that receives the TouchState whose state changed.
 */
package org.anddev.andengine.ext;

public interface TouchStateListener
{
    void onStateChanged(TouchState p0);
}
