/*
 * On finish, calls show on the panel reached through the owning ChallengeCallback's tapListener.
 */
package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.panel.wanted.WantedFinishListener;

class MopUpCloser implements WantedFinishListener {

	final ChallengeCallback		owner;

	MopUpCloser(ChallengeCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished() {
		owner.tapListener.panel.show();
	}
}
