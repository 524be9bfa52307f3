// Stand-in for the 2D engine's RenderSurfaceView: the View the engine renders into. Without OpenGL it
// draws nothing; its touches are handed to the engine's scene, scaled from view pixels to the camera's
// scene size (see c.a_2 for the text dump and touch hooks). a()/b() pause/resume it.
package org.anddev.andengine.opengl.view;

import android.view.MotionEvent;

public class RenderSurfaceView extends android.view.View {
    private org.anddev.andengine.c.a_2 engine;
    private boolean paused = true;

    public RenderSurfaceView(org.anddev.andengine.ui.activity.BaseActivity activity) {
        super(activity);
    }

    public RenderSurfaceView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEGLConfigChooser(boolean needDepth) {
    }

    public void setRenderer(org.anddev.andengine.c.a_2 engine) {
        this.engine = engine;
    }

    /** Pauses. */
    public void a() {
        paused = true;
    }

    /** Resumes. */
    public void b() {
        paused = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (engine == null || paused || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        float x = event.getX() * engine.e().i() / getWidth();
        float y = event.getY() * engine.e().j() / getHeight();
        return engine.touch(event.getActionMasked(), x, y);
    }
}
