/*
 * Detail scene base that lays out a team panel and a stats panel, starting from getContentBottom,
 * and exposes the team panel's slot sprites as its children. Subclasses must call setContent
 * before createChildren is used, since both panels are null until then.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.leveldetail.BattleSession;

import org.anddev.andengine.d.c_2;

public abstract class TeamScreen extends BaseDetailScene implements BattleSession {

	private TeamPanelBase content2;
	private TeamStatsPanel extra;

	public TeamScreen(final GameMenuScene owner, final String name) {
		super(owner, name);
	}

	/**
	 * The stats panel's second coordinate is getContentBottom plus content2.i_(), so the stats
	 * panel follows the team panel.
	 */
	private void layoutChildren() {
		float yOffset = getContentBottom();

		content2.e((h_() - content2.h_()) / 2, yOffset);
		addFront((c_2) content2);
		yOffset += content2.i_();

		extra.e((h_() - extra.h_()) / 2, yOffset);
		addFront((c_2) extra);
	}

	protected void setContent(final TeamPanelBase content, final TeamStatsPanel extra) {
		this.content2 = content;
		this.extra = extra;
		layoutChildren();
	}

	@Override
	public org.anddev.andengine.d.d.e[] createChildren() {
		return content2.getSlotSprites();
	}
}
