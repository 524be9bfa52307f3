/*
 * Runs the first ConnectAction on an AsyncTask background thread. It then reports the boolean
 * result to the SendCallback in onPostExecute, which AsyncTask runs on the UI thread.
 */
package com.cyvelix.pirate.client;

import android.os.AsyncTask;

public class ConnectTask extends AsyncTask<ConnectAction, Void, Boolean> {
	private final SendCallback callback;

	ConnectTask(SendCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Boolean doInBackground(ConnectAction... actions) {
		// Only actions[0] is used.
		return Boolean.valueOf(actions[0].connect());
	}

	@Override
	protected void onPostExecute(Boolean ret) {
		if(ret.booleanValue()) {
			this.callback.onSuccess();
		} else {
			this.callback.onFailure();
		}

	}
}
