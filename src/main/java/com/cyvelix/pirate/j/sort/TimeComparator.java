/*
 * Orders figures by getTemplateId in ascending order, taking the difference and casting it to int.
 */
package com.cyvelix.pirate.j.sort;

import com.cyvelix.pirate.figure.Figure;

import java.util.Comparator;

public class TimeComparator implements Comparator<Figure> {
	public int compareItems(Figure a, Figure b) {
		return (int) (a.getTemplateId() - b.getTemplateId());
	}

	@Override
	public int compare(Figure object1, Figure object2) {
		return compareItems(object1, object2);
	}
}
