/*
 * Turns the shared friend-request confirm page into its refusing form.
 */
package com.cyvelix.pirate.friend.remove;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.home.GameMenuScene;

/**
 * Refuses one friend request (cmd 42): the request is dropped.
 */
public class RefuseRequestDialog extends FriendRequestDialog {
    public RefuseRequestDialog(GameMenuScene scene, TaggedFigure friend) {
        // false makes answer send the refuse request; on success the callback only removes the
        // request and adds no friend.
        super(scene, R.string.refuse_friend_dialog_title, R.string.refuse_friend_dialog_content, friend, false,
                R.string.refuse_friend_success, R.string.refuse_friend_failed);
    }
}
