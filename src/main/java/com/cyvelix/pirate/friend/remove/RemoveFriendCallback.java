/*
 * Handler for the delete-friend request. It holds the friend, the RemoveFriendDialog that sent the
 * request, and the loading dialog shown while waiting. onClose reads a one-byte result code, and
 * onOpen only reports failure. Both end by closing the loading dialog.
 */
package com.cyvelix.pirate.friend.remove;

import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.dialog.LoadingDialog;

import org.anddev.andengine.ext.DebugLog;

class RemoveFriendCallback extends AbstractHandler {
    private final TaggedFigure friend;
    final RemoveFriendDialog owner;
    private final LoadingDialog waiter;

    RemoveFriendCallback(RemoveFriendDialog owner, LoadingDialog waiter, TaggedFigure friend) {
        this.owner = owner;
        this.waiter = waiter;
        this.friend = friend;
    }

    @Override
    public void onOpen(Transaction trans) {
        // This path leaves the friend list and the confirmation dialog unchanged.
        GrandLineApplication.getInstance().showToastResource(R.string.operation_failed);
        waiter.close();
    }

    @Override
    public void onClose(Transaction trans) {
        // The result code is the single byte in response field 10.
        byte code = trans.getResponse().readField((byte) 10).readByte();
        if (DebugLog.enabled)
            DebugLog.debug("RemoveFriendDialog", "doRemove ... removeFriend code is " + code);

        // Codes 0 and 1 both count as success; any other code only shows operation_failed.
        if (code == 0 || code == 1) {
            // Local stats change only after the server accepts; then the treasure panel is shown
            // and the confirmation closed, in that order.
            GrandLineApplication.getInstance().getStatsHolder().removeFriend(friend);
            owner.scene.showTreasurePanel();
            owner.close();
            GrandLineApplication.getInstance().showToastResource(R.string.done);

        } else {
            GrandLineApplication.getInstance().showToastResource(R.string.operation_failed);
        }

        // Closed on every onClose outcome.
        waiter.close();
    }
}
