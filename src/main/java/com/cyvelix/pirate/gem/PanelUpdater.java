/*
 * Per-frame updater registered by GemPanel.startUpdate. While frozen, it counts frozenTime down
 * and thaws at zero or below. Otherwise, once a drag has swapped, it adds to elapsed and ends the
 * touch when elapsed reaches timeLimit.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.GrandLineApplication;

class PanelUpdater implements org.anddev.andengine.c.b.a_2 {
	
	final GemPanel panel;
	
	PanelUpdater(GemPanel panel) {
		this.panel = panel;
	}

	@Override
	public void b_() {
	}

	@Override
	public void a_(float secondsElapsed) {
		if(panel.frozen) {
			panel.frozenTime -= secondsElapsed;
			if(panel.frozenTime <= 0) {
				panel.endTouch(panel.hasTimer?false:true);
				panel.frozen = false;
				panel.updateHourglass();
			}
		} else if(panel.moved) {
			panel.elapsed += secondsElapsed;
			if(panel.elapsed >= panel.timeLimit) {
				GrandLineApplication.getInstance()
				.getResourceManager().playSoundOnce("timeout.ogg");
				panel.endTouch(panel.hasTimer?false:true);
			} else {
				// Show the countdown bar during the last two seconds
				if(panel.timeLimit - panel.elapsed < 2) {
					if(!panel.cursor.isBarShown()) {
						panel.cursor.showEnergyBar();
					}
					// Progress falls from 1 to 0 over the last two seconds; for example, timeLimit
					// 5 and elapsed 4 give 0.5.
					panel.cursor.setProgress((panel.timeLimit - panel.elapsed)/2f);
				}
			}
		}		
	}
}
