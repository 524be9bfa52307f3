/*
 * Builds a fixed 768 by 604 figure card on the figure_info_bg.png region. The constructor reads
 * both skills and creates their texts. addStats then places the avatar and three stat rows, and
 * layoutTexts places the ability icon and the skill texts inside fixed areas. Subclasses then add
 * their own column from contentX, contentY through createText and getLevelLabel.
 */
package com.cyvelix.pirate.panel.wanted;

import com.cyvelix.b.util.TextWrapper;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.SkillInfo;
import com.cyvelix.pirate.ui.AbilityLabel;

import org.anddev.andengine.d.g.b;
import org.anddev.game.TextureLoader;

public abstract class FigureInfoPanel extends org.anddev.andengine.d.f.d {

	// icon
	private final float iconX = 57;
	private final float iconY = 90;
	private final org.anddev.andengine.d.c.b portraitArea = new org.anddev.andengine.d.c.b(580, 75, 120, 32);

	// skills
	private final org.anddev.andengine.d.c.b nameArea = new org.anddev.andengine.d.c.b(160, 285, 537, 76);
	/**
	 * Together with nameArea, this anchors the common and chief skill rows, and each description
	 * is placed from its area's R() plus i_().
	 */
	private final org.anddev.andengine.d.c.b skillArea = new org.anddev.andengine.d.c.b(190, 415, 507, 76);

	private final float descX = 60;

	private final float labelX = 200;
	private final float valueRightX = 375;
	protected final float contentX = 410;
	protected final float contentY = 75;
	/**
	 * contentY is the top row both for the stats here and for the subclass rows at contentX, and
	 * rowGap is added after each row.
	 */
	protected final float rowGap = 15;

	/** The item. */
	protected final CardItem figure;

	/** The skill info. */
	private final SkillInfo skillInfo;
	private final SkillInfo chiefSkillInfo;
	
	/** The icon. */
	private final AbilityLabel icon;

	private final b commonSkillNameText;

	/**
	 * Left null when the figure has no common skill; skillInfoText is created in the same branch,
	 * so both are null or both are set.
	 */
	private b skillDescriptionText;
	private b skillInfoText;
	
	/** The skill name. */
	private final b chiefSkillNameText;

	private b chiefSkillDescriptionText;

	public FigureInfoPanel(CardItem figure) {
		super(0, 0, 768, 604, GrandLineApplication.getTextureRegion("figure_info_bg.png"));
		this.figure = figure;
		skillInfo = figure.getCommonSkill();
		chiefSkillInfo = figure.getChiefSkill();

		icon = new AbilityLabel(figure.getAbility());
		
		commonSkillNameText = new b(0, 0, GrandLineApplication.getFont("FONT_ID_COMMON_SKILL_NAME"),
				getSkillName(skillInfo));

		// The description and value texts exist only for a present skill, while the name text
		// above is always made because getSkillName falls back to a resource string.
		if (skillInfo != null) {
			skillDescriptionText = new b(0, 0, GrandLineApplication.getFont("FONT_ID_BROWN_TEXT"),
					TextWrapper.wrap(getSkillDescription(skillInfo), 21));
			
			skillInfoText = new b(0, 0, GrandLineApplication.getFont("FONT_ID_BROWN_TEXT"),
					getSkillInfo(skillInfo));
		}
		
		chiefSkillNameText = new b(0, 0, GrandLineApplication.getFont("FONT_ID_CHIEF_SKILL_NAME"),
				getSkillName(chiefSkillInfo));
		
		if (chiefSkillInfo != null) {
			chiefSkillDescriptionText = new b(0, 0, GrandLineApplication.getFont("FONT_ID_BROWN_TEXT"),
					TextWrapper.wrap(getSkillDescription(chiefSkillInfo), 21));
		}

		// addStats runs before layoutTexts, so the avatar and stats are passed to d() ahead of the
		// icon and the skill texts.
		addStats();

		layoutTexts();
	}

	private void addStats() {

		FigureAvatar avatar = new FigureAvatar(figure.getFigureId(), figure.getElement());
		avatar.e(iconX, iconY);
		d(avatar);
		
		// Rows stack from contentY, and each step is the label's i_() plus rowGap, so with i_() 30
		// the rows start at 75, 120 and 165.
		float current = contentY;
		current += addStatRow("HP：", figure.getHp(), current);
		current += rowGap;

		current += addStatRow(getString7(2131099651) + getString7(2131099729), figure.getAtk(), current);
		current += rowGap;

		addStatRow(getString7(2131099652) + getString7(2131099729), figure.getRecover(), current);
	}

	private float addStatRow(String labelString, int valueString, float current) {
		b labelText = createText(labelString);
		b valueText = createText(String.valueOf(valueString));
		labelText.e(labelX, current);
		// The value's x is 375 minus its own h_(), so a value with h_() 40 starts at 335.
		valueText.e(valueRightX - valueText.h_(), current);
		d(labelText);
		d(valueText);
		return labelText.i_();
	}

	protected String getString7(int id) {
		return GrandLineApplication.getInstance().getString(id);
	}

	private void layoutTexts() {
		
		// The icon is offset from portraitArea by half the spare room on each axis, so with h_()
		// 120 and a label width of 80 it starts 20 past Q().
		icon.e(portraitArea.Q() + (portraitArea.h_() - icon.getLabelWidth()) / 2, portraitArea.R() + (portraitArea.i_() - icon.getLabelHeight()) / 2);
		d(icon);
		
		commonSkillNameText.e(nameArea.Q(), nameArea.R() + (nameArea.i_() - commonSkillNameText.i_()) / 2 - 16);
		d(commonSkillNameText);
		
		// This check also guards skillInfoText, because the constructor creates both texts
		// together.
		if (skillDescriptionText != null) {
			skillInfoText.e(nameArea.Q() + nameArea.h_() - skillInfoText.h_(), nameArea.R() + (nameArea.i_() - skillInfoText.i_()) / 2 - 16);
			d(skillInfoText);
			
			skillDescriptionText.e(descX, nameArea.R() + nameArea.i_() - 10 - 8);
			d(skillDescriptionText);
		}

		chiefSkillNameText.e(skillArea.Q(), skillArea.R() + (skillArea.i_() - chiefSkillNameText.i_()) / 2 - 10);
		d(chiefSkillNameText);
		
		if (chiefSkillDescriptionText != null) {
			chiefSkillDescriptionText.e(descX, skillArea.R() + skillArea.i_() - 8);
			d(chiefSkillDescriptionText);
		}
	}

	private String getSkillName(SkillInfo skill) {
		return skill == null ? GrandLineApplication.getInstance().getString(2131099661) : skill.getName();
	}

	private String getSkillDescription(SkillInfo skill) {
		return skill == null ? null : skill.getDescription();
	}

	private String getSkillInfo(SkillInfo skill) {
		return skill == null ? null : new StringBuilder(GrandLineApplication.getInstance().getString(2131099655)).append(GrandLineApplication.getInstance().getString(2131099729)).append(skill.getValue()).toString();
	}

	protected b createText(String text) {
		return new b(0, 0, GrandLineApplication.getFont("FONT_ID_BROWN_TEXT"), text);
	}
	
	public void unloadTextures(TextureLoader textureLoader) {
		textureLoader.unloadTextureRegion("figure_info_bg.png");
	}

	protected String getLevelLabel() {
		return new StringBuilder(GrandLineApplication.getInstance().getString(2131099726)).append("Lv").append(GrandLineApplication.getInstance().getString(2131099729)).append(figure.getMaxLevel()).toString();
	}
}
