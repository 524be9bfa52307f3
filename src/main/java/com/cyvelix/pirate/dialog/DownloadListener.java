/*
 * Receives DownloadProgressScreen callbacks: onScreenReady on a worker thread, then onFinished
 * when loading completes.
 */
package com.cyvelix.pirate.dialog;

public interface DownloadListener {
    void onFinished();
    void onScreenReady(LoadableScene scene);
}
