/*
 * Handles the response to a figure purchase started from the invite scene. On success it stores
 * the returned money, adds the new figure, applies the task changes in the response and shows the
 * figure's name. A non-zero result status or a failed response produces a toast instead. The
 * loadable view is closed when the transaction opens and again at the end of onClose.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.stats.ItemEventTracker;
import com.cyvelix.pirate.stats.SpendType;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.task.TaskManager;

class BuyFigureCallback extends AbstractHandler {

	private final LoadableScene loadable;
	private final GameMenuScene scene;
	final InviteScene inviteScene;

	BuyFigureCallback(InviteScene inviteScene, LoadableScene loadable, GameMenuScene scene) {
		this.inviteScene = inviteScene;
		this.loadable = loadable;
		this.scene = scene;
	}

	@Override
	public void onOpen(Transaction transation) {
		GrandLineApplication.getInstance().showToastResource(R.string.connect_open);
		loadable.close();
	}

	@Override
	public void onClose(Transaction transation) {
		Response response = transation.getResponse();
		if (response.getStatus() == StatusCode.OK) {
			// Response正常
			byte status = response.readByte((byte) 10);
			// Money is read and applied before the status check, so the balance is updated even
			// when the purchase status is non-zero.
			long money = response.readLong((byte) 11);
			GamePlayerManager.getInstance().setMoney(money);
			if (status == (byte) 0) {
				int templateId = response.readInt((byte) 12);
				// The instance is built from response fields 13 to 17 and registered under the
				// template id from field 12. The returned Figure supplies the name shown below.
				MarkedFigure figureInstance = new MarkedFigure(10800L, response.readInt((byte) 13),
						response.readLong((byte) 14), response.readInt((byte) 15),
						response.readInt((byte) 16), response.readInt((byte) 17), false);
				Figure figure = FigureManager.getInstance().addFigure(templateId, figureInstance);
				// Task updates come from fields 18 to 22 of the same response, in this order:
				// removals, then additions with prompts, then percentage updates.
				TaskManager.getInstance().removeTasksFromList(response, (byte) 18);
				TaskManager.getInstance().addTasksWithPrompts(response, (byte) 19, (byte) 20);
				TaskManager.getInstance().updateTaskPercents(response, (byte) 21, (byte) 22);
				inviteScene.close();
				inviteScene.showMessage(scene, figure.getName());
				ItemEventTracker.getInstance().track(SpendType.buy_arcane_figure, 100L);
			} else {
				GrandLineApplication.getInstance().showToast(R.string.invite_result, status);
			}
		} else {
			GrandLineApplication.getInstance().showToast(R.string.common_error, response.getStatus().getCode());
		}
		// Every path of onClose reaches this line, so the loadable view is closed whatever the
		// outcome.
		loadable.close();
	}

}
