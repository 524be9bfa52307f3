package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.a_2;
import org.anddev.andengine.ext.ui.e;

/**
 * Forwards sort-button taps to the panel, playing the tap sound before the sort order advances.
 */
class SortButtonListener extends e {

	final SubPartnerPanel panel;
	
	SortButtonListener(SubPartnerPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void a(a_2 button) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		panel.cycleSortType();
	}

}
