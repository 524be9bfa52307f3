/*
 * Serves a list of prepared row entities to a list view: a count, the row at each position and a
 * fixed spacing. Subclasses fill items in their constructors.
 */
package com.cyvelix.pirate.home;

import java.util.ArrayList;

import org.anddev.andengine.d.d.e;
import org.anddev.andengine.ext.ui.ElementProvider;

public abstract class MenuAdapter implements ElementProvider {

	/**
	 * The list is raw, and getRow casts on each read, so every item added must be an
	 * org.anddev.andengine.g.a_2.
	 */
	protected ArrayList items = new ArrayList();

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public e[] getElements(int position) {
		return null;
	}

	@Override
	public org.anddev.andengine.g.a_2 getRow(int position) {
		return (org.anddev.andengine.g.a_2) items.get(position);
	}

	@Override
	public int getSpacing() {
		// Spacing between rows is fixed at 20 for every subclass.
		return 20;
	}

}
