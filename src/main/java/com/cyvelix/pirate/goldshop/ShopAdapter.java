/*
 * Element provider backing the shop list: each row is the ShopItem itself, each row's elements
 * come from getSpriteArray, and rows are spaced 10 apart.
 */
package com.cyvelix.pirate.goldshop;

import org.anddev.andengine.ext.ui.ElementProvider;
import java.util.ArrayList;

public class ShopAdapter
implements ElementProvider
{
	private final ArrayList<ShopItem> items = new ArrayList();

	public ShopAdapter(ShopItem[] items) {
		for (ShopItem shopItem : items)
			this.items.add(shopItem);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public org.anddev.andengine.d.d.e[] getElements(int index) {
		ShopItem item = (ShopItem)this.items.get(index);
		return item.getSpriteArray();
	}

	@Override
	public org.anddev.andengine.g.a_2 getRow(int index) {
		return (org.anddev.andengine.g.a_2)this.items.get(index);
	}

	@Override
	public int getSpacing() {
		return 10;
	}

	/**
	 * Every row whose isRepeatable is false is cast to GoldPackItem, so only that subclass may
	 * return false.
	 */
	public void runAnimations() {
		for (ShopItem item : items) {
			if (item.isRepeatable())
				continue;
			((GoldPackItem)item).playAnimation();
		}
	}

	/**
	 * Removes the package from the manager first, then drops only the first row with that pay
	 * code.
	 */
	public void removeItem(int payCode) {
		GiftPackageManager instance = GiftPackageManager.getInstance();
		instance.removeItem(payCode);

		for (ShopItem item : items) {
			if (item.getPayCode() != payCode)
				continue;
			items.remove(item); break;
		}
	}
}
