package com.cyvelix.pirate;

import com.cyvelix.pirate.ui.DialogListener;

import org.anddev.andengine.ext.a_2;

class StartupCallback extends DialogListener
{

    final GrandLineApplication application;

    StartupCallback(GrandLineApplication application)
    {
        this.application = application;
    }

    @Override
    public void onPositive(a_2 controller)
    {
        // The dialog closes first, then the reconnect starts. Negative only closes.
        controller.e_();
        this.application.reconnect();
    }

    @Override
    public void onNegative(a_2 controller)
    {
        controller.e_();
    }

}
