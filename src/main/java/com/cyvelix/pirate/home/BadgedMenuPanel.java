/*
 * Adds a count badge to a menu panel, showing the badge only while the count is positive.
 */
package com.cyvelix.pirate.home;

public class BadgedMenuPanel extends MenuPanel {

	private final FriendPointBadge badge = new FriendPointBadge();

	public BadgedMenuPanel(String title) {
		super(title);

		// Places the badge 50 units in from the panel's right edge, centred on the panel's i_()
		// extent.
		badge.e(h_() - badge.getWidth() - 50,
				(i_() - badge.getHeight()) / 2);

		d(badge);
	}

	public void setBadgeCount(long count) {
		badge.setCount(count);

		if (count > 0)
			badge.b(true);
		else
			badge.b(false);
	}
}
