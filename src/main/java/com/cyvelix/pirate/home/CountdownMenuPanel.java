/*
 * Shows a badged menu panel whose badge tracks the gift item count, updated through the item count
 * listener.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.goldshop.GiftPackageManager;
import com.cyvelix.pirate.goldshop.ItemCountListener;

public class CountdownMenuPanel extends BadgedMenuPanel implements
		ItemCountListener {

	public CountdownMenuPanel() {
		super(GrandLineApplication.getInstance().getString(
				R.string.label_menu_challenge_league));
		
		GiftPackageManager data = GiftPackageManager.getInstance();
		// Seeds the badge with the current count before registering, so the badge is correct
		// before the first change arrives.
		setBadgeCount(data.getItemCount());
		data.addListener(this);
	}

	@Override
	public void onItemCountChanged(int count) {
		setBadgeCount(count);
	}

}
