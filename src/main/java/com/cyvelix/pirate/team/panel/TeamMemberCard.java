/*
 * Card for one team slot. It holds a figure avatar, can show the avatar's level and an ability
 * label, and forwards touches to the avatar so the avatar's tap listener receives them.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.ui.AbilityLabel;

import org.anddev.andengine.ext.TouchAdapter;

public class TeamMemberCard extends org.anddev.andengine.d.c.b {

	final TeamPanelBase team;
	private final FigureCardView avatar;

	/**
	 * Placeholder form. The -1 values skip both the level display and the ability label.
	 */
	TeamMemberCard(final TeamPanelBase team, final FigureCardView avatar) {
		this(team, avatar, -1, -1, -1);
	}

	TeamMemberCard(final TeamPanelBase team, final FigureCardView avatar, final int level, final int maxLevel,
			final int ability) {
		super(0, 0, 126, 177);
		c(0.0F);
		this.team = team;
		this.avatar = avatar;
		layoutCard(level, maxLevel, ability);
	}

	/**
	 * yOffset starts at 0 and, after the avatar is added, equals avatar.i_(). That value becomes
	 * the ability label's second coordinate.
	 */
	private void layoutCard(final int level, final int maxLevel, final int ability) {
		float yOffset = 0;
		avatar.e((h_() - avatar.h_()) / 2, yOffset);
		yOffset += avatar.i_();

		if (level > -1) {
			avatar.showLevel(level, maxLevel);
		}
		d(avatar);

		if (ability > -1) {
			final AbilityLabel abilityLabel = new AbilityLabel(ability);
			abilityLabel.e((h_() - abilityLabel.getLabelWidth()) / 2, yOffset);
			d(abilityLabel);
		}
	}

	protected void setAvatarFrame(final int level, final int maxLevel) {
		avatar.showLevel(level, maxLevel);
	}

	void setTapListener(final TouchAdapter listener) {
		avatar.setListener(listener);
	}

	/**
	 * The card's own touch result is replaced by the avatar's result for the same local
	 * coordinates.
	 */
	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return avatar.a(touchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
