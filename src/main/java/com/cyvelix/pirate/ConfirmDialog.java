/*
 * Alert dialog builder that adds the title and each button only when its label is non-null. Its
 * back key opens a separate exit dialog. createMessageDialog builds that exit BaseDialog with
 * ConfirmDialogCallback as its listener. DialogKeyListener creates it on first use and caches it
 * in messageDialog.
 */
package com.cyvelix.pirate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.cyvelix.pirate.ui.BaseDialog;

public class ConfirmDialog extends AlertDialog.Builder
{

    public ConfirmDialog(
        final Context context,
        final String title,
        final String positiveLabel,
        final DialogInterface.OnClickListener positiveListener,
        final String negativeLabel,
        final DialogInterface.OnClickListener negativeListener)
    {
        super(context);

        if (title != null)
            this.setTitle(title);

        if (positiveLabel != null)
            this.setPositiveButton(positiveLabel, positiveListener);

        if (negativeLabel != null)
            this.setNegativeButton(negativeLabel, negativeListener);

        // Every dialog built here sends key events through DialogKeyListener, which handles the
        // back key itself.
        this.setOnKeyListener(new DialogKeyListener(this));
    }

    /**
     * This stays null until the first back release, then the same dialog is reused for later
     * presses.
     */
    BaseDialog messageDialog;

    final BaseDialog createMessageDialog()
    {
        final BaseDialog controller = new BaseDialog(
            GrandLineApplication.getInstance().getString(R.string.android_exit),
            GrandLineApplication.getInstance().getString(R.string.android_exit_game),
            true);
        controller.setListener(new ConfirmDialogCallback(this));
        return controller;
    }

}
