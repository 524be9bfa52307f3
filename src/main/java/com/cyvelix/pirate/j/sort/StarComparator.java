/*
 * Orders figures by getHp in ascending order. When two figures have equal values, RarityComparator
 * settles the order.
 */
package com.cyvelix.pirate.j.sort;

import com.cyvelix.pirate.figure.Figure;

import java.util.Comparator;

public class StarComparator implements Comparator<Figure> {
	public int compareItems(Figure a, Figure b) {
		return (a.getHp() == b.getHp() ? new RarityComparator().compareItems(a, b) : a.getHp() - b.getHp());
	}

	@Override
	public int compare(Figure object1, Figure object2) {
		return compareItems(object1, object2);
	}
}
