/*
 * FriendPanel that shows an AssistantFriendItem; its data must be a HelperEntry because createItem
 * casts getData() back to that type.
 */
package com.cyvelix.pirate.friend.panel;

import com.cyvelix.pirate.battle.helper.HelperEntry;
import com.cyvelix.pirate.home.GameMenuScene;

public class AssistantFriendPanel extends FriendPanel {

    public AssistantFriendPanel(GameMenuScene scene, HelperEntry data) {
        super(scene, data);
    }

    /*
     * (non-Javadoc)
     * @see com.cyvelix.pirate.friend.panel.FriendPanel#createItem()
     */
    @Override
    protected FriendCardItem createItem() {
        // Runs inside FriendPanel's constructor after data is stored, so getData() is already set.
        return new AssistantFriendItem((HelperEntry) getData());
    }

}
