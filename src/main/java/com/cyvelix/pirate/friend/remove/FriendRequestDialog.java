/*
 * Holds what the accept and refuse pages share: the accept flag and the two toast ids.
 * createListener wires OK to answer. answer sends the accept or refuse request for the requester's
 * figure id. FriendRequestCallback then updates the friend lists and leaves the page.
 */
package com.cyvelix.pirate.friend.remove;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.panel.FriendMenuPanel;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.DialogListener;

/**
 * Confirm page for answering one friend request: the requester's row and the confirm dialog.
 */
abstract class FriendRequestDialog extends RequestDialogBase {
    /**
     * This flag picks the request that answer sends and decides whether a successful answer also
     * adds a friend.
     */
    private final boolean accept;
    private final int successRes;
    private final int failedRes;

    FriendRequestDialog(GameMenuScene scene, int titleRes, int messageRes, TaggedFigure friend, boolean accept,
            int successRes, int failedRes) {
        super(scene, titleRes, messageRes, friend);
        this.accept = accept;
        this.successRes = successRes;
        this.failedRes = failedRes;
    }

    @Override
    protected DialogListener createListener(TaggedFigure friend) {
        // The base constructor calls this before this class's fields are assigned. It only stores
        // this and friend, so the unset fields are not read until answer runs.
        return new FriendRequestButtonListener(this, friend);
    }

    @Override
    protected FriendPanel createContent(GameMenuScene scene, TaggedFigure friend) {
        // The base constructor also calls this, to build the requester's row under the title.
        return new FriendMenuPanel(scene, friend);
    }

    /**
     * As in RemoveFriendDialog, the loading dialog is shown only once the request went out.
     */
    void answer(TaggedFigure friend) {
        // The same loading dialog goes to the callback, which closes it on response or failure,
        // and to the MessageListener.
        LoadingDialog loadingDialog = new LoadingDialog();
        FriendRequestCallback callback = new FriendRequestCallback(this, loadingDialog, friend, accept, successRes,
                failedRes);
        try {
            if (accept) {
                // getFigureId2 is the id FriendManager also matches friends by.
                SendRequestManagerHolder.getInstance().sendAcceptFriendApply(friend.getFigureId2(), callback, new MessageListener(loadingDialog));
            } else {
                SendRequestManagerHolder.getInstance().sendRefuseFriendApply(friend.getFigureId2(), callback, new MessageListener(loadingDialog));
            }
            // This line is reached only when sending threw nothing, so an unavailable network
            // leaves no loading dialog on screen.
            loadingDialog.createScene();
        } catch (NetworkUnavailableException e) {
            // The confirm dialog stays open, so OK can be pressed again.
            GrandLineApplication.getInstance().showToastResource(R.string.network_unavailable);
        }
    }
}
