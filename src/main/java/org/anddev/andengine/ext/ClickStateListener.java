/*
 * Forwards touch state changes to the owner's TouchAdapter. Each change whose new state is pressed
 * becomes a click on the wrapped area, when a listener is set.
 */
package org.anddev.andengine.ext;

class ClickStateListener implements TouchStateListener {

	final TouchableRectangle mOwner;

	ClickStateListener(TouchableRectangle owner) {
		mOwner = owner;
	}

	@Override
	public void onStateChanged(TouchState state) {
		if (state.isPressed() && mOwner.mListener != null) {
			mOwner.mListener.onClick(mOwner.mWrappedArea);
		}
	}
}
