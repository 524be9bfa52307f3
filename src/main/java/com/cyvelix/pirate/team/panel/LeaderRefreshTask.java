/*
 * Runnable that calls X on the given TeamMemberCard; TeamAvatarPanel posts it to the engine for
 * the card being replaced as captain.
 */
package com.cyvelix.pirate.team.panel;

class LeaderRefreshTask implements Runnable {
	final TeamAvatarPanel panel;
	private final TeamMemberCard avatar;

	LeaderRefreshTask(TeamAvatarPanel panel, TeamMemberCard avatar) {
		this.panel = panel;
		this.avatar = avatar;
	}

	@Override
	public void run() {
		avatar.X();
	}
}
