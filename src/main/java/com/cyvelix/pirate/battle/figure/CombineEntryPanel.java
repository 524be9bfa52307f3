/*
 * Target-figure picker that opens the combine screen. Going back shows the recruit panel. Picking
 * a figure shows an info dialog if that figure is already at its max level; otherwise it switches
 * to a CombinePanel built for that figure.
 */
package com.cyvelix.pirate.battle.figure;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.home.FigureSelectScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.partner.panel.AssignablePartnerPanel;

public class CombineEntryPanel extends AssignablePartnerPanel {
	public CombineEntryPanel(GameMenuScene activity) {
		super(activity, GrandLineApplication.getInstance().getString(R.string.combine_figure));
	}

	@Override
	protected void goBack() {
		host2.showRecruitPanel();
	}

	@Override
	protected void assignFigure(Figure targetFigure, FigureSelectScene figurePanel) {
		if (targetFigure.getLevel() == targetFigure.getMaxLevel()) {
			new InfoDialog(GrandLineApplication.getInstance().getString(R.string.combine_full_level)).close2();
		} else {
			host2.switchScene(new CombinePanel(host2, targetFigure));
		}
	}
}
