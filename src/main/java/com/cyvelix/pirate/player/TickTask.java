/*
 * Runs once a second on EnergyTimer's thread, stepping the countdown and refilling one energy when
 * it goes below zero.
 */
package com.cyvelix.pirate.player;

import java.util.TimerTask;

import org.anddev.andengine.ext.DebugLog;

class TickTask extends TimerTask {

	final EnergyTimer owner;

	TickTask(final EnergyTimer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Starting from 2000, the runs give 1000, 0 and -1000, then reset to 600000 and recover
		// one energy.
		if(owner.leftTime >= 0){
			owner.leftTime -= 1000;
		}else{
			if(DebugLog.enabled){
				DebugLog.debug("EnergyTimer", "增加体力");
			}
			owner.leftTime = 600000L;
			GamePlayerManager.getInstance().recoverEnergy(1);
		}
		
		
		// 通知有用户名变化了，需要重新格式化倒计时
		GamePlayerManager.getInstance().notifyUserNameChanged(owner.formatLeftTime());
	}
}
