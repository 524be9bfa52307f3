package com.cyvelix.pirate.level;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.bonus.BonusEffect;
import com.cyvelix.pirate.bonus.BonusManager;
import com.cyvelix.pirate.bonus.BonusSlot;
import com.cyvelix.pirate.bonus.BonusType;
import com.cyvelix.pirate.stage.JuniorBattleRecord;
import com.cyvelix.pirate.stage.SeniorBattleRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * A senior stage whose juniors are split into passed and locked lists; every junior id sits in
 * exactly one of them. The passed list is sorted highest rank first and the locked list lowest
 * rank first, so lockedJuniors.get(0) is the next junior to open.
 */
public abstract class SeniorLevelInfo implements Unlockable, Ranked {
	protected final ArrayList passedJuniors;
	protected final ArrayList lockedJuniors;
	protected final Comparator rankComparator, reverseRankComparator;
	private final SeniorBattleRecord config;
	private final BonusSlot[] activities;
	private final int activityIndex;
	
	protected SeniorLevelInfo(SeniorBattleRecord config) {
		passedJuniors = new ArrayList();
		lockedJuniors = new ArrayList();
		rankComparator = new LevelRankComparator();
		reverseRankComparator = Collections.reverseOrder(rankComparator);
		this.config = config;

		int juniorId;
		// canUnlockJunior and getLevelId run here, inside the superclass constructor, before any
		// subclass constructor body. Overrides must not depend on subclass state.
		JuniorBattleRecord[] jConfigs = getJuniorInfos(null);
		for (JuniorBattleRecord jConfig : jConfigs) {
			juniorId = jConfig.getId();
			if (canUnlockJunior(juniorId)) {
				passedJuniors.add(new JuniorLevelInfo(getLevelId(), juniorId, config.getStageType()));
			} else {
				lockedJuniors.add(new JuniorLevelInfo(getLevelId(), juniorId, config.getStageType()));
			}
		}
		Collections.sort(passedJuniors, rankComparator);
		Collections.sort(lockedJuniors, reverseRankComparator);
		
		// Activity slots are fetched for this level id only once, so slots that change later are
		// not seen by this instance.
		activities = BonusManager.getInstance().getSlotsOfKind(getLevelId());
		activityIndex = findDisplayActivity();
	}
	
	/**
	 * Returns the last matching index, or -1 when no slot matches.
	 */
	private int indexOfActivity(BonusSlot[] slots, BonusType type) {
		int result = -1;
		for (int i = 0; i < slots.length; i++) {
			if (slots[i].getType() == type) {
				result = i;
			}
		}
		return result;
	}
	
	/**
	 * Reduces a whole percentage to a fraction. For example, 0.25 becomes 25 and then "1/4"; 0.3
	 * becomes "3/10". The ratio is truncated first, so 0.333 gives "33/100". Zero or negative
	 * ratios skip the loop and give the value over 100.
	 */
	private String formatRatio(float ratio) {
		int ratioOf100 = (int)(ratio * 100);
		for (int i = Math.min(ratioOf100, 100); i > 0; i--) {
			if (ratioOf100 % i == 0 && 100 % i == 0) {
				return (ratioOf100 / i) + "/" + (100 / i);
			}
		}
		return ratioOf100 + "/" + 100;
	}
	
	protected abstract void savePassed(int seniorLevelId, int juniorLevelId);
	
	protected abstract boolean canUnlockJunior(int juniorLevelId);
	
	public abstract int[] getDisplayIds();
	
	protected JuniorBattleRecord[] getJuniorInfos(Comparator comparator) {
		return GrandLineApplication.getInstance().getTableFacade()
				.juniorBattleTable.getJuniorBattles(getLevelId(), comparator);
	}
	
	private boolean containsLocked(int juniorId) {
		for (JuniorLevelInfo lockedJunior : (ArrayList<JuniorLevelInfo>) lockedJuniors) {
			if (lockedJunior.getLevelId() == juniorId) {
				return true;
			}
		}
		return false;
	}
	
