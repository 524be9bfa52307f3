/*
 * WantedSource for WantedPanel. Each draw returns the figure fixed at construction and builds the
 * WantedConditionPanel to switch to. onDrawFinished then switches the host screen to that panel.
 */
package com.cyvelix.pirate.ui.wanted;

import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.panel.wanted.WantedCondition;
import com.cyvelix.pirate.panel.wanted.WantedConditionPanel;
import com.cyvelix.pirate.leveldetail.BattleSession;

class WantedPanelCallback implements WantedSource {

	final WantedPanel panel;
	private final Figure card;
	private final WantedCondition options;
	WantedConditionPanel spinView;

	WantedPanelCallback(final WantedPanel panel, final Figure card, final WantedCondition options) {
		this.panel = panel;
		this.card = card;
		this.options = options;
		spinView = null;
	}

	/**
	 * The Figure is returned as a CardItem, so Figure must be a CardItem type. A new panel is
	 * built on each call, replacing the previous one.
	 */
	public CardItem drawCard() {
		spinView = new WantedConditionPanel(panel.screen, card, options);
		return card;
	}

	/**
	 * Must follow drawCard. Before any draw, spinView is null, and that null is passed to
	 * switchScene.
	 */
	public void onDrawFinished() {
		final BattleSession source = spinView;
		panel.screen.switchScene(source);
	}

}
