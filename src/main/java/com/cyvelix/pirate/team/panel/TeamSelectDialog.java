/*
 * Team screen showing a TeamAvatarMenu and a TeamStatsPanel for the given cards and grades;
 * onNextTurn switches the host to the BattleSession given at construction.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;

public class TeamSelectDialog extends TeamScreen {
	private BattleSession target;

	public TeamSelectDialog(GameMenuScene host, BattleSession target, int[] grades, Figure[] cards, int team) {
		super(host, getStringById(R.string.points_1));
		this.target = target;
		setContent(new TeamAvatarMenu(host, cards, grades, this), new TeamStatsPanel(cards, team));
	}

	@Override
	public void onNextTurn() {
		host.switchScene(target);
	}
}
