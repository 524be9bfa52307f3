/*
 * Process-wide singleton holding the gift packages loaded from server sequences, and listeners
 * that are told the new item count after each load or removal. ShopPager reads the array when it
 * builds its adapter, and ShopAdapter removes bought packages here by pay code.
 */
package com.cyvelix.pirate.goldshop;

import com.cyvelix.protocol.CSeq;

import java.util.ArrayList;
import java.util.List;

public class GiftPackageManager {
	private static final GiftPackageManager INSTANCE = new GiftPackageManager();
	private final ArrayList<GiftPackage> items = new ArrayList();
	private final List<ItemCountListener> listeners = new ArrayList();

	private GiftPackageManager() {
	}

	public static GiftPackageManager getInstance() {
		return INSTANCE;
	}

	private void notifyListeners() {
		int count = items.size();
		for (ItemCountListener listener : listeners)
			listener.onItemCountChanged(count);
	}

	public void removeItem(int payCode) {
		// Removes only the first package whose pay code matches, and the break stops iteration
		// right after the list is changed; with no match, listeners are not notified.
		for (GiftPackage aPayItem : items) {
			if (aPayItem.getLevel() != payCode)
				continue;

			items.remove(aPayItem);
			notifyListeners();
			break;
		}
	}

	public void addListener(ItemCountListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	/**
	 * The lists are parallel and read up to the size of payCodes; each element must be a CSeq, and
	 * a repeatable flag counts as true only when it equals 1. Items are appended to those already
	 * held.
	 */
	public void loadItems(ArrayList payCodes, ArrayList prices, ArrayList descriptions, ArrayList goldBars,
			ArrayList figureIds, ArrayList repeatables) {
		int size = payCodes.size();
		for (int i = 0; i < size; i++) {
			GiftPackage payItem = new GiftPackage(((CSeq) payCodes.get(i)).getInt(), ((CSeq) prices.get(i)).getInt(), ((CSeq) descriptions.get(i)).getString(),
					((CSeq) goldBars.get(i)).getLong(), ((CSeq) figureIds.get(i)).getLong(), ((CSeq) repeatables.get(i)).getFlag() == 1);

			items.add(payItem);
		}
		notifyListeners();
	}

	public GiftPackage[] getItemArray() {
		return (GiftPackage[]) items.toArray(new GiftPackage[0]);
	}

	public int getItemCount() {
		return items.size();
	}

	public void clearListeners() {
		listeners.clear();
	}
}
