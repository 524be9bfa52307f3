/*
 * Menu panel whose badge starts at the stats holder's request count. It registers itself as a
 * count listener, and from then on the badge shows each value pushed through onLevelChanged.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.home.BadgedMenuPanel;

public class SelfHelperItem extends BadgedMenuPanel implements HelperLevelListener {
	
	public SelfHelperItem(){
		// The label is the same string resource that HelperLabelList compares labels against.
		super(GrandLineApplication.getInstance().getString(2131099754));
		FriendManager manager = GrandLineApplication.getInstance().getStatsHolder();
		setBadgeCount(manager.getRequestCount());
		manager.addCountListener(this);
	}

	@Override
	public void onLevelChanged(int level) {
		setBadgeCount(level);
	}

}
