/*
 * Handles the answer to a request made for a RewardScene item and reports its outcome through
 * RewardScene's static helpers. onOpen reports one fixed message; onClose checks the status and
 * then a result byte.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import com.cyvelix.pirate.dialog.LoadableScene;

class ExchangeResponseHandler extends AbstractHandler {
    final RewardScene panel;

    private final LoadableScene item;

    ExchangeResponseHandler(RewardScene panel, LoadableScene item) {
        this.panel = panel;
        this.item = item;
    }


    @Override
    public void onOpen(Transaction txn) {
        RewardScene.showErrorOf(panel, item, 2131099829, new Object[0]);
    }

    @Override
    public void onClose(Transaction txn) {
        Response response = txn.getResponse();
        // A status other than OK reports its numeric code; an OK status then reads the result byte
        // at key 10.
        if (response.getStatus() == StatusCode.OK) {
            // 0 is success, any other code selects an error message
            byte result = response.readByte((byte) 10);
            // Only result 0 shows the rewards and closes the item; codes 1 to 5 each have their
            // own message and leave the item open, and any other value, such as 9, is passed as
            // the argument of a general message.
            if (result == 0) {
                RewardScene.showRewardsOf(panel, response);
                item.close();
            } else if (result == 1) {
                RewardScene.showErrorOf(panel, item, 2131099849, new Object[0]);
            } else if (result == 2) {
                RewardScene.showErrorOf(panel, item, 2131099850, new Object[0]);
            } else if (result == 3) {
                RewardScene.showErrorOf(panel, item, 2131099851, new Object[0]);
            } else if (result == 4) {
                RewardScene.showErrorOf(panel, item, 2131099852, new Object[0]);
            } else if (result == 5) {
                RewardScene.showErrorOf(panel, item, 2131099853, new Object[0]);
            } else {
                RewardScene.showErrorOf(panel, item, 2131099854, new Object[] { result });
            }
        } else {
            RewardScene.showErrorOf(panel, item, 2131099830, new Object[] { response.getStatus().getCode() });
        }
    }


}
