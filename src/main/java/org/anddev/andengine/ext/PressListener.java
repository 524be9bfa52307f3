/*
 * Turns a tap callback from TouchState into onPress on the owner's listener, passing the wrapped
 * area.
 */
package org.anddev.andengine.ext;

class PressListener implements OnTapCallback {

	final TouchableRectangle mOwner;

	PressListener(TouchableRectangle owner) {
		mOwner = owner;
	}

	@Override
	public void onTap() {
		if (mOwner.mListener != null) {
			mOwner.mListener.onPress(mOwner.mWrappedArea);
		}
	}
}
