/*
 * Deferred next step; MessageListener and SessionLoadListener skip it when it is null.
 */
package com.cyvelix.pirate.client;

public interface ResendCallback {
	void run();
}
