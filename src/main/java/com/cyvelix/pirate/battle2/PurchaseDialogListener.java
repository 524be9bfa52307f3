package com.cyvelix.pirate.battle2;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.dialog.BattleShopItemDialog;
import com.cyvelix.pirate.ui.DialogListener;

class PurchaseDialogListener extends DialogListener {

    final AutoFightScene scene;

    PurchaseDialogListener(final AutoFightScene autoFightScene) {
        scene = autoFightScene;
    }

    /**
     * Both answers call close() on the dialog first, and only the positive one then opens
     * BattleShopItemDialog.
     */
    @Override
    public void onPositive(final DialogController dialog) {
        dialog.close();
        new BattleShopItemDialog().show();
    }

    @Override
    public void onNegative(final DialogController dialog) {
        dialog.close();
    }

}
