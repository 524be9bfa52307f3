/*
 * MediaPlayer error listener that logs the track name with the what and extra codes when logging
 * is on. It returns true, which tells MediaPlayer the error was handled, so no completion callback
 * follows.
 */
package org.anddev.game;

import android.media.MediaPlayer;

import org.anddev.andengine.ext.DebugLog;

class MusicErrorListener implements MediaPlayer.OnErrorListener {

	final MusicManager manager;

	/**
	 * Holds the asset path used at registration, which may differ from the map key.
	 */
	private final String musicName;

	MusicErrorListener(MusicManager pLoader, String pMusicName) {
		this.manager = pLoader;
		this.musicName = pMusicName;
	}

	@Override
	public boolean onError(MediaPlayer pMp, int pWhat, int pExtra) {
		if (DebugLog.enabled) {
			DebugLog.warning("MusicLoader", "Music " + musicName + " is on error! what=" + pWhat
					+ ",extra=" + pExtra);
		}
		return true;
	}

}
