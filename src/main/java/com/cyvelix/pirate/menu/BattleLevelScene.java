/*
 * Level-button page for battles. The inherited button opens the adventure panel unless the
 * application reports it is stopped. An AdventureMap in the front layer lets the host start a
 * level by id. On each start the map is centred on the current island and enters it, and a battle
 * hint guide is pushed when the tutorial is at the first or second battle step. On end the islands
 * are updated and any showing battle-map dialog on the host is closed.
 */
package com.cyvelix.pirate.menu;

import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.TouchableRectangle;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.adventure.AdventureMap;
import com.cyvelix.pirate.game.puzzle.BattleHintGuide;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.level.SpecialSeniorLevelManager;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.ui.InfoDialog;

public class BattleLevelScene extends LevelButtonScene {

	/**
	 * Assigned only after the LevelButtonScene constructor returns, so it is still null while
	 * createButton runs inside that constructor.
	 */
	private final AdventureMap board;

	public BattleLevelScene(GameMenuScene panelHost) {
		super(panelHost, R.string.battle_levels);
		board = new AdventureMap(panelHost);
		board.e(board.Q(), yOffset);
		addFront(board);
	}

	/**
	 * Starts a level by calling onEnterClicked with the host on the board's island for this id.
	 */
	public void playBattle(int levelId) {
		board.getIsland(levelId).onEnterClicked(host);
	}

	@Override
	public org.anddev.andengine.d.d.e[] getEnemies() {
		return new org.anddev.andengine.d.d.e[] {content, board};
	}

	@Override
	public void onStart() {
		super.onStart();
		board.centerOnCurrentIsland();
		board.enterCurrentIsland();
		GuideStepManager guideManager = GuideStepManager.getInstance();
		int currentGuideId = guideManager.getCurrentStep();
		// Only the first and second battle steps push a guide, each with its own hint resource;
		// any other step pushes nothing.
		if (currentGuideId == StoryStage.first_battle.getIndex()) {
			host.onScenePush(new BattleHintGuide(host, 2131099877));
		} else if (currentGuideId == StoryStage.second_battle.getIndex()) {
			host.onScenePush(new BattleHintGuide(host, 2131099887));
		}
	}

	@Override
	public void onEnd() {
		super.onEnd();
		board.updateIslands();
		// host.battleMap may be null or not showing, so both are checked before closing it.
		DialogController battleMap = host.battleMap;
		if (battleMap != null && battleMap.isShowing()) {
			battleMap.close();
		}
	}

	@Override
	protected TouchableRectangle createButton() {
		org.anddev.andengine.d.f.d bg = new org.anddev.andengine.d.f.d(0, 0, 278, 154, GrandLineApplication.getTextureRegion("special_level_btn.png"));
		org.anddev.andengine.d.f.d badge;
		// The badge texture depends on isAllUnlocked(); only the other badge is given an explicit
		// 130 by 47 size.
		if (SpecialSeniorLevelManager.getInstance().isAllUnlocked()) {
			badge = new org.anddev.andengine.d.f.d(0, 0, GrandLineApplication.getTextureRegion("adventure_clear.png"));
		} else {
			badge = new org.anddev.andengine.d.f.d(0, 0, 130, 47, GrandLineApplication.getTextureRegion("adventure_new.png"));
		}
		badge.e(0, 6);
		// toX is read after badge.e(0, 6), so the 10 offset is taken from the badge as it stands
		// after that call.
		float toX = badge.R() - 10f;
		// moves the badge up by 10 and back down
		badge.a(new org.anddev.andengine.d.b.j(new org.anddev.andengine.d.b.t(
				new org.anddev.andengine.d.b.n(0.5f, badge.R(), toX),
				new org.anddev.andengine.d.b.n(0.5f, toX, badge.R()))));
		bg.d(badge);
		TouchableRectangle targetArea = new TouchableRectangle(bg);
		return targetArea;
	}

	@Override
	protected void onTap() {
		// While the application reports it is stopped, an info dialog is shown instead of the
		// adventure panel.
		if (GrandLineApplication.getInstance().isStopped()) {
			new InfoDialog(2131099842).close2();
		} else {
			host.showAdventurePanel();
		}
	}

	public void showBoard() {
		board.moveBoatToNext();
	}

	public void hideBoard() {
		board.refreshFirstIsland();
	}
}
