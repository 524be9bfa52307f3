package com.cyvelix.pirate.battle.figure;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureCardView;
import com.cyvelix.pirate.battle.Element;
import com.cyvelix.pirate.stage.FigureCombineExpTable;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.panel.choice.ChoicePanel;
import com.cyvelix.pirate.panel.choice.ChoiceStatsPanel;
import com.cyvelix.pirate.partner.panel.LimitedPartnerPanel;

import org.anddev.andengine.ext.DebugLog;

public class MultiFigureChoosePanel extends LimitedPartnerPanel {
	private final CombinePanel parentPanel;
	private final Figure targetFigure;
	private final boolean isFree;
	private final FigureCardView figureSprite;
	private final FigureCombineExpTable randomizer;

	public MultiFigureChoosePanel(String title, GameMenuScene activity, CombinePanel parentPanel) {
		super(activity, title, 5);
		this.parentPanel = parentPanel;
		this.targetFigure = parentPanel.getTargetFigure();
		this.figureSprite = getAvatarOf(targetFigure);
		this.isFree = GrandLineApplication.getInstance().getDataCenter().isAvailable(targetFigure.getIndex());
		this.randomizer = GrandLineApplication.getInstance().getTableFacade().combineExpTable;
		layoutPanel();
	}

	private float onHelperChanged(Element element) {
		return targetFigure.getElement() == element ? 1.5f : 1f;
	}

	private long rollRandom(int rewardType, int levelUpType) {
		return randomizer.getExp(rewardType, levelUpType);
	}

	/**
	 * Hands the selected materials back to the combine panel and returns to it.
	 */
	private void updateSelectionStates() {
		Figure[] selectedMaterials = new Figure[selectedFigures.size()];
		for (int i = selectedMaterials.length - 1; i >= 0; i--) {
			selectedMaterials[i] = getFigureOf(selectedFigures.get(i));
		}
		parentPanel.setMaterials(selectedMaterials, getTotalExp(), getCost());
		// Show parent panel
		host2.switchScene(parentPanel);
	}

	/**
	 * Show debug info when selecting
	 */
	private void logSelection() {
		if (DebugLog.enabled) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < selectedFigures.size(); i++) {
				sb.append("index=" + i + ", avatar=" + selectedFigures.get(i) + ", figure="
						+ getFigureOf(selectedFigures.get(i)));
			}
			DebugLog.debug("MultyFigureChoosePanel", "showChooseFiguresAndAvatars... " + sb);
		}
	}

	private long calculateExp(Figure item) {
		long rtnVal;
		if (item == null) {
			logSelection();
			rtnVal = 0l;
		} else {
			rtnVal = (long) (rollRandom(item.getRewardType(), item.getLevelUpType()) * getExpMultiplier(item.getStar()) * item.getLevel() * onHelperChanged(item.getElement()));
		}
		return rtnVal;
	}

	private float getExpMultiplier(int starLevel) {
		float rtnVal;
		switch (starLevel) {
			case 1:
				rtnVal = 0.5f;
				break;
			case 2:
				rtnVal = 1f;
				break;
			case 3:
				rtnVal = 2.5f;
				break;
			case 4:
				rtnVal = 5f;
				break;
			default:
				rtnVal = 6f;
		}
		return rtnVal;
	}

	@Override
	protected ChoicePanel createChoicePanel() {
		return new ChoiceStatsPanel(createRefreshListener(), createClearListener(),
                getFigureCount(), getCapacity());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Disable avatar
		if (!isFree) {
			figureSprite.showCannotChoose();
		}
	}

	@Override
	public void onUpdate() {
		updateSelectionStates();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Enable avatar
		if (!isFree) {
			figureSprite.reset();
		}
	}

	@Override
	protected long getCost() {
		return 100 * targetFigure.getLevel() * selectedFigures.size();
	}

	@Override
	protected long getTotalExp() {
		long exp = 0;
		for (int i = 0; i < selectedFigures.size(); i++) {
			exp += calculateExp(getFigureOf(selectedFigures.get(i)));
		}
		return exp;
	}

	@Override
	public void onCommit() {
		updateSelectionStates();
	}

	public void updateButtons() {
		clearSelection();
	}
}
