/*
 * Finds .ogg tracks through ResourceLoader file and asset callbacks, loads each through
 * musicSystem and stores it in a map by the name it was found under. Playback methods look tracks
 * up through getMusic, which strips any directory from the requested name. If a RunnableWrapper is
 * stored under that name, getMusic runs it and then reads the key again. The enabled flag only
 * blocks playMusic; disableMusic also passes through pauseAllMusic, and enableMusic restarts
 * nothing.
 */
package org.anddev.game;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.anddev.andengine.ext.DebugLog;

public class MusicManager extends ResourceLoader {

	private final String tag = "MusicLoader";

	/**
	 * Values are tracks or RunnableWrapper entries; getMusic runs a RunnableWrapper and then
	 * re-reads the same key.
	 */
	private HashMap musicMap;

	private boolean enabled;

	private org.anddev.andengine.a.a.c musicSystem;

	public MusicManager(String[] pLoadFileDirs, String[] pLoadAssetDirs,
			boolean[] pLoadAssetDirsRecursive, boolean pAlwaysLoadFromAssets,
			Context pContext, org.anddev.andengine.a.a.c pSoundSystem) {
		super(pLoadFileDirs, pLoadAssetDirs, pLoadAssetDirsRecursive, pAlwaysLoadFromAssets,
				pContext);
		musicMap = new HashMap();
		enabled = true;
		musicSystem = pSoundSystem;
	}

	public org.anddev.andengine.a.a.a_2 getMusic(String pName) {
		// music is keyed by its file name without the directory part
		int beginIndex = pName.lastIndexOf("/");
		// Example: "bgm/theme.ogg" gives lastIndexOf 3, so the key is "theme.ogg"; a name without
		// "/" gives -1 and is used whole.
		if (beginIndex > -1) {
			beginIndex = beginIndex + 1;
		} else {
			beginIndex = 0;
		}
		pName = pName.substring(beginIndex, pName.length());
		Object v = musicMap.get(pName);
		if (v instanceof RunnableWrapper) {
			((RunnableWrapper) v).execute();
			v = musicMap.get(pName);
		} else {
			v = musicMap.get(pName);
		}
		// Null when nothing is stored under the stripped name.
		return (org.anddev.andengine.a.a.a_2) v;
	}

	public void seekMusic(String pName, int pTime) {
		org.anddev.andengine.a.a.a_2 music = getMusic(pName);
		// An unknown name makes getMusic return null, so this call throws NullPointerException.
		music.d().seekTo(pTime);
	}

	@Override
	protected void onFileFound(String pName, File pFile, boolean pAutoLoad) {
		// The match is case-sensitive; files with other endings are ignored.
		if (pFile.getAbsolutePath().endsWith(".ogg")) {
			try {
				org.anddev.andengine.a.a.a_2 musicLoad = org.anddev.andengine.a.a.b.a(musicSystem, pFile);
				musicMap.put(pName, musicLoad);
			} catch (IOException e) {
				DebugLog.debug(tag, "doLoadFromFile Exception");
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onAssetFound(String pName, String pPath, boolean pAutoLoad) {
		if (pPath.endsWith(".ogg")) {
			try {
				org.anddev.andengine.a.a.a_2 musicLoad = org.anddev.andengine.a.a.b.a(musicSystem, context, pPath);
				musicMap.put(pName, musicLoad);
				// Only asset-loaded tracks get the error listener; tracks loaded from files do
				// not.
				musicLoad.d().setOnErrorListener(new MusicErrorListener(this, pPath));
				DebugLog.debug(tag, "load music from assets " + pPath);
			} catch (IOException e) {
				DebugLog.debug(tag, "doLoadFromAssets musicLoad Exception");
				e.printStackTrace();
			}
		}
	}

	public void disableMusic() {
		enabled = false;
		pauseAllMusic();
	}

	public void enableMusic() {
		enabled = true;

	}

	public void playMusic(String pName, boolean pLoop) {
		// While disabled, playMusic returns silently without looking the track up.
		if (!enabled) {
			if (DebugLog.enabled) {
				DebugLog.debug(tag, "music is switched off!Do not play music!name=" + pName
						+ ",pLoop=" + pLoop);
			}

			return;
		}
		if (DebugLog.enabled) {
			DebugLog.debug(tag, "play music " + pName + ", loop is " + pLoop);
		}
		org.anddev.andengine.a.a.a_2 music = getMusic(pName);
		// playMusic reports a missing track with an explicit message, while seekMusic and
		// pauseMusic hit a null instead.
		if (music == null) {
			throw new RuntimeException("Can NOT find music file " + pName);
		}
		music.f();
		music.a(pLoop);

	}

	public void pauseMusic(String pName) {
		org.anddev.andengine.a.a.a_2 music = getMusic(pName);
		// Asks the MediaPlayer directly, unlike pauseAllMusic, which tests c() on each track.
		if (music.d().isPlaying()) {
			music.g();
			if (DebugLog.enabled) {
				DebugLog.debug(tag, "pause music " + pName);
			}
		} else {
			if (DebugLog.enabled) {
				DebugLog.debug(tag, "music " + pName + " is not playing.Do not need pausing!");
			}
		}
	}

	public void replayMusic(String pName, boolean pLoop) {
		if (DebugLog.enabled) {
			DebugLog.debug(tag, "replay music " + pName);
		}
		// The seek to 0 happens even when music is disabled; only the play step is skipped.
		seekMusic(pName, 0);
		playMusic(pName, pLoop);
	}

	public void pauseAllMusic() {
		Set keys = musicMap.keySet();
		// Visits every stored key and calls g() on each track whose c() returns true.
		for (Object key : keys) {
			org.anddev.andengine.a.a.a_2 music = (org.anddev.andengine.a.a.a_2) musicMap.get(key);
			if (music.c()) {
				if (DebugLog.enabled) {
					DebugLog.debug(tag, "pause music " + key);
				}
				music.g();
			}
		}
	}
}
