package com.cyvelix.pirate.client;

import com.cyvelix.pirate.dialog.LoadableScene;

/**
 * Start and end each call loadSession when hasSession is set; when it is false, only end runs
 * nextAction here.
 */
class LoginFlowListener implements BattleListener {
	
	
	final MessageListener owner;
	private final boolean hasSession;
	private final int[]sessionIds;
	private final ResendCallback callback;

	
	LoginFlowListener(MessageListener listener, boolean hasSession, int[] sessionIds, ResendCallback callback) {
		this.owner = listener;
		this.hasSession = hasSession;
		this.sessionIds = sessionIds;
		this.callback = callback;
	}

	@Override
	public void onBattleUpdate(LoadableScene scene) {
	}

	@Override
	public void onBattleStart(LoadableScene scene) {
		if(this.hasSession) {
			owner.loadSession(sessionIds, callback);
		}
	}

	@Override
	public void onBattleEnd(LoadableScene scene) {
		if(hasSession) {
			owner.loadSession(sessionIds, callback);
		} else if(callback != null) {
			callback.run();
		}
	}

}
