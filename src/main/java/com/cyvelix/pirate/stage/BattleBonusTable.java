/*
 * Draws one bonus row among all rows sharing a reward id. The rows' weights go to
 * RandomUtil.randomWeightedIndex, and the row at the returned index is taken. A drawn row of type
 * 3 redirects the draw to another reward id.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;
import com.cyvelix.b.util.RandomUtil;

public class BattleBonusTable extends Table {
	private static final int idColumn;
	static final int rewardColumnE;
	static final int rewardColumnF;
	static final int rewardColumnG;
	private static int idCounter = 0;

	static {
		idColumn = idCounter++;
		rewardColumnE = idCounter++;
		rewardColumnF = idCounter++;
		rewardColumnG = idCounter++;
	}
	
	public BattleBonusRecord pickBonus(int rewardsId) {
		Record records[] = findAll(idColumn, String.valueOf(rewardsId));
		// An id with no rows throws rather than returning null.
		if (records.length <= 0) {
			throw new RuntimeException("cannot find battle bonus record by ID " + rewardsId);
		}
		int weightRatios[] = new int[records.length];
		for(int i = 0; i < weightRatios.length; i++) {
			weightRatios[i] = ((BattleBonusRecord) records[i]).getWeight();
		}
		int weightRatioIndex = RandomUtil.randomWeightedIndex(weightRatios);
		BattleBonusRecord bonus = (BattleBonusRecord) records[weightRatioIndex];
		// Type 3 rows are redirects: the draw starts over in the group named by the redirect id.
		// For example, drawing a type 3 row with redirect 20 repeats the pick among the rows whose
		// id is 20.
		if(bonus.getType() == 3) {
			return pickBonus(bonus.getRedirectId());
		} else {
			return bonus;
		}
	}
}
