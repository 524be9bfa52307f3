/*
 * Turns the shared friend-request confirm page into its accepting form.
 */
package com.cyvelix.pirate.friend.remove;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.home.GameMenuScene;

/**
 * Accepts one friend request (cmd 41): the requester becomes a friend.
 */
public class AcceptRequestDialog extends FriendRequestDialog {
    public AcceptRequestDialog(GameMenuScene scene, TaggedFigure friend) {
        // true makes answer send the accept request and makes the callback add the friend; the
        // last two ids are the success and failure toasts.
        super(scene, R.string.accept_friend_dialog_title, R.string.accept_friend_dialog_content, friend, true,
                R.string.add_friend_success, R.string.add_friend_failed);
    }
}
