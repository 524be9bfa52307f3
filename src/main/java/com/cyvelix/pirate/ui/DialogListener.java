package com.cyvelix.pirate.ui;

/**
 * Both callbacks do nothing by default, so a subclass overrides only the buttons it handles.
 */
public abstract class DialogListener {

	public void onPositive(org.anddev.andengine.ext.a_2 dialog) {
	}

	public void onNegative(org.anddev.andengine.ext.a_2 dialog) {
	}

}
