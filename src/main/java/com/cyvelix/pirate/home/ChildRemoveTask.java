/*
 * Runnable that GameMenuScene hands to the engine from onEntityDetach; when run, it passes the
 * stored child to overlayLayer.e.
 */
package com.cyvelix.pirate.home;

class ChildRemoveTask implements Runnable {
    final GameMenuScene owner;
    private final org.anddev.andengine.d.c_2 child;

    ChildRemoveTask(GameMenuScene ref, org.anddev.andengine.d.c_2 child) {
        this.owner = ref;
        this.child = child;
    }

    @Override
    public void run() {
        this.owner.overlayLayer.e(this.child);
    }
}
