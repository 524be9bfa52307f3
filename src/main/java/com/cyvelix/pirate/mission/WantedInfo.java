/*
 * Describes one wanted entry: its level, reward, count limit, expiry and availability.
 */
package com.cyvelix.pirate.mission;

public interface WantedInfo {

	int getLevel();
	
	long getReward(boolean free);
	
	int getMaxCount();
	
	boolean isExpired();
	
	boolean isAvailable();
}
