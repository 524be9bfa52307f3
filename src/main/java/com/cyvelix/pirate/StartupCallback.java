/*
 * Dialog listener whose positive choice closes the dialog and asks the application to reconnect;
 * the negative choice only closes it.
 */
package com.cyvelix.pirate;

import com.cyvelix.pirate.ui.DialogListener;

import org.anddev.andengine.ext.DialogController;

class StartupCallback extends DialogListener
{

    final GrandLineApplication application;

    StartupCallback(GrandLineApplication application)
    {
        this.application = application;
    }

    @Override
    public void onPositive(DialogController controller)
    {
        controller.close();
        this.application.reconnect();
    }

    @Override
    public void onNegative(DialogController controller)
    {
        controller.close();
    }

}
