/*
 * Plays the tap sound and calls one MenuPanel helper for the item index; indexes 0 to 4 lead in
 * turn to the challenge, wanted, fleet, storage and mail panels, and other indexes do nothing
 * more.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.TouchAdapter;

class MenuPanelTapListener extends TouchAdapter {
    final MenuPanel panel;

    private final int index;

    MenuPanelTapListener(MenuPanel panel, int itemIndex) {
        this.panel = panel;
        this.index = itemIndex;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 component) {
        GrandLineApplication.playSoundEffect("tap.ogg");

        switch (index) {
            case 0:
                panel.openCrewMenu();
                break;
            case 1:
                panel.openSettings();
                break;
            case 2:
                panel.openBounty();
                break;
            case 3:
                panel.openMap();
                break;
            case 4:
                panel.openShop();
                break;
        } // switch
    }
}
