/*
 * Runnable for a replaced member card: it calls X on that card, then the panel's
 * slotContainer.layoutChildren and attachSlots, in that order.
 */
package com.cyvelix.pirate.team.panel;

class MemberRefreshTask implements Runnable {
	final TeamAvatarPanel panel;
	private final TeamMemberCard avatar;

	MemberRefreshTask(TeamAvatarPanel panel, TeamMemberCard avatar) {
		this.panel = panel;
		this.avatar = avatar;
	}

	@Override
	public void run() {
		avatar.X();
		panel.slotContainer.layoutChildren();
		panel.attachSlots();
	}
}
