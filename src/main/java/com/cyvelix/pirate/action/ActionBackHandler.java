/*
 * Condition callback given to the wanted panel; checking it switches the host back to the action
 * scene and always reports the condition met.
 */
package com.cyvelix.pirate.action;

import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.panel.wanted.WantedCondition;

class ActionBackHandler implements WantedCondition {

	final ActionScene scene;

	ActionBackHandler(ActionScene scene) {
		this.scene = scene;
	}

	@Override
	public boolean isConditionMet() {
		this.scene.host.switchScene((BattleSession) this.scene);
		return true;
	}
}
