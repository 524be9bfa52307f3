/*
 * Button listener that, for tappable buttons only, plays the tap sound and then opens the owning
 * panel's material picker.
 */
package com.cyvelix.pirate.battle.figure;

import com.cyvelix.pirate.GrandLineApplication;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class FigureTapSoundHandler extends AndButtonListener {
	final CombinePanel owner;

	FigureTapSoundHandler(CombinePanel owner) {
		this.owner = owner;
	}

	@Override
	 public void onPress(AndButton button) {

		if (button.isTappable()) {
			GrandLineApplication.playSoundEffect("tap.ogg");
			owner.showMaterialPicker();
		}
	}

}
