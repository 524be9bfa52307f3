/*
 * Handler attached to each heartbeat request; HeartBeatManager decides what each outcome means.
 * onClose counts as a reply and refreshes the liveness clock, while onOpen and onMessage both lead
 * to the timeout check.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.Handler2;

import org.anddev.andengine.ext.DebugLog;

class HeartBeatCallback implements Handler2 {
	
	
	final HeartBeatManager owner;
	private final GrandLineClient client;

	
	HeartBeatCallback(HeartBeatManager owner, GrandLineClient client) {
		this.owner = owner;
		this.client = client;
	}

	@Override
	public void onOpen(Transaction transaction) {
		DebugLog.debug("HeartBeatManager", "心跳发送失败...");
		owner.checkTimeout(this.client);
	}

	@Override
	public void onClose(Transaction transaction) {
		DebugLog.debug("HeartBeatManager", "心跳发送成功！");
		owner.onHeartBeatReply(this.client);
	}

	@Override
	public void onMessage(Transaction transaction) {
		DebugLog.debug("HeartBeatManager", "心跳发送超时...");
		owner.checkTimeout(this.client);
	}

}
