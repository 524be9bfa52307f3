/*
 * Handles the server's reply to the energy purchase that BuyEnergyDialogListener sends. Both a
 * failed transaction and a response close the LoadingDialog passed in. A failed transaction then
 * shows only the failure InfoDialog. A response is branched on its result byte in field 10. Result
 * 0 refills energy, stores the money, applies task changes and records the spend. Result 1 opens
 * an ExitConfirmDialog for the owner's scene, and any other value shows the failure text. Every
 * response branch stores the money from field 11.
 */
package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.stats.ItemEventTracker;
import com.cyvelix.pirate.stats.SpendType;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.pirate.ui.ExitConfirmDialog;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;

class BuyEnergyCallback extends AbstractHandler {
    final BuyEnergyDialog owner;

    private final LoadingDialog request;
    private final long energyAmount;

    BuyEnergyCallback(BuyEnergyDialog owner, LoadingDialog request, long energyAmount) {
        this.owner = owner;
        this.request = request;
        this.energyAmount = energyAmount;
    }

    @Override
    public void onFailure(Transaction transaction) {
        request.close();
        new InfoDialog(R.string.msg_fail_buy_energy).close2();
    }

    @Override
    public void onResponse(Transaction transaction) {
        Response response = transaction.getResponse();

        byte result = response.getField((byte) 10).getByte();
        long money = response.getField((byte) 11).getLong();

        GamePlayerManager manager = GamePlayerManager.getInstance();
        // The loading dialog is closed once, before the branch, so no outcome leaves it open.
        request.close();

        if (result == 0) {
            GameEventSender.getInstance().sendGameEvent("EVENT_BUY_ENERGY_SUCCESS");

            manager.refillEnergy();
            manager.setMoney(money);

            TaskManager.getInstance().removeTasksFromList(response, (byte) 12);
            TaskManager.getInstance().addTasksWithPrompts(response, (byte) 13, (byte) 14);
            TaskManager.getInstance().updateTaskPercents(response, (byte) 15, (byte) 16);

            new InfoDialog(R.string.msg_success_buy_energy).close2();

            // energyAmount holds the value BuyEnergyDialogListener read from
            // getRecoverEnergyCostGoldBar(), not a count of energy points.
            ItemEventTracker.getInstance().track(SpendType.recover_energy, energyAmount);
        }
        else if (result == 1) {
            new ExitConfirmDialog(owner.data).close2();
            manager.setMoney(money);
        }
        else {
            new InfoDialog(R.string.msg_fail_buy_energy).close2();
            manager.setMoney(money);
        }
    }
}
