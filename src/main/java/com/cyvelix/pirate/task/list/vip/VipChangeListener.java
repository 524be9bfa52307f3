/*
 * Callbacks for changes to VIP charge, rank, level and limit, each given one int.
 */
package com.cyvelix.pirate.task.list.vip;

public interface VipChangeListener {
	public void onVipChargeUpdated(int charge);

	public void onVipRankUpdated(int rank);

	public void onVipLevelChanged(int rank);

	public void onVipLimitUpdated(int limit);
}
