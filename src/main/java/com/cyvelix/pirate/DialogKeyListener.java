/*
 * Key handler for ConfirmDialog that replaces the back key with the exit message dialog and
 * consumes every key release.
 */
package com.cyvelix.pirate;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener implements DialogInterface.OnKeyListener
{

    final ConfirmDialog dialog;

    DialogKeyListener(final ConfirmDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent)
    {
        // Key-down events return false and are left to the dialog; every key-up returns true, back
        // or not.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP)
        {
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                // Close this dialog.
                dialogInterface.dismiss();

                // Show another custom dialog anyway.
                if (this.dialog.messageDialog == null)
                    this.dialog.messageDialog = this.dialog.createMessageDialog();

                // The message dialog is built on first use and cached on the ConfirmDialog, so
                // repeated back presses reuse one message dialog.
                this.dialog.messageDialog.close2();
            }

            return true;
        }

        return false;
    }

}
