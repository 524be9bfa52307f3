/*
 * Serves a stored list of rows by index, with spacing 0 and null elements. The list is kept by
 * reference, and getRow casts each entry to a_2, so every entry must be of that type.
 */
package com.cyvelix.pirate.panel.wanted;

import org.anddev.andengine.ext.ui.ElementProvider;
import java.util.ArrayList;

public class ItemListAdapter implements ElementProvider {

	private ArrayList items;

	public ItemListAdapter(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public org.anddev.andengine.g.a_2 getRow(int index) {
		return (org.anddev.andengine.g.a_2) this.items.get(index);
	}

	@Override
	public int getSpacing() {
		return 0;
	}

	@Override
	public org.anddev.andengine.d.d.e[] getElements(int index) {
		return null;
	}

}
