package com.cyvelix.pirate.battle.figure;

import com.cyvelix.pirate.GrandLineApplication;
import org.anddev.andengine.ext.ui.a_2;
import org.anddev.andengine.ext.ui.e;

class FigureTapSoundHandler extends e {
	final CombinePanel owner;

	FigureTapSoundHandler(CombinePanel owner) {
		this.owner = owner;
	}

	@Override
	 public void a(a_2 button) {

		// The tap sound plays first, then the picker opens; both only when f() holds.
		if (button.f()) {
			GrandLineApplication.playSoundEffect("tap.ogg");
			owner.showMaterialPicker();
		}
	}

}
