/*
 * Listener for the dialog WantedSelectHandler shows once 150 or more figures are held; its
 * positive button only closes it, so no purchase follows.
 */
package com.cyvelix.pirate.scene.main.wanted;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.DialogListener;

class GoldWarningListener extends DialogListener {

    final WantedSelectHandler handler;

    GoldWarningListener(WantedSelectHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPositive(DialogController controller) {
        controller.close();
    }
}