	public boolean hasPassed(int juniorId) {
		for (JuniorLevelInfo passedJunior : (ArrayList<JuniorLevelInfo>) passedJuniors) {
			if (passedJunior.getLevelId() == juniorId) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public int getRank() {
		return config.getRank();
	}
	
	public JuniorLevelInfo getJuniorInfo(int juniorId) {
		for (JuniorLevelInfo passedJunior : (ArrayList<JuniorLevelInfo>) passedJuniors) {
			if (passedJunior.getLevelId() == juniorId) {
				return passedJunior.getSelf();
			}
		}
		for (JuniorLevelInfo lockedJunior : (ArrayList<JuniorLevelInfo>) lockedJuniors) {
			if (lockedJunior.getLevelId() == juniorId) {
				return lockedJunior.getSelf();
			}
		}
		throw new RuntimeException("getJuniorInfo error! juniorId=" + juniorId);
	}

	public String getName() {
		return config.getName();
	}
	
	/**
	 * Moves the junior to the front of the passed list without re-sorting, then saves it with
	 * savePassed. Returns true only when this call empties the locked list. An unknown or already
	 * passed id returns false and nothing is saved.
	 */
	boolean unlockJunior(int juniorId) {
		if (containsLocked(juniorId)) {
			JuniorLevelInfo unlocked = null;
			for (JuniorLevelInfo lockedJunior : (ArrayList<JuniorLevelInfo>) lockedJuniors) {
				if (lockedJunior.getLevelId() == juniorId) {
					unlocked = lockedJunior;
					break;
				}
			}
			lockedJuniors.remove(unlocked);
			passedJuniors.add(0, unlocked);
			savePassed(getLevelId(), juniorId);
			if (lockedJuniors.size() <= 0) {
				return true;
			}
		}
		return false;
	}

	public int getLevelId() {
		return config.getId();
	}
	
	public JuniorLevelInfo[] getAllJuniors() {
		// Passed juniors come first, then locked ones, each in their current list order.
		final int passedCount = passedJuniors.size(), lockedCount = lockedJuniors.size();
		JuniorLevelInfo[] allJuniors = new JuniorLevelInfo[passedCount + lockedCount];
		int offset = 0;
		for (int i = 0; i < passedCount; i++) {
			allJuniors[offset + i] = ((JuniorLevelInfo)passedJuniors.get(i)).getSelf();
		}
		for (int j = 0; j < lockedCount; j++) {
			allJuniors[offset + passedCount + j] = ((JuniorLevelInfo)lockedJuniors.get(j)).getSelf();
		}
		return allJuniors;
	}
	
	public String getActivityIntroduce() {
		if (activityIndex < 0) {
			return null;
		}
		BonusEffect activity = activities[activityIndex].createEffect();
		BonusType activityType = activity.getType();
		if (activityType == BonusType.bonus) {
			// Bonus, experience and gold show the rate rounded up. Energy shows 1 - rate as a
			// fraction, e.g. a rate of 0.75 shows "1/4".
			return GrandLineApplication.getInstance().getString(R.string.special_activity_bonus, (int)Math.ceil(activity.getRate()));
		} else if (activityType == BonusType.energy) {
			return GrandLineApplication.getInstance().getString(R.string.special_activity_energy, formatRatio(1 - activity.getRate()));
		} else if (activityType == BonusType.exp) {
			return GrandLineApplication.getInstance().getString(R.string.special_activity_experience, (int)Math.ceil(activity.getRate()));
		} else if (activityType == BonusType.gold) {
			return GrandLineApplication.getInstance().getString(R.string.special_activity_gold, (int)Math.ceil(activity.getRate()));
		}
		// Reached when the effect's type is none of the four handled types.
		throw new RuntimeException("getAcitivityIntroduce error! index=" + activityIndex);
	}

	/** 剩余时间，单位毫秒 */
	public long getActivityEndTime() {
		// Returns 0 when this stage has no displayed activity.
		return activityIndex < 0 ? 0 : activities[activityIndex].getRemainingMillis();
	}
	
	/**
	 * Priority is bonus, then energy, then experience, then gold. Returns -1 when none is present.
	 */
	private int findDisplayActivity() {
		int index = indexOfActivity(activities, BonusType.bonus);
		if (index < 0) {
			index = indexOfActivity(activities, BonusType.energy);
			if (index < 0) {
				index = indexOfActivity(activities, BonusType.exp);
				if (index < 0) {
					index = indexOfActivity(activities, BonusType.gold);
				}
			}
		}
		return index;
	}
}
