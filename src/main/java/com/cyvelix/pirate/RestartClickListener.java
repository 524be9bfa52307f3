/*
 * Dialog button handler that replaces the current scene with a fresh TitleScene built from a new
 * engine listener, then marks the application stopped.
 */
package com.cyvelix.pirate;

import android.content.DialogInterface;

import com.cyvelix.pirate.ui.TitleScene;

class RestartClickListener implements DialogInterface.OnClickListener
{

    final GrandLineActivity activity;

    RestartClickListener(final GrandLineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i)
    {
        GrandLineApplication.getInstance().getSceneStack().setScene(
            new TitleScene(this.activity.createEngineListener(), true));
        GrandLineApplication.getInstance().markStopped();
    }

}
