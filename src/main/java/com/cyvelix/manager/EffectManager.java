package com.cyvelix.manager;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

/**
 * The default GameEventReporter: writes each event of the resumed activity to the log.
 */
public class EffectManager implements GameEventReporter {

	private static final String TAG = "GameEvent";

	private Application application;

	private Activity activity;

	@Override
	public void register(Application application) {
		this.application = application;
	}

	@Override
	public void register(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void unregister(Activity activity) {
		if (this.activity == activity) {
			this.activity = null;
		}
	}

	@Override
	public void sendEvent(Activity activity, String eventId) {
		Log.i(TAG, eventId);
	}

	@Override
	public void sendEvent(Activity activity, String eventId, String label) {
		Log.i(TAG, eventId + " " + label);
	}
}
