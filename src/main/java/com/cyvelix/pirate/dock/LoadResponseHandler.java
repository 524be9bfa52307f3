/*
 * Handles the server reply to the power-ranking request sent by ItemLoader.load. A failed
 * transaction, a non-OK status or a nonzero error byte each show a toast and close the loading
 * dialog. Only a clean reply is passed on to parseItems.
 */
package com.cyvelix.pirate.dock;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

class LoadResponseHandler extends AbstractHandler {
    private final LoadableScene request;
    private final GameMenuScene session;
    private final ItemsLoadedCallback callback;

    LoadResponseHandler(LoadableScene request, GameMenuScene session, ItemsLoadedCallback callback) {
        this.request = request;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onFailure(Transaction transaction) {
        GrandLineApplication.getInstance().showToastResource(R.string.unable_to_connect_server);
        request.close();
    }

    @Override
    public void onResponse(Transaction transaction) {
        Response response = transaction.getResponse();

        // The status code is put in the toast, which keeps this case apart from the server's own
        // error code below.
        if (response.getStatus() != StatusCode.OK) {
            GrandLineApplication.getInstance().showToast(R.string.unable_to_load_body, new Object[]{response.getStatus().getCode()});
            request.close();
            return;
        }

        // Field 10 holds the server's error code, and zero means success.
        byte errorCode = response.getByte((byte) 10);

        if (errorCode == 0) {
            // No close here, because parseItems closes the dialog itself after the callback.
            ItemLoader.parseItems(session, request, response, callback);
        } else {
            GrandLineApplication.getInstance().showToast(R.string.operation_failed_with_code, new Object[]{errorCode});
            request.close();
        }
    }
}
