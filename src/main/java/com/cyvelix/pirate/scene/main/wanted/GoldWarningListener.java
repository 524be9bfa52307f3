package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.ui.DialogListener;

class GoldWarningListener extends DialogListener {

    final WantedSelectHandler handler;

    GoldWarningListener(WantedSelectHandler handler) {
        this.handler = handler;
    }

    /**
     * Only closes the dialog; no purchase follows the warning.
     */
    @Override
    public void onPositive(org.anddev.andengine.ext.a_2 controller) {
        controller.e_();
    }
}
