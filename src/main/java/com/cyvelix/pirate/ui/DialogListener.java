/*
 * Base for dialog button callbacks; both actions do nothing by default, so subclasses override
 * only what they use.
 */
package com.cyvelix.pirate.ui;
import org.anddev.andengine.ext.DialogController;

public abstract class DialogListener {

	public void onPositive(DialogController dialog) {
	}

	public void onNegative(DialogController dialog) {
	}

}
