/*
 * Touch listener for one team slot: on press it plays the tap sound and asks the panel's owner to
 * show the arena panel for its slot index, passing owner3.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.TouchAdapter;

class AvatarSlotTapListener extends TouchAdapter {
	final TeamAvatarPanel panel;
	private final int slotIndex;

	AvatarSlotTapListener(TeamAvatarPanel panel, int index) {
		this.panel = panel;
		slotIndex = index;
	}

	@Override
	public void onPress(org.anddev.andengine.d.e.a_2 view) {
		GrandLineApplication.playSoundEffect("tap.ogg");
		panel.owner.showArenaPanel(slotIndex, panel.owner3);
	}
}
