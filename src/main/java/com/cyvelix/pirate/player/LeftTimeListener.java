/*
 * Notified by GamePlayerManager.setFriendship with the new friendship value.
 */
package com.cyvelix.pirate.player;

/**
 * 用来监听友谊值变化的事件
 */
public interface LeftTimeListener {

	public void onLeftTimeChanged(final long leftTime);
}
