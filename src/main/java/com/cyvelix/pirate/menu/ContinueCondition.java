/*
 * Condition whose check opens the BountyPanel host's rank panel as a side effect and then always
 * reports that it is met.
 */
package com.cyvelix.pirate.menu;

import com.cyvelix.pirate.panel.wanted.WantedCondition;

class ContinueCondition implements WantedCondition {

	final BountyPanel owner;

	ContinueCondition(BountyPanel owner) {
		this.owner = owner;
	}

	@Override
	public boolean isConditionMet() {
		owner.host.showRankPanel();
		return true;
	}

}
