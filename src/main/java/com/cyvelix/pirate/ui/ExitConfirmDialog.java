/*
 * Two-button exit prompt with both labels replaced. Its listener closes the dialog on either
 * button and, on OK, opens a shop view chosen from the given scene.
 */
package com.cyvelix.pirate.ui;

import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;

public class ExitConfirmDialog extends BaseDialog {
	public ExitConfirmDialog(final BaseScene player) {
		super(GrandLineApplication.getInstance().getString(R.string.confirm_exit__l_square), true);
		setOkLabel(GrandLineApplication.getInstance().getString(2131099683));
		setCancelLabel(GrandLineApplication.getInstance().getString(R.string.go_for_gold_shop));
		setListener(new ExitConfirmListener(this, player));
	}
}
