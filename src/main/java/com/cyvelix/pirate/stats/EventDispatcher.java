/*
 * Forwards level-up events to an analytics UserSession bound by connect; until a session is found,
 * dispatch does nothing.
 */
package com.cyvelix.pirate.stats;

import com.cyvelix.analytics.UserSession;
import com.cyvelix.pirate.GrandLineApplication;

/**
 * 把玩家事件转发给统计会话
 */
public class EventDispatcher {

	private static final EventDispatcher instance = new EventDispatcher();

	private UserSession target;

	private EventDispatcher() {
		// no-op
	}

	public static EventDispatcher getInstance() {
		return instance;
	}

	/**
	 * 分发升级事件
	 */
	public void dispatch(final int updatedLevel) {
		if (target != null) {
			target.dispatch(updatedLevel);
		}
	}

	/**
	 * 绑定事件
	 */
	public void connect(final long accountId, final String ip) {
		final GrandLineApplication app = GrandLineApplication.getInstance();

		// Each call replaces the session, which is looked up by the account id as text; a null
		// result turns later dispatches into no-ops.
		target = app.getSoundManager().getSession(String.valueOf(accountId));

		if (target != null) {
			target.connect(ip);
		}
	}
}
