/*
 * Item provider backed by an array of FigureCardView. It reports a fixed grid of 5 columns with
 * items 20 by 20.
 */
package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.ItemProvider;
import com.cyvelix.pirate.figure.FigureCardView;

import java.util.ArrayList;

public class ItemListAdapter implements ItemProvider {
	private FigureCardView[] items;

	public ItemListAdapter(FigureCardView[] items) {
		setItems(items);
	}

	@Override
	public org.anddev.andengine.g.a_2 getItem(int location) {
		// There is no bounds check: an index outside 0 to count-1 throws
		// ArrayIndexOutOfBoundsException.
		return items[location];
	}

	public void setItem(int location, FigureCardView item) {
		items[location] = item;
	}

	public void insertItem(FigureCardView item, int locate) {
		// Copies into a list, inserts and replaces the array. locate may range from 0 to the
		// current length; beyond that, ArrayList throws IndexOutOfBoundsException.
		ArrayList<FigureCardView> list = new ArrayList<FigureCardView>();
		for (int i = 0; i < items.length; i++) {
			list.add(items[i]);
		}
		list.add(locate, item);
		items = list.toArray(new FigureCardView[0]);
	}

	public void setItems(FigureCardView[] items) {
		this.items = items;
	}

	@Override
	public int getColumns() {
		return 5;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public float getItemWidth() {
		return 20;
	}

	@Override
	public float getItemHeight() {
		return 20;
	}

}
