package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.ui.DialogListener;

class ErrorDismissListener extends DialogListener {

    final WantedScene scene;

    ErrorDismissListener(WantedScene scene) {
        this.scene = scene;
    }

    /**
     * Only closes the error dialog; nothing else changes.
     */
    @Override
    public void onPositive(org.anddev.andengine.ext.a_2 controller) {
        controller.e_();
    }
}
