/*
 * Runnable that opens an InputDialog on the application's current activity, with
 * NameDialogCallback handling the entered text.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.login.uc.dialog.InputDialog;

class NameDialogRunnable implements Runnable {
    final RewardScene panel;

    NameDialogRunnable(RewardScene panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        new InputDialog(GrandLineApplication.getInstance().getActivity(), 2131099847, 2131099664, false,
            new NameDialogCallback(this)).show();
    }
}
