/*
 * FriendPanel with a FriendNameItem and two buttons. Accept switches to an AcceptRequestDialog
 * through OpenCardListener; refuse switches to a RefuseRequestDialog through OpenHelperListener.
 */
package com.cyvelix.pirate.friend.panel;

import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.NamedFigure;
import com.cyvelix.pirate.home.GameMenuScene;

public class FriendMenuPanel extends FriendPanel {

    public FriendMenuPanel(GameMenuScene scene, NamedFigure data) {
        super(scene, data);
        // Buttons are added after super(), so the button row already exists; each addButton call
        // re-places the row.
        addButton(R.string.accept, createFirstListener());
        addButton(R.string.refuse, createSecondListener());
    }

    private AndButtonListener createFirstListener() {
        return new OpenCardListener(this);
    }

    private AndButtonListener createSecondListener() {
        return new OpenHelperListener(this);
    }

    /*
     * (non-Javadoc)
     * @see com.cyvelix.pirate.friend.panel.FriendPanel#createItem()
     */
    @Override
    protected FriendCardItem createItem() {
        // getData() is already set when FriendPanel's constructor calls this.
        return new FriendNameItem(getData());
    }

}
