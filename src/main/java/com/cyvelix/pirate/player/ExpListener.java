/*
 * Receives money, not experience: GamePlayerManager.setMoney passes the new money to onExpChanged.
 */
package com.cyvelix.pirate.player;

/**
 * 用来监听金钱变动的事件
 */
public interface ExpListener {

	public void onExpChanged(final long exp);
}
