/*
 * Scene contract for key events, show and hide notices, and a transition listener that
 * SceneManager sets or removes.
 */
package org.anddev.andengine.ext;

import android.view.KeyEvent;

public interface KeyHandlingScene
{
    void onSceneShow();
    
    void setSceneTransitionListener(SceneTransitionListener p0);
    
    boolean onKeyEvent(int p0, KeyEvent p1);
    
    void onSceneHide();
    
    void removeSceneTransitionListener(SceneTransitionListener p0);
}
