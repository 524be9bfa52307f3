/*
 * Forwards each press of the button it is attached to on to ShopPanel.onBuyTapped, which asks the
 * server for the list again.
 */
package com.cyvelix.pirate.dock;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class ButtonTapListener extends AndButtonListener {
    final ShopPanel panel;

    ButtonTapListener(ShopPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPress(AndButton button) {
        panel.onBuyTapped();
    }
}
