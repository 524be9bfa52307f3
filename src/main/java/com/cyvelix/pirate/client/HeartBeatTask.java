/*
 * TimerTask that HeartBeatManager schedules every 30 seconds; each run sends one heartbeat for the
 * given client.
 */
package com.cyvelix.pirate.client;

import java.util.TimerTask;

class HeartBeatTask extends TimerTask {
	
	
	final HeartBeatManager owner;
	private final GrandLineClient client;
	
	HeartBeatTask(HeartBeatManager owner, GrandLineClient client) {
		this.owner = owner;
		this.client = client;
	}

	@Override
	public void run() {
		owner.sendHeartBeat(this.client);
	}

}
