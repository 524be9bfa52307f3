/*
 * Team panel built from TeamController's current cards and positions; it listens to FigureManager
 * to follow changes. Grade 0 is the captain and grade n is slots[n - 1]. setSlot swaps in a newly
 * created card and posts a refresh task for the old card to the engine. onRefresh rebuilds every
 * slot, onFiguresRemoved replaces the slots of removed members, and onFigureChanged only updates a
 * slot's avatar frame.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureListener;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.j.sort.SortKey;

import java.util.Arrays;

import org.anddev.andengine.ext.TouchAdapter;
import org.anddev.andengine.ext.DebugLog;

public class TeamAvatarPanel extends TeamPanelBase implements FigureListener {
	final BattleSession owner3;
	private final TeamController team;

	public TeamAvatarPanel(GameMenuScene host, BattleSession owner) {
		super(host, TeamController.getInstance().getCards(), buildSequences());
		owner3 = owner;
		team = TeamController.getInstance();
		FigureManager.getInstance().addListener(this);
	}

	private Figure getCardAt(int position) {
		return GrandLineApplication.getInstance().getUserData().getFigure(position);
	}

	private void replaceLeader(Figure figure) {
		// The old captain is captured before the field is overwritten, so the posted task still
		// reaches it; attachCaptain runs immediately while that task waits for the engine.
		TeamMemberCard oldLeader = captain;
		GrandLineApplication.getInstance().getEngine().post(new LeaderRefreshTask(this, oldLeader));
		captain = createSlot(figure, 0);
		attachCaptain();
	}

	private void replaceMember(int position, Figure figure) {
		TeamMemberCard oldCard = slots[position];
		slots[position] = createSlot(figure, position + 1);
		// Unlike the captain, the new member is not attached here; the posted MemberRefreshTask
		// runs the layout and attachSlots afterwards.
		GrandLineApplication.getInstance().getEngine().post(new MemberRefreshTask(this, oldCard));
	}

	/**
	 * Static because it is evaluated inside the super(...) call, before the instance exists; entry
	 * i is the team position of cards[i].
	 */
	private static int[] buildSequences() {
		TeamController team = TeamController.getInstance();
		Figure[] cards = team.getCards();
		int[] positions = new int[cards.length];
		for (int i = 0; i < positions.length; i++) {
			positions[i] = team.findPosition(cards[i].getIndex());
		}
		return positions;
	}

	@Override
	protected TouchAdapter createTapListener(Figure card, final int grade) {
		return new AvatarSlotTapListener(this, grade);
	}

	@Override
	public void onRefresh() {
		int[] positions = team.getPositions();
		if (DebugLog.enabled) {
			DebugLog.debug("SelfTeamAvatarPanel", "teamChanged ... sequences is " + Arrays.toString(positions));
		}

		// Index i is used as the slot grade, and positions[i] as the user-data figure position to
		// load into it.
		for (int i = 0; i < positions.length; i++) {
			setSlot(i, getCardAt(positions[i]));
		}
	}

	@Override
	public void onFigureNumChanged(int figureNum) {
	}

	public void updateSlot(int grade, Figure curCard) {
		// Only the frame is updated; for a grade n above 0 the card is taken from slotContainer
		// child n - 1.
		if (grade == 0) {
			captain.setAvatarFrame(curCard.getLevel(), curCard.getMaxLevel());
		} else {
			((TeamMemberCard) slotContainer.getChild(grade - 1)).setAvatarFrame(curCard.getLevel(),
					curCard.getMaxLevel());
		}
	}

	@Override
	public void onFigureChanged(Figure card) {
		int index = card.getIndex();
		if (team.hasMember(index)) {
			updateSlot(team.findPosition(index), card);
		}
	}

	@Override
	public void onLockChanged(Figure card, boolean locked) {
	}

	@Override
	public void onEvent(SortKey eventCode) {
	}

	@Override
	public void onFiguresChanged(Figure[] figures, boolean added) {
	}

	@Override
	public void onFiguresRemoved(Figure[] figures) {
		for (int i = 0; i < figures.length; i++) {
			int index = figures[i].getIndex();
			if (team.hasMember(index)) {
				setSlot(team.findPosition(index), figures[i]);
			}
		}
	}

	public void setSlot(int grade, Figure card) {
		if (grade == 0) {
			replaceLeader(card);
		} else {
			replaceMember(grade - 1, card);
		}
	}
}
