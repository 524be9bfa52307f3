package com.cyvelix.pirate.dialog;

/**
 * onScreenReady runs on the new thread. setProgress(100) is called only after it returns, which
 * lets the screen finish.
 */
class LoadingFinishTask implements Runnable {
    final LoadingBoatScreen owner;

	LoadingFinishTask(LoadingBoatScreen owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Notify the listener whose callback method runs in a non-UI thread.
        owner.listener.onScreenReady(owner);
        
        // Complete the loading bar.
        owner.setProgress(100);
    }
}
