/*
 * Receives the figure the player picks from the helper list and asks the server to enter the
 * battle with that figure's id. The adapter's BattleHandler handles the reply. If the network is
 * unavailable, the battle starts locally with the same figure instead.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.NamedFigure;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.protocol.AbstractHandler;

class BattleResultCallback implements ResultCallback {
	final JuniorMenuAdapter adapter;
	private final GameMenuScene scene;
	private final byte level;
	private final int seniorId;
	private final int juniorId;

	BattleResultCallback(JuniorMenuAdapter adapter, GameMenuScene scene,
			byte level, int seniorId, int juniorId) {
		this.adapter = adapter;
		this.scene = scene;
		this.level = level;
		this.seniorId = seniorId;
		this.juniorId = juniorId;
	}

	@Override
	public void onResult(Figure figure) {
		LoadableScene loadingScreen = new LoadingDialog();

		AbstractHandler handler = adapter.createBattleHandler(scene, loadingScreen,
				level, seniorId, juniorId, figure);

		// The cast means every figure reaching this callback must be a NamedFigure; its
		// getFigureId2 value is the id sent to the server.
		long figureId = ((NamedFigure) figure).getFigureId2();

		try {
			SendRequestManagerHolder.getInstance().sendEnterBattle(level,
					figureId, handler);
			// The loading dialog is created only after the send succeeds, so on
			// NetworkUnavailableException it never appears.
			loadingScreen.createScene();

		} catch (NetworkUnavailableException e) {
			// The fallback passes the stored fields in the order level, seniorId, juniorId as that
			// method's level, seniorId and juniorId parameters.
			adapter.startBattleWithResult(scene, level, seniorId,
					juniorId, figure);
		}
	}
}
