package com.cyvelix.manager;

import android.app.Activity;
import android.app.Application;

/**
 * What the default reporters (EffectManager, Settings) share: they keep the registered application
 * and the resumed activity, which is dropped when that activity unregisters.
 */
public abstract class ActivityReporter {

	private Application application;

	private Activity activity;

	public void register(Application application) {
		this.application = application;
	}

	public void register(Activity activity) {
		this.activity = activity;
	}

	public void unregister(Activity activity) {
		if (this.activity == activity) {
			this.activity = null;
		}
	}
}
