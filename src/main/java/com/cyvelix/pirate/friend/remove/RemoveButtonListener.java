/*
 * Handles the buttons of RemoveFriendDialog. Positive plays a tap and calls owner.removeFriend;
 * the dialog stays open until RemoveFriendCallback closes it on success. Negative plays a tap,
 * shows the scene's treasure panel and closes the dialog through the controller.
 */
package com.cyvelix.pirate.friend.remove;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.ui.DialogListener;

class RemoveButtonListener extends DialogListener {
    private final TaggedFigure friend;
    final RemoveFriendDialog owner;

    RemoveButtonListener(RemoveFriendDialog owner, TaggedFigure friend) {
        this.owner = owner;
        this.friend = friend;
    }

    @Override
    public void onPositive(DialogController controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        // Does not close anything here; closing depends on the server reply.
        owner.removeFriend(friend);
    }

    @Override
    public void onNegative(DialogController controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        // The treasure panel is shown before the dialog is closed.
        owner.scene.showTreasurePanel();
        controller.close();
    }

}
