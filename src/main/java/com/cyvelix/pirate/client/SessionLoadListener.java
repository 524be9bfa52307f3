/*
 * Completion listener for the figure upload that MessageListener.loadSession starts. Only the end
 * event does anything: it runs the stored callback when one was given.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.pirate.dialog.LoadableScene;

class SessionLoadListener implements BattleListener {
	
	
	final MessageListener owner;
	private final ResendCallback callback;


	SessionLoadListener(MessageListener owner, ResendCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onBattleUpdate(LoadableScene baseScene) {
	}

	@Override
	public void onBattleStart(LoadableScene baseScene) {
	}

	@Override
	public void onBattleEnd(LoadableScene baseScene) {
		// A null callback means nothing follows the upload.
		if(this.callback != null) {
			this.callback.run();
		}
	}

}
