/*
 * Forwards a press on the fight button to WantedFightPanel.startBattle, passing the host scene and
 * item drop records captured when the button was built.
 */
package com.cyvelix.pirate.panel.wanted;

import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.stage.ItemDropRecord;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class WantedFightListener extends AndButtonListener
{
	final WantedFightPanel owner;
	private final GameMenuScene host;
	private final ItemDropRecord[] figures;

	WantedFightListener(WantedFightPanel owner, GameMenuScene host, ItemDropRecord[] figures)
	{
		this.owner = owner;
		this.host = host;
		this.figures = figures;
	}

	@Override
	public void onPress(AndButton button)
	{
		owner.startBattle(host, figures);
	}
}
