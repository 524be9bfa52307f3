/*
 * Camera-backed entity that draws and advances another a_2 scene as its content. Each draw wraps
 * the scene's b() call in a GL matrix push and pop. Each update runs the superclass update, then
 * passes the elapsed seconds to the scene's a_(). A non-null touch area is passed to a() at
 * construction and to b() when ah() runs.
 */
package org.anddev.andengine.ext;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.c.a.b;
import org.anddev.andengine.d.d.e;

public class WrapperEntity extends org.anddev.andengine.d.d.a_2
{
    private org.anddev.andengine.d.a_2 wrappedScene;
    private e wrappedTouchArea;
    
    public WrapperEntity(final org.anddev.andengine.d.a_2 wrappedScene, final e wrappedTouchArea, final b camera, final float offsetX, final float offsetY) {
        super(camera);
        this.al();
        this.d(true);
        this.wrappedScene = wrappedScene;
        this.wrappedTouchArea = wrappedTouchArea;
        this.c(false);
        if (wrappedTouchArea != null) {
            this.a(this.wrappedTouchArea);
        }
        // The offset is applied once, at construction, through the scene's e().
        this.wrappedScene.e(offsetX, offsetY);
    }
    
    private void detachWrappedArea() {
        this.b(this.wrappedTouchArea);
    }
    
    @Override
    protected void a(final GL10 pGL, final b pCamera) {
        // Push and pop keep any matrix changes the wrapped scene makes from affecting later
        // drawing.
        pGL.glPushMatrix();
        this.wrappedScene.b(pGL, pCamera);
        pGL.glPopMatrix();
    }
    
    @Override
    public void ah() {
        this.detachWrappedArea();
    }
    
    @Override
    protected void b(final float pSecondsElapsed) {
        // This entity's own update runs before the wrapped scene's.
        super.b(pSecondsElapsed);
        this.wrappedScene.a_(pSecondsElapsed);
    }
}
