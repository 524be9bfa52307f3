/*
 * Callback contract that receives an activity's result code and returned intent.
 */
package org.anddev.game;

import android.content.Intent;

public interface ActivityResultListener {

	void onActivityResult(int pResultCode, Intent pData);
}
