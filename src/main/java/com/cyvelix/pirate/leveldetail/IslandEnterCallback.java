package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.StatusCode;

class IslandEnterCallback extends AbstractHandler {

    final IslandEnterScene panel;
    private final LoadingDialog request;

    IslandEnterCallback(IslandEnterScene panel, LoadingDialog request) {

        super();
        this.panel = panel;
        this.request = request;
    }

    @Override
    public void onOpen(Transaction transaction) {
        GrandLineApplication.getInstance().showToastResource(R.string.msg_enter_island);
        panel.y();
        request.close();
    }

    @Override
    public void onClose(Transaction transaction) {

        StatusCode code = transaction.getResponse().getStatus();

        // On OK, the value under key 10 picks the handler: 0 means enter, 1 means other with the
        // full response, and any other value means junior. These branches leave y() and close() to
        // the handler.
        if (code == StatusCode.OK) {
            byte state = transaction.getResponse().getValue((byte) 10).asByte();

            if (state == 0) {
                panel.onEnterClicked(request);
            } else if (state == 1) {
                panel.onOtherClicked(transaction.getResponse(), request, state);
            } else {
                panel.onJuniorClicked(request, state);
            }
        } else {
            // Any non-OK status calls y() and close(), then shows the numeric status code in a toast.
            panel.y();
            request.close();
            GrandLineApplication.getInstance().showToast(R.string.msg_level_detail_failed,
                    new Object[]{code.getCode()});
        }
    }
}
