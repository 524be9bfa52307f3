/*
 * Handles the server's reply to the extend request sent by ExtendGroupDialog.sendExtendRequest and
 * hands every outcome back to that dialog. Result 0 in field 10 calls onExtendSuccess and then
 * records the spend with the cost given at construction. Result 1 reports the no-gold failure. A
 * failed transaction or any other result reports the generic failure. The data and request fields
 * are only passed through to the owner.
 */
package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.stats.ItemEventTracker;
import com.cyvelix.pirate.stats.SpendType;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;

class ExtendGroupCallback extends AbstractHandler {

    final ExtendGroupDialog owner;
    private final GameMenuScene data;
    private final LoadingDialog request;
    private final long statValue;

    ExtendGroupCallback(ExtendGroupDialog owner, GameMenuScene data, LoadingDialog request,
            long statValue) {
        this.owner = owner;
        this.data = data;
        this.request = request;
        this.statValue = statValue;
    }

    @Override
    public void onFailure(Transaction transaction) {
        owner.onExtendFailed(data, request, false);
    }

    @Override
    public void onResponse(Transaction transaction) {
        Response response = transaction.getResponse();
        byte result = response.getField((byte) 10).getByte();

        if (result == 0) {
            owner.onExtendSuccess(data, request, response);

            ItemEventTracker.getInstance().track(SpendType.extend_pirate_group, statValue);
        } else if (result == 1) {
            owner.onExtendFailed(data, request, true);
        } else {
            owner.onExtendFailed(data, request, false);
        }
    }
}
