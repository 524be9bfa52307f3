/*
 * Abstract panel that lays out a FigureAvatar, a skill image and a LabelBlock of four stat lines
 * for one HeroStats. The constructor derives the panel size from those children and then sets each
 * child's coordinates relative to that size. The overrides a and b forward their GL and camera or
 * elapsed-time arguments to the three children in a fixed order. Subclasses supply getLevel, which
 * the value strings use, and refreshLabels rebuilds those strings from the current stats.
 */
package com.cyvelix.pirate.ui.figure;

import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.hero.stats.HeroStats;
import com.cyvelix.pirate.ui.LabelBlock;

import javax.microedition.khronos.opengles.GL10;

/**
 * 英雄信息面板
 *
 */
public abstract class FigureInfoPanel extends org.anddev.andengine.d.a_2 {

	/** 面板上个方信息文字宽度 */
	private final float labelWidth = 210;
	
	/** 面板上个方信息文字 */
	private final String[] labels = new String[] { "Lv：", "HP：", "攻击：", "回复：" };
	
	private final HeroStats figure;
	
	/** 面板上的英雄头像 */
	private final FigureAvatar statsText;
	
	/** 面板上个方属性文字 */
	private final LabelBlock infoText;

    /** 属性面板上的"SKILL"字样 */
	private final org.anddev.andengine.d.f.d skillDisplay;
	
	/** 面板宽 */
	private float panelWidth;
	
	/** 面板高 */
	private float panelHeight;
	
	/**
	 * 构造英雄信息面板
	 * 
	 * @param figure 英雄数据类
	 */
	public FigureInfoPanel(HeroStats figure) {
		// Assigned first because buildStatValues, called two lines later, reaches getFigure
		// through the subclass getLevel before any subclass field is initialized.
		this.figure = figure;
		this.statsText = new FigureAvatar(figure.getId(), figure.getTemplate());
		this.infoText = new LabelBlock(labels, FontType.font6, -5, buildStatValues(),
				FontType.font6, -5, labelWidth);
		// refreshLabels only reads figure and writes infoText, so it can run before skillDisplay
		// exists.
		this.refreshLabels();
		this.skillDisplay = new org.anddev.andengine.d.f.d(0, 0, 131, 31,
				GrandLineApplication.getTextureRegion("skill_font.png"));

		// Example: h_() values 100 and 131 give 131 here and panelWidth 131 + 210 = 341; i_()
		// values 120 and 31 sum to 151, so a LabelBlock height of 140 leaves panelHeight at 151.
		float statsTextWidth = Math.max(statsText.h_(), skillDisplay.h_());
		float statsTextHeight = statsText.i_() + skillDisplay.i_();
		this.panelWidth = statsTextWidth + labelWidth;
		this.panelHeight = Math.max(statsTextHeight, infoText.getHeight());
		
		float statsTextX = (statsTextWidth - statsText.h_()) / 2;
		// getPanelHeight is read here, so panelHeight must be assigned above before any child is
		// placed.
		float statsTextY = (getPanelHeight() - statsTextHeight) / 2;
		statsText.e(statsTextX, statsTextY);
		
		float skillDisplayX = (statsTextWidth - skillDisplay.h_()) / 2;
		// Derived from the avatar's R() plus i_(), so the avatar must be given its coordinates
		// first.
		float skillDisplayY = statsText.R() + statsText.i_();
		skillDisplay.e(skillDisplayX, skillDisplayY);
		
		// The label block's first coordinate is statsTextWidth, so a larger h_() on the avatar or
		// skill image moves it.
		float infoTextX = statsTextWidth;
		float infoTextY = (getPanelHeight() - infoText.getHeight()) / 2;
		infoText.e(infoTextX, infoTextY);
	}
	
	private String[] buildStatValues() {
		// A fixed string replaces the number when the level equals the figure's max level; the
		// order must match labels: level, HP, attack, recovery.
		return new String[]{isMaxLevel() ? "最大" : String.valueOf(getLevel()), String.valueOf(getHp()), String.valueOf(getAttack()),
				String.valueOf(getRecovery())};
	}

	private int getHp() {
		return figure.getHp();
	}

	private int getAttack() {
		return figure.getAtk();
	}

	private int getRecovery() {
		return figure.getRecover();
	}

	private int getMaxLevel() {
		return figure.getMaxLevel();
	}

	private boolean isMaxLevel() {
		return getLevel() == getMaxLevel();
	}

	@Override
	protected void a(GL10 pGL, org.anddev.andengine.c.a.b pCamera) {
		this.statsText.b(pGL, pCamera);
		this.skillDisplay.b(pGL, pCamera);
		this.infoText.b(pGL, pCamera);
	}
	
	/**
	 * 得到当前等级
	 * 
	 * @return 当前等级
	 */
	protected abstract int getLevel();
	
	@Override
	protected void b(float pSecondsElapsed) {
		super.b(pSecondsElapsed);
		this.statsText.a_(pSecondsElapsed);
		this.skillDisplay.a_(pSecondsElapsed);
		this.infoText.a_(pSecondsElapsed);
	}

	/**
	 * 获得英雄数据类
	 * 
	 * @return 英雄数据类
	 */
	protected HeroStats getFigure() {
		return this.figure;
	}

	/**
	 * 刷新文字
	 */
	public void refreshLabels() {
		for (int i = 0; i < labels.length; i++) {
			// buildStatValues rebuilds all four strings on each pass and only index i is used;
			// labels.length bounds the loop, so both arrays must keep the same length.
			this.infoText.setText(i, this.buildStatValues()[i]);
		}
	}

	/**
	 * 获得信息面板宽
	 * 
	 * @return 信息面板宽
	 */
	public float getPanelWidth() {
		return this.panelWidth;
	}

	/**
	 * 获得信息面板高
	 * 
	 * @return 信息面板高
	 */
	public float getPanelHeight() {
		return this.panelHeight;
	}
}
