/*
 * Finds fight rows by level, stage and fight number and returns them as FightRecord objects. Level
 * 1 is first remapped by resolveLevel from the team's first card, so it can point at rows stored
 * under -1, -2 or -3. The static counter numbers the key columns 0 to 2 and the record columns 3
 * to 9 in declaration order, even with the methods in between.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.TypeTable;

public class FightTable extends Table {

	private static int nextColumn = 0;

	private static int levelColumn = nextColumn++;

	/*
	 * 小关（1，3，5。。。。等）
	 */
	private static int stageColumn = nextColumn++;

	private static int fightColumn = nextColumn++;

	/**
	 * Only level 1 changes: it becomes -1, -2 or -3 when the first card's template id equals
	 * TypeTable.types[0], [1] or [2]; with no match, or any other level, the value passes through,
	 * e.g. 4 stays 4.
	 */
	private int resolveLevel(int level) {
		if (level == 1) {
			long first = TeamController.getInstance().getFirstCard().getTemplateId();
			if (first == TypeTable.types[0]) {
				level = -1;
			} else if (first == TypeTable.types[1]) {
				level = -2;
			} else if (first == TypeTable.types[2]) {
				level = -3;
			}
		}
		return level;
	}

	/**
	 * All three columns must match. The level is resolved again, which changes nothing for a value
	 * getFight already resolved, since -1, -2 and -3 pass through; the exception message shows
	 * that resolved value.
	 */
	private Record findFight(int level, int stage, int fight) {
		Record record = findFirst(new int[] { levelColumn, stageColumn,
				fightColumn }, new String[] { String.valueOf(resolveLevel(level)),
				String.valueOf(stage), String.valueOf(fight) });
		if (record == null) {
			throw new RuntimeException("Cannot find battle fight info for level " + level + '-'
					+ stage + ",fight " + fight);
		}
		return record;
	}

	public FightRecord getFight(int level, int stage, int fight) {
		return (FightRecord) findFight(resolveLevel(level), stage, fight);
	}

	/**
	 * Returns every fight of the stage in table order; no match gives an empty array rather than
	 * an exception.
	 */
	public FightRecord[] getFights(int level, int stage) {
		Record[] fights = findAll(new int[] { levelColumn, stageColumn }, new String[] {
				String.valueOf(resolveLevel(level)), String.valueOf(stage) });

		FightRecord[] results = new FightRecord[fights.length];
		for (int i = 0; i < results.length; i++) {
			results[i] = (FightRecord) fights[i];
		}
		return results;
	}

	static int npcPackageColumn = nextColumn++;

	static int backgroundColumn = nextColumn++;

	static int musicColumn = nextColumn++;

	static int dropColumn = nextColumn++;

	// 当前Fight 无敌（是否）
	static int invincibleColumn = nextColumn++;

	// BUFF
	static int buffColumn = nextColumn++;

	// boss出现item
	static int bossItemColumn = nextColumn++;

}
