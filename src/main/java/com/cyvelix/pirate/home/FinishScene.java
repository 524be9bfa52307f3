/*
 * Figure-selection scene for picking an assist figure. It takes its title from the
 * select_assist_figure string and reports the choice through the ResultCallback installed as its
 * select listener.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.game.puzzle.GuideConfirmPanel;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.battle.helper.HelperEntry;
import com.cyvelix.pirate.guide.GuideStepManager;

public class FinishScene extends FigureSelectScene {

	public FinishScene(GameMenuScene menu, BaseDetailScene parent, HelperEntry weakFigures, ResultCallback callback) {
		super(weakFigures, parent, menu);
		setSelectListener(callback);
	}

	@Override
	protected String getTitle() {
		return GrandLineApplication.getInstance().getString(R.string.select_assist_figure);
	}

	@Override
	public void returnToMenu() {
		super.returnToMenu();
		GuideStepManager guideManager = GuideStepManager.getInstance();
		int step = guideManager.getCurrentStep();
		// After the base return, a GuideConfirmPanel is pushed unless the guide's current step
		// equals the finish stage index.
		if (step != StoryStage.finish.getIndex()) {
			scene.onScenePush(new GuideConfirmPanel(scene, this));
		}
	}
}
