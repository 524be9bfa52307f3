/*
 * Implemented by DownloadProgressScreen and LoadingBoatScreen, which pass themselves to
 * onScreenReady.
 */
package com.cyvelix.pirate.dialog;

public interface LoadableScene {
    org.anddev.andengine.d.d.b createScene();
    void close();
}
