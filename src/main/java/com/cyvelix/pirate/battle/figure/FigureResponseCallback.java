/*
 * Handles the server reply to a combine request. On success it closes the LoadableScene and has
 * the panel perform the combine with the stored arguments. On any other outcome it may first
 * correct local gold or figure data as the result code requires, and then shows an error through
 * showErrorAndReset.
 */
package com.cyvelix.pirate.battle.figure;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import java.util.ArrayList;

class FigureResponseCallback extends AbstractHandler {

	final CombinePanel owner;

	private final LoadableScene item;

	private final CombineResultType figure;
	/**
	 * These values are passed unchanged into doCombine only when the server returns result 0.
	 */
	private final long figureId, targetId, timeout;
	private final int slot;

	FigureResponseCallback(CombinePanel owner, LoadableScene item,
			CombineResultType figure, long figureId, long targetId, int slot,
			long timeout) {

		this.owner = owner;

		this.item = item;
		this.figure = figure;
		this.figureId = figureId;
		this.targetId = targetId;
		this.slot = slot;
		this.timeout = timeout;
	}

	@Override
	public void onFailure(Transaction transaction) {
		// On a transport failure, the panel shows a fixed string resource and resets.
		String message = GrandLineApplication
				.getInstance()
				.getString(2131099829);
		this.owner.showErrorAndReset(this.item, message);
	}

	@Override
	public void onResponse(Transaction transaction) {
		Response res = transaction.getResponse();
		StatusCode statusCode = res.getStatus();
		if (statusCode == StatusCode.OK) {
			// Attribute 10 holds the outcome byte. A value of 0 means go ahead, while 1, 2 and 3
			// each correct local data before the error is shown.
			byte result = res.getAttribute((byte) 10)
					.getByteValue();
			if (result == 0) {
				this.item.close();
				this.owner.doCombine(this.figure, this.figureId, this.targetId, this.slot,
						this.timeout);
			} else {
				// The message is formatted with the result byte, so every nonzero branch uses the
				// same resource with a different code.
				String errorMessage = GrandLineApplication.getInstance().getString(
						2131099825, result);

				if (result == 1) {
					// For result 1, attribute 41 holds a long amount. It is added to the stored
					// gold before the error is shown.
					long amount = res.getAttribute((byte) 41).getLongValue();
					GrandLineApplication.getInstance().getSettingsData().addGold(amount);

					this.owner.showErrorAndReset(this.item, errorMessage);

				} else if (result == 2) {
					// For result 2, the panel's targetFigure is removed from the user's figures.
					GrandLineApplication.getInstance().getUserData()
							.removeFigures(new Figure[] { this.owner.targetFigure });
					this.owner.showErrorAndReset(this.item, errorMessage);
				} else if (result == 3) {
					FigureManager userdata = GrandLineApplication.getInstance().getUserData();

					// For result 3, attribute list 42 holds int ids. Each id is looked up, and all
					// the found figures are removed in one call, so an empty list passes an empty
					// array.
					ArrayList<CSeq> causeFigureList = res
							.getAttributeList((byte) 42);

					Figure[] causeFigure = new Figure[causeFigureList.size()];

					for (int i = 0; i < causeFigure.length; i++) {
						causeFigure[i] = userdata
								.getFigure(causeFigureList.get(i).getIntValue());

					}

					userdata.removeFigures(causeFigure);
					this.owner.showErrorAndReset(this.item, errorMessage);
				} else {
					this.owner.showErrorAndReset(this.item, errorMessage);
				}
			}
		} else {
			// For a non-OK status, the message is formatted with the numeric status code.
			this.owner.showErrorAndReset(
					this.item,
					GrandLineApplication.getInstance().getString(
							2131099830,
							statusCode.getCode()));
		}
	}
}
