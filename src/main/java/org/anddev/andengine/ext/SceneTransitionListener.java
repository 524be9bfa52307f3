/*
 * Callback for a finished scene transition, accepted by KeyHandlingScene.
 */
package org.anddev.andengine.ext;

public interface SceneTransitionListener
{
    void onTransitionComplete();
}
