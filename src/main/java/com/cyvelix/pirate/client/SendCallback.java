/*
 * Connect result; ConnectTask calls exactly one of these per attempt, on the UI thread.
 */
package com.cyvelix.pirate.client;

public interface SendCallback {
	void onSuccess();

	void onFailure();
}
