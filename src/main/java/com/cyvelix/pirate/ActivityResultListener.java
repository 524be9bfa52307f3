/*
 * Sends the activity back to its start scene after any activity result; the request code and the
 * returned intent are not examined.
 */
package com.cyvelix.pirate;

import android.content.Intent;

class ActivityResultListener implements org.anddev.game.ActivityResultListener
{
    final GrandLineActivity activity;

    ActivityResultListener(GrandLineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final int requestCode, final Intent data)
    {
        this.activity.showStartScene();
    }
}
