package com.cyvelix.analytics;

/**
 * The statistics session of one account: where it connected from, and its level-ups.
 */
public interface UserSession {

	void connect(String ip);

	void dispatch(int level);
}
