package com.cyvelix.pirate.leveldetail;

/**
 * Callback interface used when the animation has completed.
 * 
 */
public interface OnFinishedListener {

	/**
	 * Called when the animation has finished.
	 */
	void onFinished();
}
