/*
 * Base listener with empty callbacks, so subclasses override only the events they need.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.d.e.a_2;

public abstract class TouchAdapter {

	public void onPress(a_2 pressedArea) {
	}
	
	public void onRelease(a_2 pressedArea) {
	}

	public void onClick(a_2 clickedArea) {
	}
}
