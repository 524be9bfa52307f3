/*
 * DialogController variant whose createDialog returns a TransitionEntity wrapping this controller.
 * The controller serves as both the drawn scene and the touch area, shifted by the given offsets.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.d.d.b;

public class SceneTransition extends DialogController
{
    public SceneTransition(final SceneManager sceneManager, final org.anddev.andengine.c.a_2 engine) {
        super(sceneManager, engine);
    }
    
    public SceneTransition(final SceneManager sceneManager, final org.anddev.andengine.c.a_2 engine, final boolean modal, final float offsetX, final float offsetY) {
        super(sceneManager, engine, modal, offsetX, offsetY);
    }
    
    @Override
    protected b createDialog(final org.anddev.andengine.c.a.b mCamera, final float offsetX, final float offsetY) {
        return new TransitionEntity(this, this, offsetX, offsetY);
    }
}
