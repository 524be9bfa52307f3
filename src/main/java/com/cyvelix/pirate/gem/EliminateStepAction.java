/*
 * Attached by GemPanel.eliminate to each vanishing gem's modifier. When that modifier finishes, it
 * hands the engine an EliminateStepTask for the same board index, which clears the cell and counts
 * down the round.
 */
package com.cyvelix.pirate.gem;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;

class EliminateStepAction extends EmptyModifierListener {
	private final int column;

	final GemPanel panel;

	EliminateStepAction(GemPanel panel,int column) {
		this.column = column;
		this.panel = panel;
	}

	@Override
	public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pParentEntity) {
		GrandLineApplication.getInstance().getEngine().a(new EliminateStepTask(this, column));
	}

}
