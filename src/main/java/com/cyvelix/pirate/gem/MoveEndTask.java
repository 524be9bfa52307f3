/*
 * Ends a swap animation: the temporary moving sprite is passed to X and returned through
 * addTexture. The follow-up task runs afterwards, and a null one is skipped.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.GrandLineApplication;

class MoveEndTask implements Runnable {

	private final Runnable onDone;

	private final org.anddev.andengine.d.f.d gem;

	final MoveEndAction action;

	MoveEndTask(MoveEndAction action, org.anddev.andengine.d.f.d gem, Runnable onDone) {
		this.gem = gem;
		this.onDone = onDone;
		this.action = action;
	}

	@Override
	public void run() {
		gem.X();
		GrandLineApplication.getInstance().addTexture(gem);
		if (onDone != null) {
			onDone.run();
		}
	}

}
