package com.cyvelix.manager;

import android.app.Activity;
import android.app.Application;

/**
 * Game event analytics of the application. GameApplication creates it and registers itself;
 * every GameActivity registers on resume and unregisters on pause.
 */
public interface GameEventReporter {

	void register(Application application);

	void register(Activity activity);

	void unregister(Activity activity);

	void sendEvent(Activity activity, String eventId);

	void sendEvent(Activity activity, String eventId, String label);
}
