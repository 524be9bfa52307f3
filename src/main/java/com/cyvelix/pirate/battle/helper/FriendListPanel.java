package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.panel.BattleHelperPanel;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.GameMenuScene;

import java.util.ArrayList;

/**
 * The player's friends, one BattleHelperPanel row each. The rows follow FriendManager while the
 * panel is registered as its friend listener.
 */
public class FriendListPanel extends HelperListPanelBase implements HelperLevelListener {

	public FriendListPanel(GameMenuScene host) {
		super(host, GrandLineApplication.getInstance().getString(R.string.my_friend));
		GrandLineApplication.getInstance().getStatsHolder().addFriendListener(this);
	}

	@Override
	protected ArrayList createHelperEntries() {
		ArrayList items = new ArrayList();
		TaggedFigure[] friends = GrandLineApplication.getInstance().getStatsHolder().getFriends();
		for (TaggedFigure friend : friends) {
			items.add(new BattleHelperPanel(host, friend));
		}
		return items;
	}

	/**
	 * The rows are built again from the manager's friends.
	 */
	@Override
	public void onLevelChanged(int count) {
		for (FriendPanel item : helperList.getItems()) {
			helperList.removeByFigure(item.getData());
		}
		for (Object item : createHelperEntries()) {
			helperList.addItem((FriendPanel) item);
		}
		listScroller.refresh();
	}

	@Override
	public void onNextTurn() {
		host.showTradePanel();
	}
}
