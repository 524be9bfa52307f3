/*
 * Handles the sale request sent by ReincarnateScene.useFigure. For an OK response it reads the
 * status from field 10 and dispatches to the scene's sellFigure, handleResult or
 * finishWithMessage.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.StatusCode;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.dialog.LoadingDialog;

class ReincarnateCallback extends AbstractHandler {
	final ReincarnateScene owner;
	private final LoadingDialog loading;
	private final Figure figure;
	private final long time;

	ReincarnateCallback(ReincarnateScene owner, LoadingDialog loading, Figure figure, long time) {
		this.owner = owner;
		this.loading = loading;
		this.figure = figure;
		this.time = time;
	}

	@Override
	public void onOpen(Transaction transation) {
		GrandLineApplication.getInstance().showToastResource(R.string.connect_open);
		loading.close();
	}

	@Override
	public void onClose(Transaction transation) {
		StatusCode code = transation.getResponse().getStatus();
		if (code == StatusCode.OK) {
			// Response正常
			byte status = transation.getResponse().readStatus((byte) 10).getCode();
			// Status 0 credits the figure's power as gold and removes the figure. Status 1 removes
			// the figures listed in the response and shows the result. Any other value only shows
			// the result. Each branch closes the loading dialog.
			if (status == (byte) 0) {
				owner.sellFigure(loading, figure, time);
			} else if (status == (byte) 1) {
				owner.handleResult(transation.getResponse(), loading, (int) status);
			} else {
				owner.finishWithMessage(loading, (int) status);
			}
		} else {
			loading.close();
			GrandLineApplication.getInstance().showToast(R.string.common_error, code.getCode());
		}
	}
}
