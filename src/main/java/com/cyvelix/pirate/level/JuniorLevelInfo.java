/*
 * Holds one junior level's fixed data, which the constructor reads from the junior battle table.
 * It also holds scale factors that can be changed later and that adjust its energy cost and
 * duration. Its unlock state is not stored here: isUnlocked picks the story or special senior
 * manager by type, fetches the owning senior level and asks whether this junior is in that
 * senior's passed list. Rewards build up in a bonus collection that can be swapped for a fresh
 * one.
 */
package com.cyvelix.pirate.level;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleBonusCollection;
import com.cyvelix.pirate.stage.JuniorBattleRecord;
import com.cyvelix.pirate.stage.JuniorBattleTable;
import com.cyvelix.pirate.stage.StageType;

public class JuniorLevelInfo implements Unlockable, Ranked {
	private final JuniorBattleTable levelTable;
	private final int stageId;
	private final int levelId;
	private final String name;
	private final int maxStars;
	private final int baseEnergy;
	/**
	 * Only getEnergyCost uses this factor; the reward list does not read it.
	 */
	private float rewardScale = 1;
	private final int baseTime;
	private float timeScale = 1;
	private final int rank;
	private float expScale = 1;
	private BattleBonusCollection rewardList = new BattleBonusCollection();
	private final int type;
	
	JuniorLevelInfo(int stageId, int levelId, int type) {
		this.stageId = stageId;
		this.levelId = levelId;
		// The record is looked up by the pair (stageId, levelId) in the application's shared
		// junior table, and only its name, stars, energy, duration and rank are copied.
		levelTable = GrandLineApplication.getInstance().getTableFacade().battleJuniorTable;
		JuniorBattleRecord config = levelTable.getJuniorBattle(
				stageId, levelId);
		this.name = config.getName();
		this.maxStars = config.getMaxStars();
		this.baseEnergy = config.getEnergyCost();
		this.baseTime = config.getDuration();
		this.rank = config.getRank();
		this.type = type;
	}

	public String getName() {
		return name;
	}
	
	public void setRewardScale(float rewardScale) {
		this.rewardScale = rewardScale;
	}
	
	public void setTimeScale(float timeScale) {
		this.timeScale = timeScale;
	}
	
	@Override
	public boolean isUnlocked() {
		SeniorLevelInfo info;
		if (type == StageType.story.getValue()) {
			info = StorySeniorLevelManager.getInstance().getSeniorInfo(stageId);
		} else if (type == StageType.special.getValue()) {
			info = SpecialSeniorLevelManager.getInstance().getSeniorInfo(stageId);
		} else {
			// Any type other than the story or special StageType value throws, so callers must
			// pass one of those two values.
			throw new RuntimeException("seniorType error! type=" + type);
		}
		return info.hasPassed(levelId);
	}
	
	@Override
	public int getRank() {
		return rank;
	}

	public void setExpScale(float expScale) {
		this.expScale = expScale;
	}
	
	public int getStageId() {
		return stageId;
	}

	public int getLevelId() {
		return levelId;
	}

	public int getMaxStars() {
		return maxStars;
	}

	public byte getEnergyCost() {
		// Rounds up, then narrows to a byte; e.g. baseEnergy 5 with rewardScale 0.5 gives 2.5,
		// which becomes 3, and a product above 127 wraps in the cast.
		return (byte)Math.ceil(baseEnergy * rewardScale);
	}

	public int getTime() {
		// Rounded up as well; e.g. baseTime 30 with timeScale 0.75 gives 22.5, which becomes 23.
		return (int)Math.ceil(baseTime * timeScale);
	}
	
	public int getRewardCount() {
		// The count is the money total of the current collection, so it reads 0 right after
		// resetRewardList if the new collection starts empty.
		return rewardList.getMoney();
	}

	public float getExpScale() {
		return expScale;
	}

	public BattleBonusCollection getRewardList() {
		return rewardList;
	}
	
	public JuniorLevelInfo getSelf() {
		return this;
	}
	
	public void resetRewardList() {
		// Replaces the collection instead of clearing it, so a reference taken earlier from
		// getRewardList keeps the old contents.
		rewardList = new BattleBonusCollection();
	}
}
