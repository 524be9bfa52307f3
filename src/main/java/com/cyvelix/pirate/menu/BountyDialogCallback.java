package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.ui.DialogListener;

/**
 * Confirming the dialog hands it to BountyPanel.onHelperChanged.
 */
class BountyDialogCallback extends DialogListener {
    final BountyPanel owner;

    BountyDialogCallback(BountyPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(final org.anddev.andengine.ext.a_2 dialog) {
        owner.onHelperChanged(dialog);
    }

}
