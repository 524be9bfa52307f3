/*
 * Full-screen cover scene that shows the cover image. Once a transition listener is set, it posts
 * the stored confirm dialog for display. It consumes no keys and completes any transition removal
 * at once.
 */
package com.cyvelix.pirate;

import org.anddev.game.BaseGameScene;
import android.view.KeyEvent;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.KeyHandlingScene;
import org.anddev.andengine.ext.SceneTransitionListener;

public class CoverScene extends BaseGameScene implements KeyHandlingScene
{

    public CoverScene(final ConfirmDialog dialog)
    {
        // The cover.jpg region is placed at the origin with a fixed 768 by 1280 size, whatever the
        // screen size.
        this.d(new d(
            0,
            0,
            768,
            1280,
            GrandLineApplication.getTextureRegion("cover.jpg")));

        this.dialog = dialog;
    }

    final ConfirmDialog dialog;

    @Override
    public void onSceneShow()
    {
    }

    @Override
    public void setSceneTransitionListener(final SceneTransitionListener listener)
    {
        // With a null dialog nothing is shown; the listener itself is neither stored nor notified
        // here.
        if (this.dialog != null)
        {
            GrandLineApplication.getInstance().getHandler().post(new ShowCoverTask(this));
        }
    }

    @Override
    public boolean onKeyEvent(final int keyCode, final KeyEvent event)
    {
        return false;
    }

    @Override
    public void onSceneHide()
    {
    }

    @Override
    public void removeSceneTransitionListener(final SceneTransitionListener listener)
    {
        // Completion is reported immediately, so whoever removes the listener gets the completion
        // callback at once.
        listener.onTransitionComplete();
    }

}
