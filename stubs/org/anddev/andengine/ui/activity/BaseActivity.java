// Stand-in for the 2D engine's BaseActivity: the Activity the game activity extends. a() makes the engine,
// b() loads resources and d() runs when loading is done; they call the readable hooks
// onLoadEngine/onLoadResources/onLoadComplete that the game activity overrides.
package org.anddev.andengine.ui.activity;

public abstract class BaseActivity extends android.app.Activity {
    public BaseActivity() {
    }

    public abstract org.anddev.andengine.c.a_2 onLoadEngine();

    public abstract void onLoadResources();

    public abstract void onLoadComplete();

    /** Hook for setting the content view from a layout; the engine itself does not call it. */
    protected void onSetContentView() {
    }

    /** Makes the engine. */
    public org.anddev.andengine.c.a_2 a() {
        return onLoadEngine();
    }

    /** Loads the resources. */
    public void b() {
        onLoadResources();
    }

    /** Loading is done. */
    public void d() {
        onLoadComplete();
    }
}
