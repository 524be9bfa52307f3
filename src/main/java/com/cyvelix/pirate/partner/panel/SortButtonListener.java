/*
 * Plays the tap sound effect and asks its owning SubPartnerPanel to move on to the next sort
 * order.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class SortButtonListener extends AndButtonListener {

	final SubPartnerPanel panel;
	
	SortButtonListener(SubPartnerPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onPress(AndButton button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		panel.cycleSortType();
	}

}
