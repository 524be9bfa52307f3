/*
 * Abstract frame that builds a figure info panel and one button image from subclass-supplied
 * factories, then places each inside an area object: the first argument given to e is the area's
 * Q() plus half the gap between the area's h_() and the child's, and the second uses R() and i_()
 * the same way. createButtonArea runs in a field initializer, before any subclass field
 * initializer or constructor body, so implementations must not read subclass fields.
 */
package com.cyvelix.pirate.ui.figure;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.hero.stats.HeroStats;

public abstract class FigureFrame extends org.anddev.andengine.d.f.d {

	/** 界面内容框 */
	private final org.anddev.andengine.d.c.b contentArea = new org.anddev.andengine.d.c.b(20, 65, 360, 160);
	
	/** 界面按钮框 */
	private final org.anddev.andengine.d.c.b buttonArea = createButtonArea();
	
	private final FigureInfoPanel infoPanel;

	public FigureFrame(HeroStats figure, String frameTextureName, String uiFontTextureRegionName) {
		super(0f, 0f, 408f, 251f, GrandLineApplication.getTextureRegion(frameTextureName));
		this.infoPanel = createInfoPanel(figure);
		this.addButton(uiFontTextureRegionName);
		// Example: for a panel width of 300 the first argument is Q() + (h_() - 300) / 2, which is
		// Q() + 30 when h_() returns 360.
		this.infoPanel.e(contentArea.Q() + (contentArea.h_() - infoPanel.getPanelWidth()) / 2, 
				contentArea.R() + (contentArea.i_() - infoPanel.getPanelHeight()) / 2);
		this.d(infoPanel);
	}

	private void addButton(String uiFontTextureRegionName) {
		org.anddev.andengine.d.f.d callButton = new org.anddev.andengine.d.f.d(0, 0, 117, 34,
				GrandLineApplication.getTextureRegion(uiFontTextureRegionName));
		callButton.e(
				buttonArea.Q() + (buttonArea.h_() - callButton.h_()) / 2,
				buttonArea.R() + (buttonArea.i_() - callButton.i_()) / 2);
		this.d(callButton);
	}
	
	protected abstract FigureInfoPanel createInfoPanel(HeroStats figure);
	
	protected abstract org.anddev.andengine.d.c.b createButtonArea();

	public void refreshInfo() {
		this.infoPanel.refreshLabels();
	}
}
