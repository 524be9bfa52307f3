/*
 * Adapts a Finishable to Runnable: running it calls callback.finish on whichever thread executes
 * it.
 */
package com.cyvelix.pirate.battle;

class CallbackRunner implements Runnable {

    final GotAttackedAnimation animation;
    private final Finishable callback;

    CallbackRunner(GotAttackedAnimation animation, Finishable callback) {
        this.animation = animation;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.finish();
    }
}
