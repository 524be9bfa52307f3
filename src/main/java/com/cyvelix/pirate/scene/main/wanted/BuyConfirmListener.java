package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ui.DialogListener;

/**
 * Both choices play the tap sound and close the dialog; only the positive one buys.
 */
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
    public void onPositive(org.anddev.andengine.ext.a_2 controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        controller.e_();
        scene.buyFigure(figure, index);
    }

    @Override
    public void onNegative(org.anddev.andengine.ext.a_2 controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        controller.e_();
    }
}
