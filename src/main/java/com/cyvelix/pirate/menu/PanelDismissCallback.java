/*
 * On a tap, closes the panel's reminderDialog field, which showCompostDialog must already have
 * set, rather than the passed dialog, then switches the host to a new GiftShopPage.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.goldshop.GiftShopPage;
import com.cyvelix.pirate.ui.wanted.PopupCallback;

class PanelDismissCallback implements PopupCallback {
    final BountyPanel owner;

    PanelDismissCallback(BountyPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onPopupTapped(DialogController dialog) {
        owner.reminderDialog.close();

        owner.host.switchScene((BattleSession) new GiftShopPage(owner.host));
    }
}
