/*
 * Supplies the VIP list with nine VipLevelItem rows for levels 1 to 9, built once in the
 * constructor; rows are indexed from zero, so row r shows level r + 1.
 */
package com.cyvelix.pirate.task.list.vip;

import org.anddev.andengine.ext.ui.ElementProvider;
import com.cyvelix.pirate.home.GameMenuScene;

public class VipListAdapter implements ElementProvider {
	private final VipLevelItem[] items;

	public VipListAdapter(GameMenuScene host) {
		items = new VipLevelItem[9];
		for (int i = 0; i < items.length; i++) {
			items[i] = new VipLevelItem(host, i + 1);
		}
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public org.anddev.andengine.g.a_2 getRow(int row) {
		// No range check here; a row outside 0 to 8 throws ArrayIndexOutOfBoundsException.
		return items[row];
	}

	@Override
	public org.anddev.andengine.d.d.e[] getElements(int row) {
		return items[row].getButtons();
	}

	@Override
	public int getSpacing() {
		return 10;
	}
}
