/*
 * Forwards a dialog's positive button to BountyPanel.onHelperChanged, which closes that dialog and
 * has the host close it too.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.DialogListener;

class BountyDialogCallback extends DialogListener {
    final BountyPanel owner;

    BountyDialogCallback(BountyPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onPositive(final DialogController dialog) {
        owner.onHelperChanged(dialog);
    }

}
