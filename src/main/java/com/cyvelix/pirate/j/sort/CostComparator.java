/*
 * Orders figures by getRecover in ascending order, so 3 comes before 5. When both values are
 * equal, RarityComparator decides.
 */
package com.cyvelix.pirate.j.sort;

import com.cyvelix.pirate.figure.Figure;

import java.util.Comparator;

public class CostComparator implements Comparator<Figure> {
	public int compareItems(Figure a, Figure b) {
		return (a.getRecover() == b.getRecover() ? new RarityComparator().compareItems(a, b) : a.getRecover()
				- b.getRecover());
	}

	@Override
	public int compare(Figure object1, Figure object2) {
		return compareItems(object1, object2);
	}
}
