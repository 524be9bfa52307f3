/*
 * Handles a press of the reincarnate button by checking three things in order: the player's gold
 * against the panel's requiredCoins, whether the figure has reached its maximum level, and whether
 * the panel found a missing material when it loaded. The first check that fails shows an info
 * dialog and stops. The panel is asked to send the request only when all three pass.
 */
package com.cyvelix.pirate.ui.reincarnation;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.ui.InfoDialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class ReincarnateClickListener extends AndButtonListener {

	final ReincarnationDetailPanel panel;
	private final Figure tool;
	private final long sequenceId;
	
	ReincarnateClickListener(ReincarnationDetailPanel panel, Figure tool, long sequenceId) {
		this.panel = panel;
		this.tool = tool;
		this.sequenceId = sequenceId;
	}
	
	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		if (GrandLineApplication.getInstance().getSettingsData().getGold() < panel.requiredCoins) {
			new InfoDialog(GrandLineApplication.getInstance().getString(R.string.insufficient_coins)).close2();
		} else if (!panel.isMaxLevel(tool)) {
			new InfoDialog(GrandLineApplication.getInstance().getString(R.string.not_max_level)).close2();
		} else if (panel.hasMissingMaterial) {
			new InfoDialog(GrandLineApplication.getInstance().getString(R.string.missing_material)).close2();
		} else {
			panel.sendReincarnate(tool, sequenceId);
		}
	}

}
