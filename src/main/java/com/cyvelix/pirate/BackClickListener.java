/*
 * Dialog button handler that sends the user to the wireless settings through the activity,
 * whatever button index it receives.
 */
package com.cyvelix.pirate;

import android.content.DialogInterface;

class BackClickListener implements DialogInterface.OnClickListener
{

    final GrandLineActivity activity;

    BackClickListener(final GrandLineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i)
    {
        this.activity.openWirelessSettings();
    }

}
