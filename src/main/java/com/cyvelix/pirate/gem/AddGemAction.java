/*
 * Listens for the end of one falling gem's modifier and then hands the engine an AddGemTask with
 * the same sprite and landing spot; the field named column holds a board index from board.indexOf,
 * not a column number.
 */
package com.cyvelix.pirate.gem;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.d.c_2;

class AddGemAction extends EmptyModifierListener {
	private final int column;

	private final org.anddev.andengine.d.f.d gem;

	final GemPanel panel;

	AddGemAction(GemPanel panel, int column, org.anddev.andengine.d.f.d gem) {
		this.column = column;
		this.gem = gem;
		this.panel = panel;
	}

	@Override
	public void onModifierFinished(org.anddev.andengine.h.a.h pModifier, c_2 pParentEntity) {
		GrandLineApplication.getInstance().getEngine().a(new AddGemTask(this, column, gem));
	}
}
