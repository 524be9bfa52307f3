/*
 * Orders Ranked items by descending rank, so ranks 3 and 7 sort as 7, then 3.
 */
package com.cyvelix.pirate.level;

import java.util.Comparator;

public class LevelRankComparator implements Comparator {
	public int compareRank(Ranked leftLevel, Ranked rightLevel) {
		return rightLevel.getRank() - leftLevel.getRank();
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareRank((Ranked)lhs, (Ranked)rhs);
	}
}
