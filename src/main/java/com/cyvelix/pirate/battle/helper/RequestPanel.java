package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.panel.FriendMenuPanel;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.GameMenuScene;

/**
 * Friend requests waiting for an answer, one FriendMenuPanel row each (accept or refuse). The rows
 * follow FriendManager while the panel is registered as its request listener.
 */
public class RequestPanel extends FigureListPanel {

	public RequestPanel(GameMenuScene host) {
		super(host, GrandLineApplication.getInstance().getString(R.string.friend_request));
		GrandLineApplication.getInstance().getStatsHolder().addRequestListener(this);
	}

	@Override
	protected TaggedFigure[] getFigures() {
		return GrandLineApplication.getInstance().getStatsHolder().getFriendRequests();
	}

	@Override
	protected FriendPanel createRow(TaggedFigure request) {
		return new FriendMenuPanel(host, request);
	}
}
