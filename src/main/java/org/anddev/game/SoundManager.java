/*
 * Keeps game sounds in a map keyed by bare file name, filled by the ResourceLoader callbacks as
 * .ogg files or assets are found. Entries flagged required are stored as a RunnableWrapper and
 * loaded on the first getSound, while the rest are loaded at once. Play and stop requests go to
 * one worker thread, so they run in the order they were submitted. playCounts keeps looped sounds
 * from starting twice until stopSound resets their count.
 */
package org.anddev.game;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.anddev.andengine.ext.DebugLog;

public class SoundManager extends ResourceLoader {

	HashMap sounds = new HashMap();

	HashMap lastPlayTimes = new HashMap();
	org.anddev.andengine.a.b.c callback;
	private HashMap playCounts = new HashMap();

	/**
	 * A single worker thread runs each play or stop task in submission order, off the calling
	 * thread.
	 */
	private Executor executor = Executors.newFixedThreadPool(1);

	private boolean enabled = true;

	public SoundManager(String[] dirs, String[] assetDirs, boolean[] required,
			boolean asset, Context ctx, org.anddev.andengine.a.b.c callback) {
		super(dirs, assetDirs, required, asset, ctx);
		this.callback = callback;
	}

	public org.anddev.andengine.a.b.a_2 getSound(String name) {
		// Sounds are keyed by file name without the directory part
		int pos = name.lastIndexOf("/");
		if (pos > -1) {
			pos = pos + 1;
		} else {
			pos = 0;
		}
		name = name.substring(pos, name.length());
		Object sound = sounds.get(name);
		// Deferred sounds are loaded on first access
		if (sound instanceof RunnableWrapper) {
			((RunnableWrapper) sound).execute();
			// The map is read again after execute, so the result is whatever the entry holds once
			// the load has run.
			sound = sounds.get(name);
		} else
			sound = sounds.get(name);
		return (org.anddev.andengine.a.b.a_2) sound;
	}

	public synchronized void playSound(String name, int loopCount) {
		if (enabled) {
			// A looping sound is not started again while it is still playing
			if (loopCount == -1) {
				Integer playCount = (Integer) this.playCounts.get(name);
				if (playCount == null) {
					playCount = 0;
				}
				// The count goes up even when the call is rejected: the first call stores 1 and
				// plays, and a second stores 2 and returns.
				this.playCounts.put(name, playCount + 1);
				if (playCount > 0) {
					if (DebugLog.enabled)
						DebugLog
								.debug(
										"SoundLoader",
										"this sound is allready playing!Do not play again!sound name is "
												+ name
												+ ",current play count="
												+ this.playCounts.get(name));
					return;
				}

			}
			executor.execute(new SoundPlayTask(this, name, loopCount));
		}
	}

	public synchronized void playSoundLooped(String name, boolean loop) {
		if (loop)
			playSound(name, -1);
		else
			playSound(name, 0);
	}

	public synchronized void playSoundOnce(String name) {
		playSound(name, 0);
	}

	public synchronized void playSoundWithTimeDelay(String name, long delay) {
		Long lastPlay = (Long) lastPlayTimes.get(name);
		// With a delay of 500, a sound last played 1000 ms ago plays again, but one played 200 ms
		// ago is skipped.
		if (lastPlay == null || System.currentTimeMillis() - lastPlay > delay) {
			playSoundOnce(name);
		}
	}

	@Override
	protected void onFileFound(String name, File file, boolean requried) {
		String path = file.getAbsolutePath();
		if (path.endsWith(".ogg")) {
			Runnable r = new SoundFileLoadTask(this, path, name);
			// Required sounds are deferred until the first getSound, and others load here on the
			// caller's thread.
			if (requried)
				sounds.put(name, new RunnableWrapper(this, r));
			else
				r.run();
		}

	}

	@Override
	public void onAssetFound(String name, String path, boolean requried) {
		if (path.endsWith(".ogg")) {
			Runnable r = new SoundAssetLoadTask(this, path, name);
			if (requried)
				sounds.put(name, new RunnableWrapper(this, r));
			else
				r.run();
		}
	}

	public void disableSounds() {
		enabled = false;
		stopAllSounds();
	}

	public void enableSounds() {
		enabled = true;
	}

	public synchronized void stopSound(String name) {
		this.playCounts.put(name, 0);
		executor.execute(new SoundStopTask(this, name));
	}

	public synchronized void stopAllSounds() {
		// Only names that have been through playSound or stopSound are in playCounts, so only
		// those get a stop task.
		for (String s : (Set<String>) playCounts.keySet()) {
			stopSound(s);
		}
	}

}
