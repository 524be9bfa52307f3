/*
 * Used by GemPanel.startEliminate as the listener of its delay modifier; when the delay ends it
 * calls eliminate with the matching board indices found when the delay began.
 */
package com.cyvelix.pirate.gem;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;

class EliminateDelayAction extends EmptyModifierListener {
	private final int[] rows;

	final GemPanel panel;

	EliminateDelayAction(GemPanel panel, int[] rows) {
		this.rows = rows;
		this.panel = panel;
	}

	@Override
	public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pParentEntity) {
		panel.eliminate(rows);
	}

}
