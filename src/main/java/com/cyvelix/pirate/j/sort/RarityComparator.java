/*
 * Orders figures by their element's attack mask, larger first, since it computes b minus a.
 * TimeComparator decides when both share the same element object.
 */
package com.cyvelix.pirate.j.sort;

import com.cyvelix.pirate.figure.Figure;

import java.util.Comparator;

public class RarityComparator implements Comparator<Figure> {
	public int compareItems(Figure a, Figure b) {
		return (a.getElement() == b.getElement() ? new TimeComparator().compareItems(a, b)
				: b.getElement().getAttackMask() - a.getElement().getAttackMask());
	}

	@Override
	public int compare(Figure object1, Figure object2) {
		return compareItems(object1, object2);
	}
}
