/*
 * Lazily builds one shared SendRequestManager on the first getInstance call, with the
 * application's first and second stores as login and game channels.
 */
package com.cyvelix.pirate.client;

import com.cyvelix.pirate.GrandLineApplication;

public class SendRequestManagerHolder {
	
	private static SendRequestManager instance;

	public static SendRequestManager getInstance() {
		if (instance == null)
			instance = new SendRequestManager(
					GrandLineApplication.getFirstStore(),
					GrandLineApplication.getSecondStore(), ClientInfo.getInstance());
		return instance;
	}
}
