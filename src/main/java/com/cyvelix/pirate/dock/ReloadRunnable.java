/*
 * When run, refreshes the shop panel's list view, reaching the panel through the callback that
 * scheduled it.
 */
package com.cyvelix.pirate.dock;

class ReloadRunnable implements Runnable {
    final ItemsReloadCallback reloadCallback;

    ReloadRunnable(ItemsReloadCallback callback) {
        reloadCallback = callback;
    }

    @Override
    public void run() {
        reloadCallback.panel.itemList.refresh();
    }
}
