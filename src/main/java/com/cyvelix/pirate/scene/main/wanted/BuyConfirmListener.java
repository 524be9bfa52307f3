/*
 * Answers the purchase confirmation dialog opened by WantedScene.confirmBuy; both buttons play the
 * tap sound and close the dialog, and only the positive one goes on to buy.
 */
package com.cyvelix.pirate.scene.main.wanted;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ui.DialogListener;

class BuyConfirmListener extends DialogListener {

    final WantedScene scene;
    private final WantedItem figure;
    private final int index;

    BuyConfirmListener(WantedScene scene, WantedItem figure, int index) {
        this.scene = scene;
        this.figure = figure;
        this.index = index;
    }

    @Override
    public void onPositive(DialogController controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        // The dialog is closed before buyFigure runs, and buyFigure then creates its own
        // LoadingDialog.
        controller.close();
        scene.buyFigure(figure, index);
    }

    @Override
    public void onNegative(DialogController controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        controller.close();
    }
}
