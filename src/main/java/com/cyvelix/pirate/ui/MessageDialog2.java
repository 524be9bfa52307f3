/*
 * Two-button message with a relabelled OK option. Through MessageDialogListener, OK closes the
 * dialog and opens the gift shop page on the given menu scene, while Cancel only closes it.
 */
package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.home.GameMenuScene;

public class MessageDialog2 extends BaseDialog {

	public MessageDialog2(GameMenuScene player, int reason, Object ...objs) {
		this(player, GrandLineApplication.getInstance().getString(reason, objs));
	}
	public MessageDialog2(GameMenuScene player, String reason) {
		super(reason, true);
		setListener(new MessageDialogListener(this, player));
		setOkLabel(GrandLineApplication.getInstance().getString(R.string.message));
	}

}
