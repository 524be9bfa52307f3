package com.cyvelix.pirate.ui.wanted;

import com.cyvelix.pirate.ui.BaseDialog;

/**
 * Yes/no dialog whose text goes into the title. Only the positive button reaches the optional
 * callback.
 */
public class WantedPopup extends BaseDialog {

	PopupCallback callback;

	public WantedPopup(final String positive, final String negative, final String content) {
		super(positive, negative, true);
		setTitle(content);
		setListener(new WantedPopupListener(this));
	}

	/**
	 * May be set after construction, because the listener reads the field at tap time.
	 */
	public void setCallback(final PopupCallback callback) {
		this.callback = callback;
	}

}
