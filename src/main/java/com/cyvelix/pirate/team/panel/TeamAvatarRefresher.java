/*
 * Team stats panel that keeps its totals current by registering with FigureManager. For each
 * change touching a team member, it recomputes all stats from the full team using the combat power
 * from settings. It refreshes the skill text only when that card is the team's first card.
 * onRefresh always recomputes and shows the skill of cards[0].
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureListener;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.j.sort.SortKey;

public class TeamAvatarRefresher extends TeamStatsPanel implements FigureListener {
	public TeamAvatarRefresher() {
		super(TeamController.getInstance().getCards(), GrandLineApplication.getInstance().getSettingsData().getCombatPower());
		FigureManager.getInstance().addListener(this);
	}

	private void sumCombine(Figure[] figures) {
		super.layoutStats(figures, GrandLineApplication.getInstance().getSettingsData().getCombatPower());
	}

	private void refreshCard(Figure card) {
		TeamController team = TeamController.getInstance();
		if (team.hasMember(card.getIndex())) {
			// Compared by reference, so only the same Figure object as the first card triggers
			// updateName.
			if (team.getFirstCard() == card)
				this.updateName(card);

			this.sumCombine(team.getCards());
		}
	}

	@Override
	public void onFigureChanged(Figure figure) {
		refreshCard(figure);
	}

	@Override
	public void onFigureNumChanged(int figureNum) {
	}

	@Override
	public void onLockChanged(Figure card, boolean locked) {
	}

	@Override
	public void onRefresh() {
		Figure[] cards = TeamController.getInstance().getCards();
		sumCombine(cards);
		updateName(cards[0]);
	}

	@Override
	public void onEvent(SortKey eventCode) {

	}

	@Override
	public void onFiguresChanged(Figure[] figures, boolean added) {
		// Only added figures are rechecked; a change reported with added false is ignored.
		if (!added)
			return;

		for (int i = 0; i < figures.length; i++) {
			refreshCard(figures[i]);
		}
	}

	@Override
	public void onFiguresRemoved(Figure[] figures) {
		for (int i = 0; i < figures.length; i++) {
			refreshCard(figures[i]);
		}
	}
}
