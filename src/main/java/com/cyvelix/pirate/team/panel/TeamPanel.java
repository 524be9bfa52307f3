/*
 * Figure picker for one team slot. It lists figures, marks those whose ability exceeds the allowed
 * limit, and on a choice either opens a loading screen that builds a fight panel for an ability
 * card or writes the pick for the team and returns to the calling session. showTeam must run
 * before each display, since it sets the team index that refreshCards reads and the session that
 * goBack returns to. For any team other than index 0, one reusable remove button is inserted at
 * the front of the list.
 */
package com.cyvelix.pirate.team.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.figure.CardItem;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureAvatar;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.figure.FigureUsage;
import com.cyvelix.pirate.dialog.LoadingDialog;
import com.cyvelix.pirate.home.FigureSelectScene;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import com.cyvelix.pirate.partner.panel.AssignablePartnerPanel;

import java.util.ArrayList;
import java.util.Comparator;

import org.anddev.andengine.ext.TouchAdapter;

public class TeamPanel extends AssignablePartnerPanel {

	private final TeamController dataManager = GrandLineApplication.getInstance().getDataCenter();
	private FigureCardView removeButton;
	private int teamIndex;
	private BattleSession teamCallback;

	public TeamPanel(final GameMenuScene owner) {
		super(owner, GrandLineApplication.getInstance().getString(2131099701));
	}

	/**
	 * Inserts the sprite into the list, then hands a PanelRefresher to the engine so the scroll
	 * pane's minimum offset is recomputed for the longer list.
	 */
	private void applyThenRefresh(final FigureCardView sprite, final int index) {
		avatarList.insertItem(sprite, index);
		final PanelRefresher updater = new PanelRefresher(this);
		GrandLineApplication.getInstance().getEngine().a(updater);
	}

	void equipAbility(final CardItem ability) {
		new LoadingDialog(new TeamAbilityCallback(this, ability)).createScene();
	}

	/**
	 * cell is sent to setMemberAndSync together with teamIndex. RemoveTapListener passes -1, and
	 * assignFigure passes the figure's index.
	 */
	void removeMemberAt(final int cell) {
		dataManager.setMemberAndSync(teamIndex, cell);
		goBack();
	}

	/**
	 * The limit adds back the ability of the figure already in this slot, since replacing it frees
	 * that amount. Example: 20 remaining plus a current member of 15 gives 35. A card of 40 then
	 * shows the shortage mark, and a card of 35 is reset. With an empty slot, the limit is just
	 * the remaining power.
	 */
	private void refreshCards() {
		final int basicLimit = GrandLineApplication.getInstance().getSettingsData().getRemainingCombatPower();
		final Figure oldAbility = dataManager.getCardAt(teamIndex);
		final int limit = basicLimit + (oldAbility != null ? oldAbility.getAbility() : 0);

		for (final Figure card : (ArrayList<Figure>) normalFigures) {
			getAvatarOf(card).showLevel(card.getLevel(), card.getMaxLevel());
			if (card.getAbility() > limit) {
				getAvatarOf(card).showAbilityShortage();
			} else {
				getAvatarOf(card).reset();
			}
		}
	}

	/**
	 * Built with placeholder avatar id -3 and its own tap listener. refreshPanel creates it once
	 * and reuses the same instance on every later refresh.
	 */
	private FigureCardView createRemoveButton() {
		final FigureCardView button = new FigureCardView(new FigureAvatar(-3L));
		final org.anddev.andengine.d.g.b label = new org.anddev.andengine.d.g.b(0, 0,
				GrandLineApplication.getFont("FONT_ID_COMMON_TEXT"), "移除");
		label.e((button.h_() - label.h_()) / 2, (button.i_() - label.i_()) / 2);
		button.d(label);
		button.setListener(new RemoveTapListener(this));
		return button;
	}

	@Override
	protected TouchAdapter createReservedSprite(final FigureCardView cardView) {
		return new SelectTapListener(this, cardView);
	}

	/**
	 * Must be called before the panel is shown, because refreshCards reads teamIndex and goBack
	 * switches to source.
	 */
	public void showTeam(final int index, final BattleSession source) {
		teamIndex = index;
		teamCallback = source;
		refreshPanel((Comparator) null);
	}

	@Override
	protected void assignFigure(final Figure figure, final FigureSelectScene scene) {
		removeMemberAt(figure.getIndex());
	}

	@Override
	protected void refreshPanel(final Comparator comparator) {
		// The base refresh runs first. After it, the remove button is inserted at index 0 and the
		// shortage marks are applied to the listed figures.
		super.refreshPanel(comparator);

		// Every team except the first one can have its member removed.
		if (teamIndex != 0) {
			if (removeButton == null) {
				removeButton = createRemoveButton();
			}
			applyThenRefresh(removeButton, 0);
		}
		refreshCards();
	}

	@Override
	protected void selectFigure(final FigureCardView cardView) {
		// Cards in ability use go to the loading screen through equipAbility. All other cards
		// follow the base selection path.
		if (cardView.getUsageState() == FigureUsage.ability) {
			equipAbility((CardItem) getFigureOf(cardView));
		} else {
			super.selectFigure(cardView);
		}
	}

	@Override
	public org.anddev.andengine.d.d.e[] createChildren() {
		return new org.anddev.andengine.d.d.e[] { scrollPane };
	}

	@Override
	public void goBack() {
		host.switchScene(teamCallback);
	}
}
