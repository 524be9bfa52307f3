/*
 * Team panel whose cards each get an AvatarTapListener, with the slot index ignored; it keeps the
 * BattleSession that AvatarTradeCallback passes to each WantedFightPanel it builds.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;

import org.anddev.andengine.ext.TouchAdapter;

public class TeamAvatarMenu extends TeamPanelBase {
	final BattleSession owner2;

	public TeamAvatarMenu(GameMenuScene host, Figure[] cards, int[] members, BattleSession owner) {
		super(host, cards, members);
		owner2 = owner;
	}

	@Override
	protected TouchAdapter createTapListener(Figure card, int index) {
		return new AvatarTapListener(this, card);
	}
}
