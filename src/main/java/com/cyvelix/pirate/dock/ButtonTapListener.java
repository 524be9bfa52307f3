package com.cyvelix.pirate.dock;

/**
 * Forwards taps on the buy button to ShopPanel.onBuyTapped().
 */
class ButtonTapListener extends org.anddev.andengine.ext.d.e {
    final ShopPanel panel;

    ButtonTapListener(ShopPanel panel) {
        this.panel = panel;
    }

    @Override
    public void a(org.anddev.andengine.ext.d.a_2 button) {
        panel.onBuyTapped();
    }
}
