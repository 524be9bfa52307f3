package com.cyvelix.pirate.client;

import com.cyvelix.pirate.dialog.LoadableScene;

/**
 * 战斗模块的监听器
 *
 */
public interface BattleListener {

	/**
	 * 通知战斗开始
	 * @param scene 当前的场景
	 */
	public void onBattleStart(LoadableScene scene);
	/**
	 * 通知战斗结束
	 * @param scene 当前的场景
	 */
	public void onBattleEnd(LoadableScene scene);
	/**
	 * 通知战斗状态有变化
	 * @param scene 当前的场景
	 */
	public void onBattleUpdate(LoadableScene scene);
}
