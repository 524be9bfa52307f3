/*
 * Team statistics panel: eight CharMapText values hold summed team figures, and two text objects
 * hold the first card's chief skill name and description. layoutStats fills and positions the
 * eight values from a card array and a combine limit, and updateName fills the two texts. The
 * overridden a(...) passes its GL context on to all of them after super.a. TeamAvatarRefresher
 * calls layoutStats and updateName again when figures change.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.SkillInfo;
import com.cyvelix.pirate.task.list.vip.VipChangeListener;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.ext.CharMapText;

public class TeamStatsPanel extends org.anddev.andengine.d.f.d implements VipChangeListener {
	/**
	 * Indexes 0 to 3 form the first column and 4 to 7 the second; layoutStats decides what each
	 * one holds.
	 */
	private final CharMapText[] statBars;
	private final float baseX;
	private final float baseY;
	private final float rowHeight;
	private final float colWidth;
	private final float labelGap;
	private final float labelX;
	private final float nameX;
	private final float combineY;
	private final float lineHeight;
	private org.anddev.andengine.d.g.a_2 combineText;
	private org.anddev.andengine.d.g.a_2 nameText;

	public TeamStatsPanel(Figure[] cards, int combineLimit) {
		super(0, 0, 758, 493, GrandLineApplication.getTextureRegion("team_ability_bg.png"));
		// baseX and baseY are what each column's value width is subtracted from in layoutStats;
		// rowHeight is the first row's offset, and colWidth + labelGap = 68 is the step between
		// rows.
		baseX = 360;
		baseY = 720;
		rowHeight = 103;
		colWidth = 55;
		labelGap = 13;
		labelX = 120;
		nameX = 30;
		combineY = 375;
		lineHeight = 46;

		statBars = new CharMapText[8];
		for (int i = 0; i < statBars.length; i++) {
			statBars[i] = new CharMapText(GrandLineApplication.getTiledTextureRegion("number_5.png", 11, 1),
					GrandLineApplication.DIGITS_SLASH_LAST);
		}

		// Runs before combineText and nameText exist, since it touches only statBars; updateName
		// must stay after both are created.
		layoutStats(cards, combineLimit);

		combineText = new org.anddev.andengine.d.g.a_2(0, 0, GrandLineApplication.getFont("FONT_ID_COMBINE_TEXT"), "", 10);
		combineText.e(labelX, combineY + (lineHeight - combineText.i_()) / 2);

		nameText = new org.anddev.andengine.d.g.a_2(0, 0, GrandLineApplication.getFont("FONT_ID_COMBINE_TEXT"), "", 50);
		// nameText's first argument is nameX. Its second sits one lineHeight past the combine
		// line: 375 + 46 = 421, plus the centering term.
		nameText.e(nameX, combineY + lineHeight + (lineHeight - nameText.i_()) / 2);

		updateName(cards[0]);

		GrandLineApplication.getInstance().addUnit(this);
	}

	private SkillInfo getSkillInfo(Figure card) {
		// A null card yields null, which updateName shows as the no_chief string with an empty
		// description.
		return card == null ? null : card.getChiefSkill();
	}

	private String sumRecover(Figure[] figures) {
		int sum = 0;
		for (int i = 0; i < figures.length; i++) {
			sum += figures[i].getRecover();
		}
		return String.valueOf(sum);
	}

	private String sumByType(Figure[] figures, Element type) {
		int sum = 0;

		// Only figures whose element equals type add their attack; for example, a FIRE 120 and a
		// WATER 80 give "120" for FIRE.
		for (int i = 0; i < figures.length; i++) {
			if (figures[i].getElement() == type) {
				sum += figures[i].getAtk();
			}
		}

		return String.valueOf(sum);
	}

	private String sumHp(Figure[] figures) {
		int sum = 0;

		for (int i = 0; i < figures.length; i++) {
			sum += figures[i].getHp();
		}

		return String.valueOf(sum);
	}

	/**
	 * Sums getAbility over all cards and appends the limit: abilities 30 and 25 with a limit of
	 * 100 give "55/100".
	 */
	private String formatCombine(Figure[] cards, int limit) {
		int sum = 0;

		for (int i = 0; i < cards.length; i++) {
			sum += cards[i].getAbility();
		}
		return new StringBuilder(String.valueOf(sum)).append("/").append(limit).toString();
	}

	/**
	 * Passes the GL context and bounds to super.a first, then to b on each stat bar, combineText
	 * and nameText, in that order.
	 */
	@Override
	protected void a(GL10 pGL, org.anddev.andengine.c.a.b pBoundsFromParent) {
		super.a(pGL, pBoundsFromParent);

		for (int i = 0; i < statBars.length; i++) {
			statBars[i].b(pGL, pBoundsFromParent);
		}

		combineText.b(pGL, pBoundsFromParent);
		nameText.b(pGL, pBoundsFromParent);
	}

	/**
	 * Left column: combine, recover, fire, light attack; right column: hp, water, wood, dark
	 * attack.
	 */
	protected void layoutStats(Figure[] cards, int maxCombine) {
		statBars[0].setText(formatCombine(cards, maxCombine));
		statBars[1].setText(sumRecover(cards));
		statBars[2].setText(sumByType(cards, Element.FIRE));
		statBars[3].setText(sumByType(cards, Element.LIGHT));

		statBars[4].setText(sumHp(cards));
		statBars[5].setText(sumByType(cards, Element.WATER));
		statBars[6].setText(sumByType(cards, Element.WOOD));
		statBars[7].setText(sumByType(cards, Element.DARK));

		// Two columns of right-aligned values, one row per step.
		float dy = rowHeight;
		// len is 4, so row i pairs statBars[i] with statBars[i + 4]; dy takes the values 103, 171,
		// 239 and 307.
		final int len = statBars.length / 2;
		for (int i = 0; i < len; i++) {
			statBars[i].e(baseX - statBars[i].h_(), dy + (colWidth - statBars[i].i_()) / 2);
			statBars[i + len].e(baseY - statBars[i + len].h_(), dy + (colWidth - statBars[i + len].i_()) / 2);
			dy += colWidth + labelGap;
		}
	}

	protected void updateName(Figure curCard) {
		SkillInfo info = getSkillInfo(curCard);
		if (info == null) {
			combineText.a(GrandLineApplication.getInstance().getString(R.string.no_chief));
			nameText.a("");
		} else {
			combineText.a(info.getName());
			nameText.a(info.getDescription());
		}
	}

	@Override
	public void onVipRankUpdated(int rank) {
		// Replaces the combine value with the rank alone; its position is not recomputed until
		// layoutStats runs again.
		statBars[0].setText(String.valueOf(rank));
	}

	@Override
	public void onVipLevelChanged(int rank) {

	}

	@Override
	public void onVipLimitUpdated(int limit) {

	}

	@Override
	public void onVipChargeUpdated(int charge) {
		
	}
}
