/*
 * Routes activity results back to the listener that started each request. startForResult tags
 * every launch with a fresh request code and remembers the listener under it. dispatchResult later
 * looks that code up, runs the listener once and forgets it.
 */
package org.anddev.game;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ActivityResultManager {

	/**
	 * Static, so codes are unique across all managers; because incrementAndGet runs first, the
	 * first code issued is 2.
	 */
	private static final AtomicInteger requestCodeGenerator = new AtomicInteger(1);

	private Map pendingCallbacks = new HashMap();

	public void dispatchResult(int pRequestCode, int pResultCode, Intent pData) {
		// An unknown or already handled request code finds no listener and is ignored.
		ActivityResultListener listener = (ActivityResultListener) pendingCallbacks.get(pRequestCode);
		if (listener != null) {
			listener.onActivityResult(pResultCode, pData);
			// Removing the entry after the call means a second dispatch for the same code does
			// nothing.
			pendingCallbacks.remove(pRequestCode);
		}
	}

	public void startForResult(Intent intent, ActivityResultListener listener, Activity context){
		int requestID = requestCodeGenerator.incrementAndGet();
		// The listener is registered before the launch, so it is already in the map when the
		// result for requestID comes back.
		pendingCallbacks.put(requestID, listener);
		context.startActivityForResult(intent, requestID);
	}
}
