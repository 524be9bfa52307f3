/*
 * Turns a tap on one bounty-menu item into its action: it plays the tap sound, then switches on
 * the index given at construction, calling BountyPanel's helpers or switching the host's scene.
 * Indexes outside 0 to 6 only play the sound.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.goldshop.GiftShopPage;
import com.cyvelix.pirate.task.list.TaskPage;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.scene.main.wanted.WantedScene;
import com.cyvelix.pirate.ui.InfoDialog;

import org.anddev.andengine.ext.TouchAdapter;

class BountyPanelTapListener extends TouchAdapter {
    final BountyPanel owner;
    private final int index;

    BountyPanelTapListener(BountyPanel owner, int itemIndex) {
        this.owner = owner;
        this.index = itemIndex;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 component) {
        GrandLineApplication.playSoundEffect("tap.ogg");

        switch (index) {
            case 0:
                owner.host.clearScene();
                break;
            case 1:
                // The price is fixed at 30 and the money check comes first. Example: money 20
                // gives the cost popup even with 150 figures; money 100 with 150 figures gives the
                // limit message; money 100 with 149 figures gives the wanted popup.
                long wantedId = 30L;

                if (wantedId > GamePlayerManager.getInstance().getMoney()) {
                    owner.showCostDialog(wantedId);
                } else if (FigureManager.getInstance().getCount() >= 150) {
                    new InfoDialog(GrandLineApplication.getInstance().getString(2131099950, Integer.valueOf(150))).close2();
                } else {
                    owner.showWantedDialog(wantedId);
                }

                break;
            case 2:
                owner.host.switchScene((BattleSession) new GiftShopPage(owner.host));
                break;
            case 3:
                // A restricted app gets an info dialog; otherwise full energy leads to openRename
                // and anything else to openSubMenu.
                if (GrandLineApplication.getInstance().isRestricted()) {
                    new InfoDialog(2131099843).close2();
                } else if (GamePlayerManager.getInstance().isEnergyFull()) {
                    owner.openRename();
                } else {
                    owner.openSubMenu();
                }
                break;
            case 4:
                if (GrandLineApplication.getInstance().isRestricted()) {
                    new InfoDialog(2131099843).close2();
                } else {
                    owner.openStore();
                }
                break;
            case 5:
                // The TaskPage is made on the first tap and kept in the panel, so later taps
                // return to the same page, while items 2 and 6 build a new scene each time.
                if (owner.crewPanel == null) {
                    owner.crewPanel = new TaskPage(owner.host);
                }

                owner.host.switchScene((BattleSession) owner.crewPanel);
                break;
            case 6:
                owner.host.switchScene(new WantedScene(owner.host));
                break;
        }
    }

}
