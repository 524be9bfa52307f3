/*
 * Team layout panel. It places up to five member cards taken from parallel partner and cell
 * arrays: the captain at cell 0 on its own, and cells 1 to 4 in a container. Empty cells get a
 * placeholder avatar with id -2. Subclasses supply each card's tap listener through
 * createTapListener, which runs inside this constructor, before any subclass fields are assigned.
 */
package com.cyvelix.pirate.team.panel;

import org.anddev.andengine.ext.layout.LinearLayout;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.home.GameMenuScene;

import org.anddev.andengine.ext.TouchAdapter;

public abstract class TeamPanelBase extends org.anddev.andengine.d.f.d {

	protected final GameMenuScene owner;
	protected TeamMemberCard captain;
	protected final TeamMemberCard[] slots = new TeamMemberCard[4];
	protected final LinearLayout slotContainer = new LinearLayout(false, 0.0F);

	/**
	 * Second coordinate shared by the captain and the slot container, so both start at the same
	 * offset.
	 */
	private final float rowOffsetY = 70;
	private final float captainOffsetX = 45;
	private final float rowOffsetX = 240;

	public TeamPanelBase(final GameMenuScene owner, final Figure[] partners, final int[] cells) {
		super(0, 0, 759, 251, GrandLineApplication.getTextureRegion("team_avatar_bg.png"));
		this.owner = owner;

		// Cell 0 is the captain, cells 1..4 are the other slots.
		this.captain = createSlot(findMemberAt(partners, cells, 0), 0);
		for (int i = 0, length = slots.length; i < length; i++) {
			slots[i] = createSlot(findMemberAt(partners, cells, i + 1), i + 1);
		}

		attachSlots();
		attachCaptain();

		slotContainer.e(rowOffsetX, rowOffsetY);
		d(slotContainer);
	}

	/**
	 * partners and cells are parallel arrays: the partner at position i sits in cells[i]. The
	 * first match wins, and no match returns null, which createSlot turns into a placeholder.
	 * Example: with cells {2, 0}, index 0 returns partners[1].
	 */
	private Figure findMemberAt(final Figure[] partners, final int[] cells, final int index) {
		for (int i = 0, length = cells.length; i < length; i++) {
			if (cells[i] == index) {
				return partners[i];
			}
		}
		return null;
	}

	/**
	 * Called for every cell, including empty ones, so partner may be null.
	 */
	protected abstract TouchAdapter createTapListener(final Figure partner, final int cell);

	protected TeamMemberCard createSlot(final Figure member, final int index) {
		TeamMemberCard slot = null;
		if (member == null) {
			final FigureCardView avatar = new FigureCardView(new FigureAvatar(-2L));
			slot = new TeamMemberCard(this, avatar);
		} else {
			final FigureCardView avatar = new FigureCardView(new FigureAvatar(member.getFigureId(),
					member.getElement()));
			avatar.setStars(member.getStar());
			slot = new TeamMemberCard(this, avatar, member.getLevel(), member.getMaxLevel(), member.getAbility());
		}

		slot.setTapListener(createTapListener(member, index));
		return slot;
	}

	/**
	 * Slots are added in array order, so cell 1 comes first in the container.
	 */
	protected void attachSlots() {
		for (int i = 0; i < slots.length; i++) {
			slotContainer.addChildAndLayout(slots[i], true);
		}
	}

	protected void attachCaptain() {
		captain.e(captainOffsetX, rowOffsetY);
		d(captain);
	}

	public org.anddev.andengine.d.d.e[] getSlotSprites() {
		return new org.anddev.andengine.d.d.e[] { captain, slotContainer };
	}
}
