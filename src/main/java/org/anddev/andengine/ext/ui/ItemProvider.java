/*
 * Feeds ScrollableGridList its items, column count and the two size values passed to its
 * GridLayout.
 */
package org.anddev.andengine.ext.ui;

import org.anddev.andengine.g.a_2;

public interface ItemProvider {
	public a_2 getItem(int index);
	public int getCount();
	public int getColumns();
	public float getItemWidth();
	public float getItemHeight();
}
