/*
 * Handles the two buttons of BuyEnergyDialog. Apart from the optional confirm event, each button
 * first has the scene close the dialog through onDialogClosed. On confirm, the gold bar cost is
 * checked against the player's money locally. A shortfall opens an ExitConfirmDialog without any
 * request. Otherwise a LoadingDialog is created, and the recover-energy request is sent with a
 * BuyEnergyCallback and a MessageListener that both hold that LoadingDialog.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.ui.DialogListener;
import com.cyvelix.pirate.ui.ExitConfirmDialog;

class BuyEnergyDialogListener extends DialogListener {

    final BuyEnergyDialog dialog;
    
    BuyEnergyDialogListener(BuyEnergyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPositive(DialogController loadingScreen) {
        if (dialog.showHint) {
            GameEventSender.getInstance().sendGameEvent("EVENT_BUY_ENERGY_CONFIRM");
        }

        dialog.onDialogClosed(loadingScreen);

        long recoverEnergyCost = GameConfig2.getInstance().getRecoverEnergyCostGoldBar();
        // A cost equal to the money is allowed. For example, with a cost of 20, a balance of 20
        // sends the request and a balance of 19 opens ExitConfirmDialog.
        if (recoverEnergyCost > GamePlayerManager.getInstance().getMoney()) {
            new ExitConfirmDialog(dialog.data).close2();
        }
        else
        {
            LoadingDialog request = new LoadingDialog();
            try {
                SendRequestManagerHolder.getInstance().sendRecoverEnergy(recoverEnergyCost, dialog.createCallback(request, recoverEnergyCost), new MessageListener(request));
                // createScene() is reached only if sending did not throw. On NetworkUnavailableException
                // only a toast appears.
                request.createScene();
            }
            catch (NetworkUnavailableException e)
            {
                GrandLineApplication.getInstance().showToastResource(R.string.network_unavailable);
            }
        }
    }

    @Override
    public void onNegative(DialogController loadingScreen) {
        dialog.onDialogClosed(loadingScreen);
    }
}
