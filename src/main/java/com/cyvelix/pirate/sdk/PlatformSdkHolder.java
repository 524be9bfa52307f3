/*
 * Creates a UcSdk on the first getInstance call and returns that same object on every later call.
 */
package com.cyvelix.pirate.sdk;

public class PlatformSdkHolder {
	
	private static PlatformSdk instance;
	
	public static PlatformSdk getInstance() {
		if (instance == null) {
			instance = new UcSdk();
		}
		return instance;
	}	
}
