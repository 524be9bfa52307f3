/*
 * Dialog button handler that opens the wireless settings through the activity; the dialog and the
 * button index are not consulted.
 */
package com.cyvelix.pirate;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener
{

    final GrandLineActivity activity;

    CancelClickListener(final GrandLineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i)
    {
        this.activity.openWirelessSettings();
    }

}
