package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.home.GameMenuScene;

import java.util.ArrayList;

/**
 * A list of figures the StatsHolder keeps (friends, friend requests), one row each. The rows follow
 * the holder while the panel is registered as its listener; back goes to the trade panel.
 */
public abstract class FigureListPanel extends HelperListPanelBase implements HelperLevelListener {

	public FigureListPanel(GameMenuScene host, String title) {
		super(host, title);
	}

	/**
	 * The figures listed; read inside the base constructor, so it must not depend on subclass fields.
	 */
	protected abstract TaggedFigure[] getFigures();

	protected abstract FriendPanel createRow(TaggedFigure figure);

	@Override
	protected ArrayList createHelperEntries() {
		ArrayList items = new ArrayList();
		TaggedFigure[] figures = getFigures();
		for (TaggedFigure figure : figures) {
			items.add(createRow(figure));
		}
		return items;
	}

	/**
	 * The rows are built again from the holder's figures.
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
