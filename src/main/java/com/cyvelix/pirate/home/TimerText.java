/*
 * Badged menu panel whose badge shows a value divided by 200 with integer division, so 450 shows
 * as 2. It starts from the player's getFriendship value and registers as a listener, so each
 * remaining-time update resets the badge.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.player.LeftTimeListener;

public class TimerText extends BadgedMenuPanel implements LeftTimeListener {

	public TimerText() {
		super(GrandLineApplication.getInstance().getString(R.string.menu_timer));
		setBadgeCount(formatTime(GamePlayerManager.getInstance().getFriendship()));
		GamePlayerManager.getInstance().addLeftTimeListener(this);
	}
	private long formatTime(long time){
		return time/200;
	}
	@Override
	public void onLeftTimeChanged(long remaining) {
		setBadgeCount(formatTime(remaining));
	}
}
