package com.cyvelix.pirate.menu;

import android.app.Dialog;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.login.DialogCallback;

class NameDialogCallback implements DialogCallback {
    final NameDialogRunnable owner;

    NameDialogCallback(NameDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Dialog dialog, String result) {
        // Null or empty input only shows a toast. The input dialog is not dismissed, so the user
        // can try again.
        if (result == null || result.length() == 0) {
            GrandLineApplication.getInstance().showToastResource(2131099848);
        } else {
            // The input dialog closes before sending, so it stays closed even if the send fails.
            dialog.dismiss();

            LoadingDialog loading = new LoadingDialog();
            try {
                SendRequestManagerHolder.getInstance().sendRequestCdKey(result, owner.panel.createHandler(loading), new MessageListener(loading));
                // The loading dialog is shown only after the send returns without an exception. A
                // network failure leaves no loading dialog on screen.
                loading.show();
            } catch (NetworkUnavailableException e) {
                GrandLineApplication.getInstance().showToastResource(2131099827);
            }
        }

    }
}
