/*
 * Fills a ChoicePanel's first two counter columns with two coin amounts; the third column keeps
 * the base class's current/total progress.
 */
package com.cyvelix.pirate.panel.choice;

import com.cyvelix.pirate.R;

import org.anddev.andengine.ext.ui.AndButtonListener;

public class ChoiceStatsPanel extends ChoicePanel
{
	public ChoiceStatsPanel(AndButtonListener rightButtonListener, AndButtonListener leftButtonListener, int current, int total)
	{
		super(rightButtonListener, leftButtonListener, current, total);
	}

	@Override
	public void refresh(long sweepCoins, int killCount, long lastKillCoins)
	{
		// killCount is not shown; lastKillCoins goes to column 1.
		this.setLabel(0, String.valueOf(sweepCoins));
		this.setLabel(1, String.valueOf(lastKillCoins));
	}
	
	@Override
	protected String[] getButtonLabels()
	{
		return new String[] {this.getText(R.string.panel_choice_level), this.getText(R.string.panel_choice_sum), this.getText(2131099697)};
	}
}
