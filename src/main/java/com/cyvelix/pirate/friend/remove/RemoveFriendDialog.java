/*
 * Confirmation dialog for removing a friend, built on RequestDialogBase with the remove_friend
 * title and confirm text. Its content is a BattleHelperPanel and its buttons go to
 * RemoveButtonListener. Confirming calls removeFriend, which sends the delete request and leaves
 * the outcome to RemoveFriendCallback.
 */
package com.cyvelix.pirate.friend.remove;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.friend.panel.BattleHelperPanel;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.DialogListener;

/**
 * 删除好友确认框。
 * 
 */
public class RemoveFriendDialog extends RequestDialogBase {
    public RemoveFriendDialog(GameMenuScene scene, TaggedFigure friend) {
        super(scene, R.string.remove_friend, R.string.remove_friend_confirm, friend);
    }

    @Override
    protected DialogListener createListener(TaggedFigure friend) {
        return new RemoveButtonListener(this, friend);
    }

    @Override
    protected FriendPanel createContent(GameMenuScene scene, TaggedFigure friend) {
        // This panel installs its own touch handler, so touching it inside the dialog opens the
        // picker again.
        return new BattleHelperPanel(scene, friend);
    }

    void removeFriend(TaggedFigure friend) {
        // Created first so that both the callback and the MessageListener can close it.
        LoadingDialog loadingDialog = new LoadingDialog();
        RemoveFriendCallback callback = new RemoveFriendCallback(this, loadingDialog, friend);

        try {
            // The server request identifies the friend by getFigureId2().
            SendRequestManagerHolder.getInstance().sendDeleteFriend(friend.getFigureId2(), callback,
                    new MessageListener(loadingDialog));
            // Shown only when the send did not throw, so a failed send leaves no loading dialog
            // open.
            loadingDialog.createScene();

        } catch (NetworkUnavailableException e) {
            // With no network, the confirmation stays open and nothing else changes.
            GrandLineApplication.getInstance().showToastResource(R.string.network_unavailable);
        }

    }

}
