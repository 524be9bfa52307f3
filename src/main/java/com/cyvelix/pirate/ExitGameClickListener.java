/*
 * Dialog button handler that asks the application singleton to show its notice, whatever button
 * index is passed.
 */
package com.cyvelix.pirate;

import android.content.DialogInterface;

class ExitGameClickListener implements DialogInterface.OnClickListener
{

    final GrandLineActivity activity;

    ExitGameClickListener(final GrandLineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i)
    {
        GrandLineApplication.getInstance().showNotice();
    }

}
