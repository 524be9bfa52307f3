/*
 * Orders route points by ascending index: index 3 against 5 gives -2, so 3 sorts first, and
 * getPointsForIsland sorts with it.
 */
package com.cyvelix.pirate.adventure;

import java.util.Comparator;

public class MapPointComparator implements Comparator {

	@Override
	public int compare(Object obj1, Object obj2) {
		MapPoint item1 = (MapPoint) obj1;
		MapPoint item2 = (MapPoint) obj2;
		
		return compareIndex(item1, item2);
	}
	
	public int compareIndex(MapPoint item1, MapPoint item2){
		return item1.getIndex() - item2.getIndex();
	}
}
