/*
 * Receives the cancel and failure outcomes of a payment, plus a permissions result.
 */
package com.cyvelix.pirate.sdk;

public interface SdkCallback {
	
	void onCancel();
	
	void onFailure(int reason);

	void onPermissionsResult(int[] grantResults, String[] permissions);
}
