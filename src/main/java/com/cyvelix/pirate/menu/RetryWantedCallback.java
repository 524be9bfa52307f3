package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.ui.wanted.PopupCallback;

class RetryWantedCallback implements PopupCallback {
    final BountyPanel owner;
    private final long wantedId;

    RetryWantedCallback(BountyPanel owner, long wantedId) {
        this.owner = owner;
        this.wantedId = wantedId;
    }

    @Override
    public void onPopupTapped(org.anddev.andengine.ext.a_2 dialog) {
        owner.wantedDialog.e_();

        // The request is always sent with isLevel true, after e_ is called on the panel's stored
        // wanted popup.
        owner.sendWanted(true, wantedId);
    }
}
