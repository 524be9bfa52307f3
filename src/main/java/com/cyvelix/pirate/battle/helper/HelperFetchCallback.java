/*
 * Handles a server reply for FriendListPanel and always closes the loading dialog first. If
 * attribute 41 is missing, it shows an InfoDialog. Otherwise it builds a TaggedFigure from the
 * reply and switches the owner's host to a RemoveFriendDialog for that figure.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureStatus;
import com.cyvelix.pirate.figure.TaggedFigure;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.friend.remove.RemoveFriendDialog;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;

class HelperFetchCallback extends AbstractHandler {

	final FriendListPanel owner;

	private final LoadingDialog dialog;

	HelperFetchCallback(FriendListPanel owner, LoadingDialog dialog) {
		this.owner = owner;

		this.dialog = dialog;
	}

	@Override
	public void onFailure(Transaction transaction) {
		// On failure the dialog closes and only a toast from a string resource is shown.
		this.dialog.close();

		GrandLineApplication.getInstance().showToastResource(
				2131099773);
	}

	@Override
	public void onResponse(Transaction transaction) {
		final Response response = transaction.getResponse();
		// Attribute 41 chooses the branch: when it is absent, an InfoDialog built from a string
		// resource is shown instead.
		CSeq idTag = response.getAttribute((byte) 41);
		// The dialog is closed before branching, so neither outcome leaves it open.
		this.dialog.close();
		if (idTag == null) {

			new InfoDialog(2131099781).close2();

		} else {
			// Attributes 44 to 49 fill the status in order, read as long, int, long, int, int and
			// int.
			FigureStatus status = new FigureStatus(
					response.getAttribute((byte) 44)
							.getLongValue(),
					response.getAttribute((byte) 45)
							.getIntValue(), response.getAttribute(
							(byte) 46).getLongValue(), response
							.getAttribute(
									(byte) 47)
							.getIntValue(), response.getAttribute(
							(byte) 48).getIntValue(),
					response.getAttribute((byte) 49)
							.getIntValue());

			// The figure takes its id from attribute 41, its name from 42, its element from 43 and
			// a trailing long from 50. This is the same tag layout HelperLoadCallback reads for
			// friend helpers.
			TaggedFigure figure = new TaggedFigure(idTag.getLongValue(), response
					.getAttribute((byte) 42).getStringValue(),
					response.getAttribute((byte) 43)
							.getIntValue(), status, response.getAttribute(
							(byte) 50).getLongValue());

			this.owner.host.switchScene(new RemoveFriendDialog(this.owner.host,
					figure));
		}

	}

}
