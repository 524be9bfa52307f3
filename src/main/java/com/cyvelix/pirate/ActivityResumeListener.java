/*
 * When the intro scene reports that it has finished, the activity returns to its start scene;
 * which intro scene finished is not checked.
 */
package com.cyvelix.pirate;
import org.anddev.game.IntroFinishListener;
import org.anddev.game.IntroScene;

class ActivityResumeListener implements IntroFinishListener
{

    final GrandLineActivity activity;

    ActivityResumeListener(final GrandLineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onIntroFinished(final IntroScene scene)
    {
        this.activity.showStartScene();
    }

}
