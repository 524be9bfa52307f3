/*
 * Interprets one order-status reply for OrderManager. An OK reply with success status passes
 * charge, money, balance, quantity and figure ids to onOrderSucceeded, then applies any level
 * change, task changes and a possible new figure from the same reply. A pending status schedules
 * another query after ten seconds until the attempt limit is reached, and any other status ends
 * the order. Failures go to OrderManager's current listener, read when the reply arrives.
 */
package com.cyvelix.pirate.order;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.mission.TaskResult;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import org.anddev.andengine.ext.DebugLog;

class SelectOrderHandler extends AbstractHandler {
	final OrderManager owner;
	private final LoadableScene waitDialog;
	private final String sellerItemId;

	SelectOrderHandler(OrderManager owner,
			final LoadableScene waitDialog, String sellerItemId) {
		this.owner = owner;
		this.waitDialog = waitDialog;
		this.sellerItemId = sellerItemId;
	}

	@Override
	public void onFailure(Transaction tsx) {
		GrandLineApplication.getInstance().showToastResource(R.string.order_abort);
		waitDialog.close();
		if (owner.listener != null) {
			// Passes the fixed code -100 here, whereas the other failure paths pass the received
			// order status.
			owner.listener.onFailure(-100);
		}
	}

	@Override
	public void onResponse(Transaction tsx) {
		Response response = tsx.getResponse();
		if (response.getStatus() == StatusCode.OK) {
			byte orderStatus = response.getByte((byte) 10);
			DebugLog.debug(OrderManager.TAG, "receive select request... times=" + owner.attempts + ", orderStatus=" + orderStatus);
			
			if (orderStatus == TaskResult.success.getCode()) { //购买成功
				int charge = response.getInt((byte) 11);
				long money = response.getLong((byte) 12);
				long vgiftMoney = response.getLong((byte) 13);
				int quantity = response.getInt((byte) 14);
				owner.onOrderSucceeded(waitDialog,
						charge, money, vgiftMoney,
						new int[] {quantity}, new String[] {sellerItemId},
						response.getSeqList((byte) 23));
				
				// Field 16 is read only when field 15 equals 1; the old VIP level is read before
				// it is overwritten, so applyStatsDelta gets both values.
				boolean levelGrow = (response.getByte((byte) 15) == 1);
				if (levelGrow) {
					byte level = response.getByte((byte) 16);
					int oldNum = GamePlayerManager.getInstance().getVipLevel();
					GamePlayerManager.getInstance().setLevelOnly(level);
					GrandLineApplication.getInstance().applyStatsDelta(oldNum, level);
				}
				
				//先删除任务，再添加新的任务，最后更新进度
				TaskManager.getInstance().removeTasksFromList(response, (byte) 17);
				TaskManager.getInstance().addTasksWithPrompts(response, (byte) 18, (byte) 19);
				TaskManager.getInstance().updateTaskPercents(response, (byte) 20, (byte) 21);
				
				CSeq zombie = response.getSeq((byte) 22);
				// When field 22 is present, a figure is built from fields 23 to 28 and added under
				// field 22's int value.
				if (zombie != null) {
					MarkedFigure data = new MarkedFigure(
					        response.getSeq((byte) 23).getLongValue(),
							response.getSeq((byte) 24).getIntValue(),
							response.getSeq((byte) 25).getLongValue(),
							response.getSeq((byte) 26).getIntValue(),
							response.getSeq((byte) 27).getIntValue(),
							response.getSeq((byte) 28).getIntValue(), false
							);
					
					FigureManager.getInstance().addFigure(zombie.getIntValue(), data);
				}
			} else if (orderStatus == TaskResult.watting.getCode()) { //等待购买结果
				// Example: attempts starts at 1, so pending replies at counts 1 and 2 schedule
				// retries, and the third pending reply ends the order, giving at most three
				// queries.
				if (owner.attempts < 3) {
					GrandLineApplication.getInstance().getHandler()
							.postDelayed(new SelectOrderRetry(this, sellerItemId, waitDialog), 10 * 1000);
					// The count is raised right after posting, and the retry runs ten seconds
					// later, so it is already updated when that retry's reply arrives.
					owner.attempts++;
				} else {
					waitDialog.close();
					if (owner.listener != null) {
						owner.listener.onFailure(orderStatus);
					}
				}
			} else { //购买失败
				waitDialog.close();
				if (owner.listener != null) {
					owner.listener.onFailure(orderStatus);
				}
			}
		} else {
			// A non-OK reply closes the dialog without notifying the listener.
			GrandLineApplication.getInstance().showToast(R.string.order_fail, new Object[] {response.getStatus().getCode()});
			waitDialog.close();
		}
	}
}
