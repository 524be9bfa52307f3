package com.cyvelix.manager;

import android.app.Activity;
import android.app.Application;

import com.cyvelix.analytics.UserSession;

/**
 * Play statistics of the application: events, items used, levels played, currency gained and
 * purchases, and a session per account.
 */
public interface StatisticsReporter {

	void register(Application application);

	void register(Activity activity);

	void unregister(Activity activity);

	void sendEvent(Activity activity, String eventId);

	void sendEvent(Activity activity, String eventId, String label);

	/** An item used count times. */
	void record(String itemId, int count);

	/** An item used count times, worth value. */
	void record(String itemId, int count, long value);

	/** A level won. */
	void record(String level);

	void onLevelStart(String level);

	void onLevelEnd(String level, String reason);

	/** Virtual currency gained from a source. */
	void recordIncome(long amount, String source);

	/** A tracked value of the account, such as its registration. */
	void track(Object value, String source);

	/** An item bought. */
	void addItem(String itemId);

	void trackPurchase(String orderId, String item, int cost, String currency, long virtualCurrency,
			String channel);

	/** The session of an account; null when there is none. */
	UserSession getSession(String accountId);
}
