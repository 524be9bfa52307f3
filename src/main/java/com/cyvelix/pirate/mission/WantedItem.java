/*
 * Fixed wanted entry that never expires and is always available, with a reward that doubles when
 * the free flag is set.
 */
package com.cyvelix.pirate.mission;

public class WantedItem implements WantedInfo {

	private final long baseReward;

	private final int maxCount;

	private final int level;

	public WantedItem(long defaultReward, int maxCount, int level) {
		this.baseReward = defaultReward;
		this.maxCount = maxCount;
		this.level = level;
	}

	@Override
	public int getLevel() {
		return this.level;
	}

	@Override
	public long getReward(boolean free) {
		// Example: a base reward of 500 gives 1000 when free is true and 500 otherwise.
		if (free) {
			return this.baseReward * 2;
		}
		return this.baseReward;
	}

	@Override
	public int getMaxCount() {
		return maxCount;
	}
	
	public long getBaseReward() {
		return baseReward;
	}

	@Override
	public boolean isExpired() {
		return false;
	}
	
	@Override
	public boolean isAvailable() {
		return true;
	}
}
