package com.cyvelix.pirate.dialog;

/**
 * onScreenReady runs on this thread. The download screen can finish only after it returns.
 */
class DownloadStartTask implements Runnable {
    final DownloadProgressScreen owner;

    DownloadStartTask(DownloadProgressScreen owner) {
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
