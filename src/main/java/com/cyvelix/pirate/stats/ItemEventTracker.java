/*
 * Records item usage with the statistics reporter; the SpendType overload uses the type's label as
 * the item id.
 */
package com.cyvelix.pirate.stats;

import com.cyvelix.manager.StatisticsReporter;
import com.cyvelix.pirate.GrandLineApplication;

public class ItemEventTracker {

	private final static ItemEventTracker instance = new ItemEventTracker();
	
	private ItemEventTracker() {
		
	}
	
	public static ItemEventTracker getInstance(){
		return instance;
	}
	
	public void track(final SpendType spendType, long integer){
		final String itemId = spendType.getLabel();
		track(itemId, integer);
	}


	/**
	 * 道具追踪
	 */
	public void track(final String itemId, long integer){
		final StatisticsReporter statisticsSender = GrandLineApplication.getInstance().getSoundManager();
		// Each call makes two records for the same id: one with 1 and the given value, and one
		// with 1 alone.
		statisticsSender.record(itemId, 1, integer);
		statisticsSender.record(itemId, 1);
	}
}
