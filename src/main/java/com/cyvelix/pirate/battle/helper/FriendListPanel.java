package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.panel.BattleHelperPanel;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.GameMenuScene;

/**
 * The player's friends, one BattleHelperPanel row each. The rows follow FriendManager while the
 * panel is registered as its friend listener.
 */
public class FriendListPanel extends FigureListPanel {

	public FriendListPanel(GameMenuScene host) {
		super(host, GrandLineApplication.getInstance().getString(R.string.my_friend));
		GrandLineApplication.getInstance().getStatsHolder().addFriendListener(this);
	}

	@Override
	protected TaggedFigure[] getFigures() {
		return GrandLineApplication.getInstance().getStatsHolder().getFriends();
	}

	@Override
	protected FriendPanel createRow(TaggedFigure friend) {
		return new BattleHelperPanel(host, friend);
	}
}
