/*
 * Connects the confirm dialog's two buttons to the page that owns them.
 */
package com.cyvelix.pirate.friend.remove;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.ui.DialogListener;

/**
 * OK sends the answer to the request; Cancel goes back to the friend list.
 */
class FriendRequestButtonListener extends DialogListener {
    /**
     * The page whose answer OK calls and whose scene Cancel returns to.
     */
    private final FriendRequestDialog owner;
    private final TaggedFigure friend;

    FriendRequestButtonListener(FriendRequestDialog owner, TaggedFigure friend) {
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public void onPositive(DialogController controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        // The confirm dialog stays open here; FriendRequestCallback closes it only on code 0, so a
        // failed answer can be retried.
        owner.answer(friend);
    }

    @Override
    public void onNegative(DialogController controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        // The dialog is closed before the panel switch, so it is not left over the friend list.
        controller.close();
        owner.scene.showTreasurePanel();
    }
}
