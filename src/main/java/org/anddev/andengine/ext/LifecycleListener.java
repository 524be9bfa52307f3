/*
 * Callback pair for start and stop notices.
 */
package org.anddev.andengine.ext;

public interface LifecycleListener
{
    void onStart();
    
    void onStop();
}
