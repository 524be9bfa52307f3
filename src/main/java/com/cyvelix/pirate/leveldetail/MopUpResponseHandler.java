/*
 * Handles the reply to a mop-up request. onClose closes the loading scene and, on an OK status,
 * stores the money from key 11 and branches on result byte 10. Result 0 closes the level screen,
 * shows a MopUpDialog, applies any VIP change, charges energy, records the stage and level in
 * SeenValues and updates tasks; result 1 shows an ExitConfirmDialog, and any other result an
 * InfoDialog carrying the code.
 */
package com.cyvelix.pirate.leveldetail;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.SeenValues;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.task.TaskManager;
import com.cyvelix.pirate.ui.ExitConfirmDialog;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.MopUpDialog;
import com.cyvelix.sip.Transaction;
import com.cyvelix.protocol.AbstractHandler;
import com.cyvelix.protocol.Response;
import com.cyvelix.protocol.StatusCode;

class MopUpResponseHandler extends AbstractHandler {

	final LevelDetailPanel	screen;

	private final LoadableScene loadingPanel;

	MopUpResponseHandler(LevelDetailPanel screen, LoadableScene loadingPanel) {
		this.screen = screen;
		this.loadingPanel = loadingPanel;
	}

	@Override
	public void onOpen(Transaction t) {
		new InfoDialog(2131099829).close2();
	}

	@Override
	public void onClose(Transaction t) {
		Response response = t.getResponse();

		// Closed before the status check, so the loading scene goes away on every reply.
		this.loadingPanel.close();

		if (response.getStatus() == StatusCode.OK) {

			byte result = response.getByte((byte) 10);
			long money = response.getLong((byte) 11);

			GamePlayerManager stats = GamePlayerManager.getInstance();

			// Stored before the result is checked, so money also updates when result is 1 or
			// another code.
			stats.setMoney(money);

			if (result == 0) {
				screen.close();

				MopUpDialog dialog = new MopUpDialog(screen.island, screen.levelInfo);
				dialog.showDialog();

				// Key 25 flags a VIP change and key 26 holds the new level; the old level is read
				// before setLevelOnly overwrites it, so applyStatsDelta gets both.
				if (response.getByte((byte) 25) == 1) {
					byte vipLevelTo = response.getByte((byte) 26);

					int vipLevelFrom = stats.getVipLevel();
					stats.setLevelOnly(vipLevelTo);
					GrandLineApplication.getInstance().applyStatsDelta(vipLevelFrom, vipLevelTo);
				}

				// Energy drops by the level's cost and the left time is passed through unchanged.
				stats.setEnergy(stats.getEnergy() - screen.levelInfo.getEnergyCost(), stats.getLeftTime());

				SeenValues.getInstance().addMapped(screen.levelInfo.getStageId(), screen.levelInfo.getLevelId());

				TaskManager.getInstance().removeTasksFromList(response, (byte) 20);
				TaskManager.getInstance().addTasksWithPrompts(response, (byte) 21, (byte) 22);
				TaskManager.getInstance().updateTaskPercents(response, (byte) 23, (byte) 24);
			} else if (result == 1) {
				new ExitConfirmDialog(screen.island).close2();
			} else {
				new InfoDialog(2131099828, result).close2();
			}
		} else {
			new InfoDialog(2131099830, response.getStatus().getCode()).close2();
		}
	}

}
