/*
 * Listener for the one-button error dialog built by WantedScene.showError; its positive button
 * only closes that dialog.
 */
package com.cyvelix.pirate.scene.main.wanted;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.ui.DialogListener;

class ErrorDismissListener extends DialogListener {

    final WantedScene scene;

    ErrorDismissListener(WantedScene scene) {
        this.scene = scene;
    }

    @Override
    public void onPositive(DialogController controller) {
        controller.close();
    }
}
