/*
 * Single-button notice built from a string resource, a formatted resource or plain text. Every
 * constructor reaches the String one, whose listener closes the dialog on OK.
 */
package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.GrandLineApplication;

public class InfoDialog extends BaseDialog {

	public InfoDialog(int reason) {
		this(GrandLineApplication.getInstance().getString(reason));
	}

	public InfoDialog(int reason, Object ...objs) {
		this(GrandLineApplication.getInstance().getString(reason, objs));
	}

	public InfoDialog(String reason) {
		super(reason, false);
		setListener(new InfoDialogListener(this));
	}

}
