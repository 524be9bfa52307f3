/*
 * ReviveDialogListener calls this when the player presses the negative button.
 */
package com.cyvelix.pirate.battle;

public interface ReviveCallback {

	public void onComplete();
}
