/*
 * Handles the server reply to a BountyPanel request while a LoadingDialog is shown. onOpen shows a
 * toast and closes the dialog. onClose branches on the response status and then on a one-byte
 * result code in attribute 10. For any OK reply it also stores the long from attribute 42 as money
 * or friendship, depending on rewardMode.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.stats.ItemEventTracker;
import com.cyvelix.pirate.stats.SpendType;
import com.cyvelix.pirate.ui.ExitConfirmDialog;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.StatusCode;
import com.cyvelix.sip.Transaction;

class ResultHandler extends AbstractHandler {

    private final LoadingDialog callback;
    final BountyPanel owner;
    /**
     * Chooses where attribute 42 is stored: as money plus an ItemEventTracker record when true, as
     * friendship when false.
     */
    private final boolean rewardMode;
    /**
     * Passed to the tracker only in reward mode.
     */
    private final long rewardItemId;

    ResultHandler(BountyPanel owner, LoadingDialog callback, boolean rewardMode, long rewardItemId) {
        super();
        this.owner = owner;
        this.callback = callback;
        this.rewardMode = rewardMode;
        this.rewardItemId = rewardItemId;
    }

    @Override
    public void onOpen(Transaction transaction) {
        GrandLineApplication.getInstance().showToastResource(2131099829);
        callback.close();
    }

    @Override
    public void onClose(Transaction transaction) {
        StatusCode code = transaction.getResponse().getStatus();
        if (code == StatusCode.OK) {
            byte resultCode = transaction.getResponse().getAttribute((byte) 10).getByte();
            // Result 0 hands the dialog and the reply to applyFigureResult; 1 closes the dialog
            // and shows an exit-confirm dialog; any other code goes to notifyCode together with
            // the dialog.
            if (resultCode == 0) {
                owner.applyFigureResult(callback, transaction.getResponse(), rewardMode);
            }
            else if (resultCode == 1) {
                callback.close();
                ExitConfirmDialog dialog = new ExitConfirmDialog(owner.host);
                dialog.close2();
            }
            else {
                owner.notifyCode(callback, resultCode);
            }
            // Read after every OK reply, so the stored value changes for result code 0, 1 and
            // every other code alike.
            long processItemId = transaction.getResponse().getAttribute((byte) 42).getLong();
            if (rewardMode) {
                GrandLineApplication.getInstance().getSettingsData().setMoney(processItemId);

                ItemEventTracker.getInstance().track(SpendType.wanted, rewardItemId);
            }
            else {
                GrandLineApplication.getInstance().getSettingsData().setFriendship(processItemId);
            }
        }
        else {
            // On a non-OK status a toast with the numeric code is shown; no item record
            // changes and the dialog is closed.
            GrandLineApplication.getInstance().showToast(2131099830, new Object[] {
                code.getCode()});
            callback.close();
        }
    }
}
