/*
 * Handles the server's reply to the user-data sync request. When the request opens, the listener
 * is told the battle has started. On close, the status in parameter 10 selects the path: 0 only
 * ends the battle; 1 first stores the passed level key and the player's level, experience and gold
 * from parameters 11 to 14, then ends it; any other value reports a battle start again. Every
 * listener call is skipped when the listener is null.
 */
package com.cyvelix.pirate.level;

import com.cyvelix.pirate.client.BattleListener;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;

class PassLevelCallback extends AbstractHandler {
	final PassedLevelManager manager;
	private final BattleListener listener;
	private final LoadableScene scene;
	private final GamePlayerManager player;

	PassLevelCallback(PassedLevelManager manager, BattleListener listener, LoadableScene scene, GamePlayerManager player) {
		this.manager = manager;
		this.listener = listener;
		this.scene = scene;
		this.player = player;
	}
	
	@Override
	public void onOpen(Transaction transaction) {
		if (listener != null) {
			listener.onBattleStart(scene);
		}
	}

	@Override
	public void onClose(Transaction transaction) {
		// 通关关卡后返回的数值通知。
		byte status = transaction.getResponse().getParam((byte)10/*response code:A*/).byteValue();
		switch (status) {
		case 0:
			if (listener != null) {
				listener.onBattleEnd(scene);
			}
			break;
		case 1:
			Response response = transaction.getResponse();
			// B-已通过关卡ID
			int passed = response.getParam((byte)11).intValue();
			// C-玩家等级
			int playerLevel = response.getParam((byte)12).intValue();
			// D-玩家经验
			long playerExp = response.getParam((byte)13).longValue();
			// E-玩家银币
			long playerGold = response.getParam((byte)14).longValue();
			// 保存关卡记录
			PassedLevelManager.getInstance().saveLevel(passed);
			// 保存玩家信息
			player.setLevel(playerLevel);
			// Runs after setLevel, so the player already holds the server's level when the
			// experience is applied.
			player.setExpWithLevelCheck(playerExp);
			player.setGold(playerGold);
			if (listener != null) {
				listener.onBattleEnd(scene);
			}
			break;
		// Unknown status codes call onBattleStart, the same call made when the network is
		// unavailable, and not onBattleEnd.
		default:
			if (listener != null) {
				listener.onBattleStart(scene);
			}
		}
	}
}
