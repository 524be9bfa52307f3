/*
 * Partner picker for reincarnation. When a figure is assigned, it looks up the reincarnation
 * target id for that figure's id. A result of -1 opens a loading screen whose
 * ReincarnationCallback leads to a WantedFightPanel. Any other id opens a ReincarnationDetailPanel
 * for the figure and a FigureInfo of its target. Going back shows the mail panel.
 */
package com.cyvelix.pirate.ui.reincarnation;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureInfo;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.FigureSelectScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.partner.panel.AssignablePartnerPanel;

public class ReincarnationMenuPanel extends AssignablePartnerPanel {

	public ReincarnationMenuPanel(GameMenuScene context) {
		super(context, GrandLineApplication.getInstance().getString(R.string.reincarnation));
	}

	private void requestReincarnation(CardItem tool) {
		// The loading scene drives ReincarnationCallback, which builds and switches to the fight
		// panel.
		new LoadingDialog(new ReincarnationCallback(this, tool)).createScene();
	}

	@Override
	protected void assignFigure(Figure tool, FigureSelectScene border) {
		long figureId = GrandLineApplication.getInstance().getTableFacade().reincarnationTable.getPetValue(tool.getFigureId());
		if (figureId == -1) {
			requestReincarnation((CardItem) tool);
		} else {
			FigureInfo figureInfo = new FigureInfo(figureId);
			host2.switchScene((BattleSession) new ReincarnationDetailPanel(host2, tool, figureInfo));
		}
	}

	@Override
	protected void goBack() {
		host2.showMailPanel();
	}
}
