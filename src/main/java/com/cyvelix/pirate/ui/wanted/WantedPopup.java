package com.cyvelix.pirate.ui.wanted;

import com.cyvelix.pirate.ui.BaseDialog;

/**
 * Yes/no dialog whose OK button reads okLabel. Only the OK button reaches the optional
 * callback.
 */
public class WantedPopup extends BaseDialog {

	PopupCallback callback;

	public WantedPopup(final String title, final String content, final String okLabel) {
		super(title, content, true);
		setOkLabel(okLabel);
		setListener(new WantedPopupListener(this));
	}

	/**
	 * May be set after construction, because the listener reads the field at tap time.
	 */
	public void setCallback(final PopupCallback callback) {
		this.callback = callback;
	}

}
