package com.cyvelix.pirate;

class ActivityResumeListener implements org.anddev.game.w
{

    final GrandLineActivity activity;

    ActivityResumeListener(final GrandLineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(final org.anddev.game.u scene)
    {
        // The scene argument is ignored; the start scene is always shown.
        this.activity.showStartScene();
    }

}
