/*
 * Turns a long-press callback from TouchState into onRelease on the owner's listener, passing the
 * wrapped area.
 */
package org.anddev.andengine.ext;

class ReleaseListener implements OnLongPressCallback {

	final TouchableRectangle mOwner;

	ReleaseListener(TouchableRectangle owner) {
		mOwner = owner;
	}

	@Override
	public void onLongPress() {
		if (mOwner.mListener != null) {
			mOwner.mListener.onRelease(mOwner.mWrappedArea);
		}
	}
	
}
