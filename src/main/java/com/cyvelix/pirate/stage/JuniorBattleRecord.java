package com.cyvelix.pirate.stage;

import com.cyvelix.b.table.Record;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.TypeTable;
import com.cyvelix.pirate.level.Ranked;

public class JuniorBattleRecord extends Record implements Ranked {

	public int getStage() {
		return getIntOrDefault(JuniorBattleTable.stageColumn);
	}

	public int getNpcPackage() {
		return getIntOrDefault(JuniorBattleTable.npcPackageColumn);
	}

	public int getMinionCount() {
		return getIntOrDefault(JuniorBattleTable.minionCountColumn);
	}

	public int getMinionHp() {
		return getIntOrDefault(JuniorBattleTable.minionHpColumn);
	}

	public String getName() {
		return getString(JuniorBattleTable.nameColumn);
	}

	// moves the column two places further for each type index before the matching one
	private int applyModeBonus(int index) {
		long m = GameConfig2.getInstance().getTimestamp();
		for (int i = 0; i < TypeTable.types.length; i++) {
			if (m == TypeTable.types[i]) {
				// For example, a match at index 1 turns merchantHpColumn 7 into 9, the second
				// merchant HP, and index 2 gives 11. With no match the index is unchanged.
				index += i * 2;
				break;
			}
		}
		return index;
	}

	/**
	 * Reads the HP cell of the merchant pair chosen by the GameConfig2 timestamp.
	 */
	public long getMerchantHp() {
		return getLongOrDefault(applyModeBonus(JuniorBattleTable.merchantHpColumn));
	}

	public long getMerchantHardHp() {
		return getLongOrDefault(applyModeBonus(JuniorBattleTable.merchantHardHpColumn));
	}

	@Override
	public int getRank() {
		return getIntOrDefault(JuniorBattleTable.rankColumn);
	}

	public int getBackground() {
		return getIntOrDefault(JuniorBattleTable.backgroundColumn);
	}

	public long getExp() {
		return getLongOrDefault(JuniorBattleTable.expColumn);
	}

	public long getGold() {
		return getLongOrDefault(JuniorBattleTable.goldColumn);
	}

	/**
	 * Number of fights (waves) of the level.
	 */
	public int getMaxStars() {
		return getIntOrDefault(JuniorBattleTable.maxStarsColumn);
	}

	public int getEnergyCost() {
		return getIntOrDefault(JuniorBattleTable.energyCostColumn);
	}

	public int getDuration() {
		return getIntOrDefault(JuniorBattleTable.durationColumn);
	}

	/**
	 * Figure id of the boss shown on the level detail; 0 means none.
	 */
	public long getFirstBossId() {
		return getLongOrDefault(JuniorBattleTable.firstBossColumn);
	}

	public long getSecondBossId() {
		return getLongOrDefault(JuniorBattleTable.secondBossColumn);
	}

	/**
	 * Story shown after the battle is won (story.dat id); 0 means none.
	 */
	public long getTimeLimit() {
		return getLongOrDefault(JuniorBattleTable.timeLimitColumn);
	}

	/**
	 * Story shown before the battle starts (story.dat id); 0 means none.
	 */
	public long getBestTime() {
		return getLongOrDefault(JuniorBattleTable.bestTimeColumn);
	}

}
