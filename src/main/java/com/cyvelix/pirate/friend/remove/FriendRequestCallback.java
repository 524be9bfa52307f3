package com.cyvelix.pirate.friend.remove;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.sip.Transaction;

/**
 * Answer to accepting or refusing a friend request: code 0 takes the request off the list (and
 * for an accept adds the friend), goes back to the friend list and closes the dialog; any other
 * code leaves the dialog open.
 */
class FriendRequestCallback extends AbstractHandler {
    private final RequestDialogBase owner;
    private final LoadingDialog waiter;
    private final TaggedFigure friend;
    private final boolean accept;
    private final int successRes;
    private final int failedRes;

    FriendRequestCallback(RequestDialogBase owner, LoadingDialog waiter, TaggedFigure friend, boolean accept,
            int successRes, int failedRes) {
        this.owner = owner;
        this.waiter = waiter;
        this.friend = friend;
        this.accept = accept;
        this.successRes = successRes;
        this.failedRes = failedRes;
    }

    @Override
    public void onFailure(Transaction trans) {
        GrandLineApplication.getInstance().showToastResource(failedRes);
        waiter.close();
    }

    @Override
    public void onResponse(Transaction trans) {
        // The waiter and (below) the confirm dialog close before showTreasurePanel: closing either
        // later would also pop the friend list's loading dialog it may open on top of them.
        waiter.close();
        byte code = trans.getResponse().getByte((byte) 10);
        if (code == 0) {
            GrandLineApplication.getInstance().getStatsHolder().removeFriendRequest(friend);
            if (accept) {
                GrandLineApplication.getInstance().getStatsHolder().addFriend(friend);
            }
            owner.close();
            owner.scene.showTreasurePanel();
            GrandLineApplication.getInstance().showToastResource(successRes);
        } else {
            GrandLineApplication.getInstance().showToastResource(failedRes);
        }
    }
}
