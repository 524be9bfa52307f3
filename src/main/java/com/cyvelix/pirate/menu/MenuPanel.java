/*
 * Builds a five-item menu whose taps go through MenuPanelTapListener to helpers here, each
 * forwarding to one host panel.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.ext.TouchAdapter;

public class MenuPanel extends ItemMenuScene {

    public MenuPanel(GameMenuScene host) {
        super(host, getString6(2131099716));
    }

    final void openShop() {
        host.showMailPanel();
    }

    final void openMap() {
        host.showStoragePanel();
    }

    final void openCrewMenu() {
        host.showChallengePanel();
    }

    final void openBounty() {
        host.showFleetPanel();
    }

    final void openSettings() {
        host.showWantedPanel();
    }


    @Override
    protected TouchAdapter createItemHandler(int itemIndex) {
        return new MenuPanelTapListener(this, itemIndex);
    }

    @Override
    protected String[] getItemNames() {
        // Index order here must match the switch in MenuPanelTapListener, which sends 0 to the
        // challenge panel and 4 to the mail panel.
        return new String[] { getString6(2131099701), getString6(2131099681), getString6(2131099694),
            getString6(2131099682), getString6(2131099702) };
    }

}
