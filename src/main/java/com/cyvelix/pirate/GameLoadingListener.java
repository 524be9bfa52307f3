/*
 * Loading-screen listener that loads game resources into the ready screen and prepares the main
 * menu scene. It switches to that scene when loading finishes.
 */
package com.cyvelix.pirate;

import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingBoatScreen;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.home.GameMenuScene;

class GameLoadingListener implements LoadingListener
{

    final GrandLineActivity activity;

    org.anddev.andengine.d.d.b pendingScene;

    GameLoadingListener(GrandLineActivity activity)
    {
        this.activity = activity;
        this.pendingScene = null;
    }

    @Override
    public void onFinished()
    {
        // This relies on onScreenReady having run first; otherwise pendingScene is still null and
        // null is passed to the scene stack.
        this.activity.getGameApplication().getSceneStack().setScene(pendingScene);
    }

    @Override
    public void onScreenReady(LoadableScene current)
    {
        // The screen must be a LoadingBoatScreen; any other LoadableScene throws
        // ClassCastException here.
        GrandLineApplication.getInstance().loadResources((LoadingBoatScreen)current);
        pendingScene = new GameMenuScene();
    }
}
