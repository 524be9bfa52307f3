package com.cyvelix.pirate.player;

/**
 * 监听玩家数据的变化
 */
public interface PlayerListener {

	/**
	 * 用户名变化，也就是体力恢复倒计时发生改变
	 */
	public void onUserNameChanged(final String newName);

	/**
	 * 等级发生改变
	 */
	public void onLevelChanged(final int newLevel);

	/**
	 * 体力发生改变
	 */
	public void onEnergyChanged(int currentEnergy, int fullEnergy);

	/**
	 * 金钱发生改变
	 */
	public void onMoneyChanged(long updatedMoney);

	/**
	 * 经验值发生改变
	 */
	public void onExpChanged(final long currentExp, final long requiredExp);

	/**
	 * 金币发生改变
	 */
	public void onGoldChanged(final long gold);
}
