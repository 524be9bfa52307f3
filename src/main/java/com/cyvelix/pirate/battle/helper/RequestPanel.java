package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.panel.FriendMenuPanel;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.GameMenuScene;

import java.util.ArrayList;

/**
 * Friend requests waiting for an answer, one FriendMenuPanel row each (accept or refuse). The rows
 * follow FriendManager while the panel is registered as its request listener.
 */
public class RequestPanel extends HelperListPanelBase implements HelperLevelListener {

	public RequestPanel(GameMenuScene host) {
		super(host, GrandLineApplication.getInstance().getString(R.string.friend_request));
		GrandLineApplication.getInstance().getStatsHolder().addRequestListener(this);
	}

	@Override
	protected ArrayList createHelperEntries() {
		ArrayList items = new ArrayList();
		TaggedFigure[] requests = GrandLineApplication.getInstance().getStatsHolder().getFriendRequests();
		for (TaggedFigure request : requests) {
			items.add(new FriendMenuPanel(host, request));
		}
		return items;
	}

	/**
	 * The rows are built again from the manager's requests.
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
