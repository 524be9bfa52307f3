/*
 * Puts figures whose isReady is false before those whose isReady is true. When both match,
 * RarityComparator decides.
 */
package com.cyvelix.pirate.j.sort;

import com.cyvelix.pirate.figure.Figure;

import java.util.Comparator;

public class LockComparator implements Comparator<Figure> {
	public int compareItems(Figure a, Figure b) {
		return (a.isReady() == b.isReady() ? new RarityComparator().compareItems(a, b) : a.isReady() ? 1 : -1);
	}

	@Override
	public int compare(Figure object1, Figure object2) {
		return compareItems(object1, object2);
	}
}
