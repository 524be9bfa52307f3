/*
 * Lazy loader for showTreasurePanel: onScreenReady stores a new FriendListPanel in treasurePanel
 * and onFinished switches to it. Once the field is set, showTreasurePanel switches directly, with
 * no loading dialog.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.battle.helper.FriendListPanel;

class TreasureLoadCallback implements LoadingListener {
    final GameMenuScene owner;

    TreasureLoadCallback(GameMenuScene ref) {
        this.owner = ref;
    }

    @Override
    public void onFinished() {
        this.owner.switchScene(this.owner.treasurePanel);
    }

    @Override
    public void onScreenReady(LoadableScene lController) {
        this.owner.treasurePanel = new FriendListPanel(this.owner);
    }
}
