/*
 * A confirm dialog for buying energy, whose message is formatted with the gold bar cost from
 * GameConfig2. Button handling lives in BuyEnergyDialogListener, which reads the data and showHint
 * fields and calls back into onDialogClosed and createCallback.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.protocol.AbstractHandler;

public class BuyEnergyDialog extends BaseDialog {

	final GameMenuScene data;
	final boolean showHint;

	public BuyEnergyDialog(GameMenuScene data, boolean showHint) {
		super(getString(R.string.button_yes), GrandLineApplication.getInstance().getString(R.string.dialog_message_buy, GameConfig2.getInstance().getRecoverEnergyCostGoldBar()), true);
		setOkLabel(getString(R.string.recover_dialog_title));
		setCancelLabel(getString(R.string.dialog_suer_buy));
		this.data = data;
		this.showHint = showHint;
		setListener(new BuyEnergyDialogListener(this));
	}
	
	/**
	 * The cost travels with the handler so that BuyEnergyCallback can record the spend after a
	 * successful reply.
	 */
	AbstractHandler createCallback(LoadingDialog request, long recoverEnergyCost) {
	    return new BuyEnergyCallback(this, request, recoverEnergyCost);
	}
	
	private static String getString(int resId) {
        return GrandLineApplication.getInstance().getString(resId);
    }
	
    /**
     * Both buttons come here, so closeDialog runs on confirm and on cancel.
     */
    void onDialogClosed(DialogController loadingScreen) {
        data.closeDialog(loadingScreen);
    }
	
	/**
	 * The hint event is sent only after close2() returns, and only when showHint is set.
	 */
	public void show() {
		super.close2();

		if (showHint) {
			GameEventSender.getInstance().sendGameEvent("EVENT_BUY_ENERGY_HINT");
		}
	}
	
}
