/*
 * Heartbeat events from HeartBeatManager; GrandLineClient implements all four.
 */
package com.cyvelix.pirate.client;

public interface ConnectionListener {
	void onConnected();

	void onTimeout();

	void onPing();

	void onPong();
}
