/*
 * Confirm-dialog listener for a reward request. The positive answer sends an add-friend request
 * with itemId and amount while a LoadingDialog is shown. The negative answer closes the
 * RewardPage.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.DialogListener;
import com.cyvelix.pirate.client.MessageListener;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;

class RequestClickListener extends DialogListener {
	final RewardPage owner;

	RequestClickListener(RewardPage owner,long itemId,long amount) {
		this.owner = owner;
		this.itemId=itemId;
		this.amount=amount;
	}

	private final long itemId,amount;

	@Override
	public void onPositive(DialogController dialog) {
		// Built without a listener, so no worker thread starts; both handlers passed to
		// sendAddFriend receive it.
		LoadableScene loading = new LoadingDialog();
		try {
			SendRequestManagerHolder.getInstance().sendAddFriend(itemId,amount,
					owner.createTask(amount, loading),
					new MessageListener(loading));
			// Shown only after the send returns; a NetworkUnavailableException skips it and shows
			// a server-error toast instead.
			loading.createScene();
		} catch (NetworkUnavailableException e) {
			GrandLineApplication.getInstance().showToastResource(
					R.string.reward_serverError);
		}
	}

	@Override
	public void onNegative(DialogController dialog) {
		owner.close();
	}
}
