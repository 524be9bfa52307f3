package com.cyvelix.manager;

import android.app.Activity;
import android.util.Log;

/**
 * The default GameEventReporter: writes each event of the resumed activity to the log.
 */
public class EffectManager extends ActivityReporter implements GameEventReporter {

	private static final String TAG = "GameEvent";

	@Override
	public void sendEvent(Activity activity, String eventId) {
		Log.i(TAG, eventId);
	}

	@Override
	public void sendEvent(Activity activity, String eventId, String label) {
		Log.i(TAG, eventId + " " + label);
	}
}
