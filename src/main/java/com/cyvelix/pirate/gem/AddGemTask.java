/*
 * Finishes one falling gem. The panel's GemSprite at the landing index takes the board's type at
 * the falling sprite's final x and y and is attached to the gem layer. The falling sprite is then
 * passed to X and handed back through addTexture.
 */
package com.cyvelix.pirate.gem;

import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.DebugLog;

class AddGemTask implements Runnable {

	private final org.anddev.andengine.d.f.d gem;

	private final int column;

	final AddGemAction action;

	AddGemTask(AddGemAction action, int column, org.anddev.andengine.d.f.d gem) {
		this.column = column;
		this.gem = gem;
		this.action = action;
	}

	@Override
	public void run() {
		action.panel.gems[column].setGem(action.panel.board.getGemType(column), gem.Q(),
				gem.R());
		action.panel.gems[column].attachTo(action.panel.gemLayer);
		if (DebugLog.enabled) {
			DebugLog.debug("GemPanel",
					"getAddGemFinishedAdapter ... index is " + column);
		}
		gem.X();
		GrandLineApplication.getInstance().addTexture(gem);
		// spawnGems adds one to pendingAdds per falling gem, so only the last landing reaches zero
		// and restarts the match check with no delay.
		action.panel.pendingAdds--;
		if (action.panel.pendingAdds == 0) {
			action.panel.startEliminate(0.0f);
		}
	}

}
