/*
 * Serves junior battle rows by level and stage, returning JuniorBattleRecord objects. Every lookup
 * first passes the level through resolveLevel, so level 1 points at rows stored under -1, -2 or -3
 * depending on the team's first card. countStages, getJuniorBattle and getJuniorBattles all key on
 * the same resolved level, so a count and a listing for one level agree.
 */
package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.b.table.Table;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.TypeTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Columns follow declaration order: level 0, stage 1, name 2, npcPackage 3, minionCount 4,
 * minionHp 5, rank 6, merchant pairs 7-8, 9-10 and 11-12, background 13, exp 14, gold 15,
 * maxStars 16, energyCost 17, duration 18, firstBoss 19, secondBoss 20,
 * timeLimit 21 (story after a win), bestTime 22 (story before the battle).
 * JuniorBattleRecord shifts the merchant columns by two, so the pairs must stay adjacent and in
 * this order.
 */
public class JuniorBattleTable extends Table {

	private static int nextColumn = 0;

	private static final int levelColumn = nextColumn++;

	/**
	 * Same mapping as in FightTable: only level 1 changes, to -1, -2 or -3 when the first card's
	 * template id equals TypeTable.types[0], [1] or [2]; with no match, or any other level, the
	 * value passes through.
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
	 * Counts rows, not distinct stages, so a duplicated stage row is counted twice.
	 */
	public int countStages(int level) {
		return findAll(levelColumn, String.valueOf(resolveLevel(level))).length;
	}

	/**
	 * Needs both the resolved level and the stage to match; when several rows match, the first one
	 * found is returned.
	 */
	public JuniorBattleRecord getJuniorBattle(int level, int stage) {
		JuniorBattleRecord record = (JuniorBattleRecord) findFirst(
				new int[] { levelColumn, stageColumn }, new String[] {
						String.valueOf(resolveLevel(level)), String.valueOf(stage) });
		if (record == null) {
			throw new RuntimeException("Can NOT find junior battle info for level " + level + '-'
					+ stage);
		}
		return record;
	}

	/**
	 * With a null comparator the table order is kept; the raw Comparator must accept
	 * JuniorBattleRecord objects. A level with no rows gives an empty array.
	 */
	public JuniorBattleRecord[] getJuniorBattles(int level, Comparator comparator) {
		Record[] rds = findAll(levelColumn, String.valueOf(resolveLevel(level)));

		List<JuniorBattleRecord> list = new ArrayList<JuniorBattleRecord>();
		for (int i = 0; i < rds.length; i++) {
			list.add((JuniorBattleRecord) rds[i]);
		}
		if (comparator != null) {
			Collections.sort(list, comparator);
		}
		JuniorBattleRecord[] results = list.toArray(new JuniorBattleRecord[0]);
		return results;
	}

	/**
	 * Declared below the methods but still index 1, because static initializers run in textual
	 * order and methods take no part.
	 */
	static final int stageColumn = nextColumn++;

	static final int nameColumn = nextColumn++;

	static final int npcPackageColumn = nextColumn++;

	static final int minionCountColumn = nextColumn++;

	// 小怪血量
	static final int minionHpColumn = nextColumn++;

	static final int rankColumn = nextColumn++;

	// 商人普通血量
	static final int merchantHpColumn = nextColumn++;

	// 商人难度血量
	static final int merchantHardHpColumn = nextColumn++;

	private static final int secondMerchantHpColumn = nextColumn++;

	private static final int secondMerchantHardHpColumn = nextColumn++;

	private static final int thirdMerchantHpColumn = nextColumn++;

	private static final int thirdMerchantHardHpColumn = nextColumn++;

	static final int backgroundColumn = nextColumn++;

	static final int expColumn = nextColumn++;

	static final int goldColumn = nextColumn++;

	static final int maxStarsColumn = nextColumn++;

	static final int energyCostColumn = nextColumn++;

	static final int durationColumn = nextColumn++;

	static final int firstBossColumn = nextColumn++;

	static final int secondBossColumn = nextColumn++;

	static final int timeLimitColumn = nextColumn++;

	static final int bestTimeColumn = nextColumn++;

}
