/*
 * Listener for the move modifier built in GemPanel.createSwapAction. When the move ends, it hands
 * the engine a MoveEndTask with the moving copy and the follow-up Runnable, which is a
 * ResetScaleTask or a DimTask.
 */
package com.cyvelix.pirate.gem;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;

class MoveEndAction extends EmptyModifierListener {
	private final org.anddev.andengine.d.f.d gem;

	private final Runnable onDone;

	final GemPanel panel;

	MoveEndAction(GemPanel panel, org.anddev.andengine.d.f.d gem, Runnable onDone) {
		this.gem = gem;
		this.onDone = onDone;
		this.panel = panel;
	}

	@Override
	public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pParentEntity) {
		GrandLineApplication.getInstance().getEngine().a(new MoveEndTask(this, gem, onDone));
	}

}
