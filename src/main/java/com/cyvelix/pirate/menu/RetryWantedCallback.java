/*
 * On a tap, closes the panel's wantedDialog and sends the wanted request for the stored id, always
 * with the level flag set to true.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.wanted.PopupCallback;

class RetryWantedCallback implements PopupCallback {
    final BountyPanel owner;
    private final long wantedId;

    RetryWantedCallback(BountyPanel owner, long wantedId) {
        this.owner = owner;
        this.wantedId = wantedId;
    }

    @Override
    public void onPopupTapped(DialogController dialog) {
        owner.wantedDialog.close();

        owner.sendWanted(true, wantedId);
    }
}
