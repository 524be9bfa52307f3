/*
 * Used for a refresh: it replaces the adapter's rows with the newly loaded entries. It then hands
 * a ReloadRunnable to the engine so the list view is refreshed.
 */
package com.cyvelix.pirate.dock;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.battle.helper.HelperStatEntry;

class ItemsReloadCallback implements ItemsLoadedCallback {
    final ShopPanel panel;

    ItemsReloadCallback(ShopPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemsLoaded(GameMenuScene session, HelperStatEntry[] itemBases) {
        panel.itemAdapter.setItems(itemBases);
        // By the time this is queued, the adapter already holds the new rows.
        GrandLineApplication.getInstance().getEngine().a(new ReloadRunnable(this));
    }
}
