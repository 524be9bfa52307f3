/*
 * Told true when GamePlayerManager starts the energy timer and false when it stops it.
 */
package com.cyvelix.pirate.player;

/**
 * 用来监听体力恢复定时器的开启和关闭事件
 */
public interface ToggleListener {

	public void onToggled(final boolean open);
}
