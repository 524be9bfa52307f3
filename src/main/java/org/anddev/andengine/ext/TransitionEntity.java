/*
 * Entity that draws and advances another a_2 scene as its content. Each draw wraps the scene's b()
 * call in a GL matrix push and pop. Each update runs the superclass update, then passes the
 * elapsed seconds to the scene's a_(). A non-null touch area is passed to a() at construction and
 * to b() when ah() runs.
 */
package org.anddev.andengine.ext;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.e;

public class TransitionEntity extends b
{
    private org.anddev.andengine.d.a_2 transitionScene;
    private e transitionTouchArea;
    
    public TransitionEntity(final org.anddev.andengine.d.a_2 transitionScene, final e transitionTouchArea, final float offsetX, final float offsetY) {
        super();
        this.al();
        this.d(true);
        this.transitionScene = transitionScene;
        this.transitionTouchArea = transitionTouchArea;
        this.c(false);
        if (transitionTouchArea != null) {
            this.a(this.transitionTouchArea);
        }
        // The offset is applied once, at construction, through the scene's e().
        transitionScene.e(offsetX, offsetY);
    }
    
    private void detachTouchArea() {
        this.b(this.transitionTouchArea);
    }
    
    @Override
    protected void a(final GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
        // Push and pop keep any matrix changes the wrapped scene makes from affecting later
        // drawing.
        pGL.glPushMatrix();
        this.transitionScene.b(pGL, pCamera);
        pGL.glPopMatrix();
    }
    
    @Override
    public void ah() {
        this.detachTouchArea();
    }
    
    @Override
    protected void b(final float pSecondsElapsed) {
        // This entity's own update runs before the wrapped scene's.
        super.b(pSecondsElapsed);
        this.transitionScene.a_(pSecondsElapsed);
    }
}
