package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.DialogListener;

/**
 * Routes confirm and cancel. Confirm is refused once the figure count reaches the limit.
 */
class ExtendGroupListener extends DialogListener {

    final ExtendGroupDialog owner;
    private final GameMenuScene data;

    ExtendGroupListener(ExtendGroupDialog owner, GameMenuScene data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onPositive(DialogController loadingScreen) {
        // At 150 or more only the message shows. closeDialog is not called on this path.
        if (FigureManager.getInstance().getCount() >= 150) {
            owner.showNotEnoughEnergy();
        } else {
            // The dialog is closed before the extend is tried, including when it fails
            // locally.
            data.closeDialog(loadingScreen);
            owner.tryExtend(data);
        }
    }

    @Override
    public void onNegative(DialogController loadingScreen) {
        data.closeDialog(loadingScreen);
    }
}
