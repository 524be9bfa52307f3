/*
 * Runnable that, when it runs, passes its wrapped runnable to the application's engine via a(),
 * logging first if debug logging is on.
 */
package org.anddev.game;

import org.anddev.andengine.ext.DebugLog;

class PostRunnable implements Runnable {

	final GameApplication owner;

	private final Runnable runnable;

	PostRunnable(GameApplication app, Runnable run) {
		this.owner = app;
		this.runnable = run;
	}

	@Override
	public void run() {
		if (DebugLog.enabled) {
			DebugLog.debug("GameApplication", "actual do runnable ! runnable=" + runnable);
		}
		// The engine is fetched at run time, not when this runnable is built.
		owner.getEngine().a(runnable);
	}

}
