/*
 * Callback receiving a Dialog and a string id through onResult.
 */
package com.cyvelix.pirate.login;

import android.app.Dialog;

public interface DialogCallback {

	void onResult(Dialog dialog, String id);
}
