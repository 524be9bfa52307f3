/*
 * Handles the server reply to a mop-up request for the figure ids given at construction. onOpen
 * and any non-OK reply hand those figures back through MopUpDialog.releaseItems. An OK reply
 * instead copies numbered response fields into the player, figure and task managers: gold, money,
 * experience, figure updates, a possible level change and task changes.
 */
package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.CSeq;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

import java.util.ArrayList;

class MopUpCallback extends AbstractHandler {
	final MopUpDialog owner;

	MopUpCallback(MopUpDialog owner, long[] ids) {
		this.owner = owner;
		this.ids = ids;
	}

	/**
	 * The long ids sent with the request; inside the OK branch a local int array of the same name
	 * hides this field, so only the else branch and onOpen use it.
	 */
	private final long[] ids;

	@Override
	public void onOpen(Transaction transaction) {
		owner.releaseItems(ids);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClose(Transaction transaction) {
		Response response = transaction.getResponse();
		if (response.getStatus() == StatusCode.OK) {
			GamePlayerManager gamePlayer = GamePlayerManager.getInstance();
			long gold = response.getField((byte) 11).getLong();
			long money = response.getField((byte) 12).getLong();
			gamePlayer.setGold(gold);
			gamePlayer.setMoney(money);
			// Field 27 is set first and field 28 then goes through setExpWithLevelCheck, so the
			// checked value is applied last.
			gamePlayer.setExp(response.getField((byte) 27).getInt());
			gamePlayer.setExpWithLevelCheck(response.getField((byte) 28)
					.getLong());

			ArrayList<CSeq> figureIds = response.getList((byte) 13);
			ArrayList<CSeq> instanceIds = response.getList((byte) 14);
			ArrayList<CSeq> figureLevels = response.getList((byte) 15);
			ArrayList<CSeq> figureExpList = response.getList((byte) 16);
			ArrayList<CSeq> hpAddValueList = response.getList((byte) 17);
			ArrayList<CSeq> attackAddValueList = response.getList((byte) 18);
			ArrayList<CSeq> healAddValueList = response.getList((byte) 19);

			// Lists 13 to 19 are read in parallel by index up to the size of list 13, so any
			// shorter list throws IndexOutOfBoundsException.
			int size = figureIds.size();
			int[] ids = new int[size];
			MarkedFigure[] figures = new MarkedFigure[size];
			for (int i = 0; i < size; i++) {
				ids[i] = figureIds.get(i).getInt();
				figures[i] = new MarkedFigure(instanceIds.get(i).getLong(),
						figureLevels.get(i).getInt(), figureExpList.get(i)
								.getLong(), hpAddValueList.get(i).getInt(),
						attackAddValueList.get(i).getInt(), healAddValueList
								.get(i).getInt(), false);
			}
			FigureManager.getInstance().updateFigures(ids, figures);

			byte successAt = response.getByte((byte) 25);

			if (successAt == 1) {
				byte vipLevelTo = response.getByte((byte) 26);

				// The level is read before setLevelOnly changes it, so applyStatsDelta gets both
				// ends, for example 2 and 3.
				int vipLevelFrom = gamePlayer.getVipLevel();
				gamePlayer.setLevelOnly(vipLevelTo);
				GrandLineApplication.getInstance().applyStatsDelta(vipLevelFrom,
						vipLevelTo);
			}
			TaskManager manager = TaskManager.getInstance();
			manager.removeTasksFromList(response, (byte) 20);
			manager.addTasksWithPrompts(response, (byte) 21, (byte) 22);
			manager.updateTaskPercents(response, (byte) 23, (byte) 24);

		} else {
			owner.releaseItems(ids);
		}
	}

}
