/*
 * Orders figures by getAtk in ascending order, so 100 comes before 250. Equal values fall back to
 * RarityComparator.
 */
package com.cyvelix.pirate.j.sort;

import com.cyvelix.pirate.figure.Figure;

import java.util.Comparator;

public class LevelComparator implements Comparator<Figure> {
	public int compareItems(Figure a, Figure b) {
		return (a.getAtk() == b.getAtk() ? new RarityComparator().compareItems(a, b) : a.getAtk() - b.getAtk());
	}

	@Override
	public int compare(Figure object1, Figure object2) {
		return compareItems(object1, object2);
	}
}
