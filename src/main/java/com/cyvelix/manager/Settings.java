/*
 * Logs every statistics call under the tag "Statistics" as "kind: text" instead of sending it
 * anywhere, and keeps one session per account id. Each reporter method only builds the text and
 * passes it to log. getSession creates a session the first time an id is asked for and caches it,
 * so it never returns null, and it returns the same object on later calls.
 */
package com.cyvelix.manager;

import android.app.Activity;
import android.util.Log;

import com.cyvelix.analytics.UserSession;

import java.util.HashMap;

/**
 * The default StatisticsReporter: writes each record to the log, and keeps one session per
 * account.
 */
public class Settings extends ActivityReporter implements StatisticsReporter {

	private static final String TAG = "Statistics";

	/**
	 * Filled lazily by getSession and never emptied, so a session lives as long as this reporter.
	 */
	private final HashMap<String, UserSession> sessions = new HashMap<String, UserSession>();

	@Override
	public void sendEvent(Activity activity, String eventId) {
		log("event", eventId);
	}

	@Override
	public void sendEvent(Activity activity, String eventId, String label) {
		log("event", eventId + " " + label);
	}

	@Override
	public void record(String itemId, int count) {
		log("item", itemId + " x" + count);
	}

	@Override
	public void record(String itemId, int count, long value) {
		log("item", itemId + " x" + count + " = " + value);
	}

	@Override
	public void record(String level) {
		log("level won", level);
	}

	@Override
	public void onLevelStart(String level) {
		log("level start", level);
	}

	@Override
	public void onLevelEnd(String level, String reason) {
		log("level end", level + " " + reason);
	}

	@Override
	public void recordIncome(long amount, String source) {
		log("income", amount + " from " + source);
	}

	@Override
	public void track(Object value, String source) {
		// Here source becomes the log kind, and String.valueOf writes "null" for a null value.
		log(source, String.valueOf(value));
	}

	@Override
	public void addItem(String itemId) {
		log("item bought", itemId);
	}

	@Override
	public void trackPurchase(String orderId, String item, int cost, String currency, long virtualCurrency,
			String channel) {
		log("purchase", orderId + " " + item + " " + cost + " " + currency + " +" + virtualCurrency + " " + channel);
	}

	@Override
	public UserSession getSession(final String accountId) {
		UserSession session = sessions.get(accountId);
		if (session == null) {
			// The anonymous session captures accountId, which is why the parameter is final, and
			// prefixes each of its log lines with it.
			session = new UserSession() {
				@Override
				public void connect(String ip) {
					log("session", accountId + " from " + ip);
				}

				@Override
				public void dispatch(int level) {
					log("level up", accountId + " to " + level);
				}
			};
			sessions.put(accountId, session);
		}
		return session;
	}

	/**
	 * Every record ends here; for example record("coin", 3, 50) logs "item: coin x3 = 50".
	 */
	private static void log(String kind, String text) {
		Log.i(TAG, kind + ": " + text);
	}
}
