/*
 * Dialog built by BackToLifeDialog after the revive offer is declined. Its listener receives the
 * battle, the end reason and a callback, and handles both buttons.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.BattleEndReason;
import com.cyvelix.pirate.ui.BaseDialog;

public class ReviveDialog extends BaseDialog {

	public ReviveDialog(final BattleManager player,
			final ReviveCallback callback, final BattleEndReason reviveType) {
		super(GrandLineApplication.getInstance().getString(
				R.string.dialog_cancel), GrandLineApplication.getInstance()
				.getString(R.string.dialog_revive_abandon), true);
		setListener(new ReviveDialogListener(this, player, reviveType, callback));
	}
}
