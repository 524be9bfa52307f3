package com.cyvelix.pirate.friend.remove;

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
    public void onPositive(org.anddev.andengine.ext.a_2 controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        owner.removeFriend(friend);
    }

    @Override
    public void onNegative(org.anddev.andengine.ext.a_2 controller) {
        GrandLineApplication.playSoundEffect("tap.ogg");
        owner.scene.showTreasurePanel();
        controller.e_();
    }

}
