/*
 * Reply handler for a reward request. onOpen and onClose both close the loading popup and the
 * RewardPage, and onClose then acts on the result byte in field 10.
 */
package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;

class RewardResponseCallback extends AbstractHandler {
	final RewardPage owner;

	RewardResponseCallback(RewardPage owner, LoadableScene loading, long amount) {
		this.owner = owner;
		this.loading = loading;
		// The constructor stores amount in itemId, and that value is the gold added on success.
		this.itemId = amount;
	}

	private final LoadableScene loading;

	private final long itemId;

	@Override
	public void onOpen(Transaction transaction) {
		GrandLineApplication.getInstance().showToastResource(
				R.string.reward_requestToUseServer);
		loading.close();
		owner.close();
	}

	@Override
	public void onClose(Transaction transaction) {
		Response response = transaction.getResponse();
		// Read before either popup is closed. Code 0 adds gold and applies task changes from
		// fields 11 to 15, codes 4 and 5 show their toasts, and any other code only closes the
		// popups.
		byte type = response.getField((byte) 10).getByte();
		loading.close();
		owner.close();
		if (type == 0) {// success
			GamePlayerManager.getInstance().addGold(itemId);

			TaskManager manager = TaskManager.getInstance();
			manager.removeTasksFromList(response, (byte) 11);
			manager.addTasksWithPrompts(response, (byte) 12, (byte) 13);
			manager.updateTaskPercents(response, (byte) 14, (byte) 15);
		} else if (type == 4) {
			// error
			GrandLineApplication.getInstance().showToastResource(
					R.string.reward_unLockedTaskFailure);
		} else if (type == 5) {
			// error
			GrandLineApplication.getInstance().showToastResource(
					R.string.reward_hasRequestedBefore);
		}
	}
}
