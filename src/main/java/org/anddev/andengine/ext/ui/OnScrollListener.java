/*
 * Notified by ScrollViewport when the first step of a drag lands within bounds.
 */
package org.anddev.andengine.ext.ui;

public interface OnScrollListener {

	void onScrollStarted();
	
}
