/*
 * Called by AnimatedProgressBar when it finishes, at most once per b_ reset.
 */
package org.anddev.andengine.ext.ui;

public interface OnFinishedListener {
	void onFinished();
}
