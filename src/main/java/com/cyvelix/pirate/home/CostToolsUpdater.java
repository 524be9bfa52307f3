/*
 * Runnable that fills a CostToolsPanel's list. It pairs each card view with the card at the same
 * index and gives the view a listener from the panel's createItem.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.FigureCardView;

class CostToolsUpdater implements Runnable {
	private final FigureCardView[] items;
	private final CardItem[] cards;
	private final boolean unavailable;
	final CostToolsPanel panel;

	CostToolsUpdater(CostToolsPanel panel, FigureCardView[] items, CardItem[] cards, boolean unavailable) {
		this.panel = panel;
		this.items = items;
		this.cards = cards;
		this.unavailable = unavailable;
	}

	@Override
	public void run() {
		panel.list.layoutChildren();
		// cards must be at least as long as items, because both are indexed by the same i.
		for (int i = 0; i < items.length; i++) {
			items[i].setListener(panel.createItem(cards[i]));
			panel.list.addChildAndLayout(items[i], unavailable);
		}
	}

}
