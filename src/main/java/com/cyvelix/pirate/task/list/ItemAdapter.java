/*
 * Supplies a fixed array of rows to a list, one row per element, each with its own buttons and a
 * constant spacing of 20.
 */
package com.cyvelix.pirate.task.list;

import org.anddev.andengine.ext.ui.ElementProvider;

public class ItemAdapter implements ElementProvider {
	
	private final ListItem[] items;

	public ItemAdapter(ListItem[] items) {
		
		this.items = items;
	}

	@Override
	public int getCount() {
		
		return items.length;
	}

	@Override
	public org.anddev.andengine.g.a_2 getRow(int location) {
		
		// location must lie between 0 and getCount()-1; any other value throws
		// ArrayIndexOutOfBoundsException.
		return items[location];
	}

	@Override
	public int getSpacing() {
		
		return 20;
	}

	@Override
	public org.anddev.andengine.d.d.e[] getElements(int location) {
		
		return items[location].getButtons();
	}
}
