/*
 * Ends one boat step: when the move from points[index] finishes, it asks moveBoatTo for the step
 * from index + 1 and then gives points[index] b(true).
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.modifier.EmptyModifierListener;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.h.a.h;

class MoveEndAction extends EmptyModifierListener {
	final AdventureMap map;
	private final MapPoint[] points;
	private final int index;

	MoveEndAction(AdventureMap map, MapPoint[] points, int index) {
		this.map = map;
		this.points = points;
		this.index = index;
	}
	@Override
	public void onModifierFinished(h modifier,
				c_2 item) {
			// index + 1 never passes the last index, because moveBoatTo only creates this action
			// for an index below length - 1.
			map.moveBoatTo(points, index+1);
			points[index].b(true);			
		}
}
