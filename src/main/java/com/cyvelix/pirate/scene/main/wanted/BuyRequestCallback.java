/*
 * Receives the server's reply to a wanted-figure purchase sent by WantedScene.buyFigure. It closes
 * the loading dialog on open and again on every branch of onClose. It stores the gold and money
 * fields from any OK reply. A zero result field hands the reply to WantedScene.onBuyResponse; any
 * other result shows an error dialog or an ExitConfirmDialog.
 */
package com.cyvelix.pirate.scene.main.wanted;

import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.ui.ExitConfirmDialog;

class BuyRequestCallback extends AbstractHandler {

    final WantedScene scene;
    private final LoadableScene loading;
    private final int index;

    BuyRequestCallback(WantedScene scene, LoadableScene loading, int index) {
        this.scene = scene;
        this.loading = loading;
        this.index = index;
    }

    @Override
    public void onOpen(Transaction transaction) {
        GrandLineApplication.getInstance().showToastResource(R.string.network_sending_request);
        loading.close();
    }

    @Override
    public void onClose(Transaction transaction) {
        Response response = transaction.getResponse();
        if (response.getStatus() == StatusCode.OK) {
            byte result = response.getByte((byte) 10);
            // Balances are stored before the result is checked, so they update even when the
            // purchase is refused.
            GamePlayerManager.getInstance().setGold(response.getNumber((byte) 11));
            GamePlayerManager.getInstance().setMoney(response.getNumber((byte) 12));
            // Result 0 is the only case that reaches onBuyResponse, and it runs before
            // loading.close, while every other branch closes first.
            if (result == 0) {
                scene.onBuyResponse(response, index);
                loading.close();
            } else if (result == 1) {
                loading.close();
                scene.showError(GrandLineApplication.getInstance().getString(R.string.cannot_buy_for_gold));
            } else if (result == 2) {
                loading.close();
                new ExitConfirmDialog(scene.host).close2();
            } else {
                loading.close();
                scene.showError(GrandLineApplication.getInstance().getString(R.string.cannot_buy_for_unknown, result));
            }
        } else {
            loading.close();
            scene.showError(GrandLineApplication.getInstance().getString(R.string.sip_exception_checkcode,
                    response.getStatus().getCode()));
        }
    }
}
