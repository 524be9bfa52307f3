/*
 * FriendPanel for a TaggedFigure that shows a BattleHelperItem and installs a PanelTouchListener
 * on itself, so touching the panel opens the friend picker that leads to the remove-friend
 * confirmation.
 */
package com.cyvelix.pirate.friend.panel;

import org.anddev.andengine.ext.ContainerTouchHandler;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.home.GameMenuScene;

public class BattleHelperPanel extends FriendPanel {
    public BattleHelperPanel(GameMenuScene scene, TaggedFigure data) {
        super(scene, data);
        // Installed after super() returns, when the item, card and button row already exist.
        setContainerTouchHandler(createTouchListener(data));
    }

    private ContainerTouchHandler createTouchListener(TaggedFigure data) {
        return new PanelTouchListener(this, data);
    }

    /*
     * (non-Javadoc)
     * @see com.cyvelix.pirate.friend.panel.FriendPanel#createItem()
     */
    @Override
    protected FriendCardItem createItem() {
        // The cast holds because the constructor accepts only a TaggedFigure.
        return new BattleHelperItem((TaggedFigure) getData());
    }

}
