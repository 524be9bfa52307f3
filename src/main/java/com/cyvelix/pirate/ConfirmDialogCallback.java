/*
 * Listener for the exit message dialog. Confirming closes it and reconnects the application;
 * declining closes it and shows the original confirm dialog again.
 */
package com.cyvelix.pirate;

import com.cyvelix.pirate.ui.DialogListener;

import org.anddev.andengine.ext.DialogController;

class ConfirmDialogCallback extends DialogListener
{

    final ConfirmDialog dialog;

    ConfirmDialogCallback(final ConfirmDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onPositive(final DialogController controller)
    {
        controller.close();
        GrandLineApplication.getInstance().reconnect();
    }

    @Override
    public void onNegative(final DialogController controller)
    {
        // The reshow is posted to the application handler instead of running inline, so the
        // builder's show runs later on that handler's thread.
        controller.close();

        // Show again the dialog.
        GrandLineApplication.getInstance().getHandler().post(new ShowDialogTask(this));
    }

}
