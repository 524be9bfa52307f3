/*
 * Orders figures by getIndex in descending order; negating a minus b puts index 8 before index 2.
 */
package com.cyvelix.pirate.j.sort;

import com.cyvelix.pirate.figure.Figure;

import java.util.Comparator;

public class ExpComparator implements Comparator<Figure> {
	public int compareItems(Figure a, Figure b) {
		return -(a.getIndex() - b.getIndex());
	}

	@Override
	public int compare(Figure object1, Figure object2) {
		return compareItems(object1, object2);
	}
}
