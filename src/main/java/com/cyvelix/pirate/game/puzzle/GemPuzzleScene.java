/*
 * Runs one guided gem-drag lesson inside a battle. enter() loads the layout's starting weights
 * into the board and shows a title text and a hint banner; touches first finish the text, then
 * startPlaying() shows the guide gem and the arrow over the special gem. A drag must start on the
 * special gem and follows only cells the layout counts as group members; on release,
 * matchesAltWeights decides success. Success pushes a scene adapter and removes the guides;
 * failure, or leaving the board mid-drag, restores the starting weights and shows the guide gem
 * again.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.gem.GemPanel;
import com.cyvelix.pirate.story.DialogPanel;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.SpriteFactory;

import org.anddev.andengine.d.f.d;

abstract public class GemPuzzleScene implements Scene {
	private final GemPanel board;
	private final GemRuleBase layout;
	private final float panelY = 500f;

	private final d arrowSprite;
	private final DialogPanel titlePanel = new DialogPanel();
	private final d hintBanner;

	private final BattleScene gameScene;
	/**
	 * True from enter() until startPlaying(); while true, touches only drive the title text.
	 */
	private boolean finished;

	private final org.anddev.andengine.d.f.a_2 guideGem;

	public GemPuzzleScene(BattleScene gameScene) {
		this.gameScene = gameScene;
		board = gameScene.getStageBackground();
		// getLayout() and createArrowSprite() run here, before any subclass constructor body, so
		// overrides must not rely on subclass fields; the overrides shown use only getLayout().
		layout = getLayout();
		arrowSprite = createArrowSprite(board);

		titlePanel.showText(GrandLineApplication.getInstance()
				.getString(getTitleRes()));
		hintBanner = SpriteFactory.createContinueSprite();

		guideGem = new org.anddev.andengine.d.f.a_2(0, 0, 146, 146,
				GrandLineApplication.getTiledTextureRegion("guide_gem.png", 3,
						2));
		
		titlePanel.e(
				(768 - titlePanel.h_()) / 2, panelY);
		hintBanner.e(
				(768 - hintBanner.h_()) / 2,
				1280 - hintBanner.i_());

		// The guide gem goes over the special gem's cell: its column and row centres, less half of
		// h_() and half of i_().
		int specialGem = layout.getSpecialGem();
		guideGem.e(board.getColumnCenterX(specialGem) - guideGem.h_() / 2,
				board.getRowCenterY(specialGem) - guideGem.i_() / 2);
	}

	private void startPlaying() {
		titlePanel.i();
		gameScene.onEntityDetach(titlePanel);
		gameScene.onEntityDetach(hintBanner);

		finished = false;
		
		guideGem.a(80L);
		gameScene.onEntityAttach(guideGem);
		
		attachSprite(arrowSprite);
		
		gameScene.onEntityAttach(arrowSprite);
	}

	/**
	 * Shared by a successful drop and exit(); it removes only the arrow and guide gem, since
	 * startPlaying() already took down the title and banner.
	 */
	private void stopPlaying() {
		arrowSprite.i();
		gameScene.onEntityDetach(arrowSprite);
		gameScene.onEntityDetach(guideGem);
	}

	abstract protected GuideStep getEliminateType();

	abstract protected int getTitleRes();

	abstract protected d createArrowSprite(GemPanel board);

	abstract protected GemRuleBase getLayout();

	@Override
	public void enter() {
		board.updateGemBoard(layout.getWeights());

		titlePanel.animateFrames();

		gameScene.onEntityAttach(titlePanel);

		gameScene.onEntityAttach(hintBanner);
		// Set after the title is attached so the next touches go to the text, not the board.
		finished = true;
		GuideState.getInstance().setStep(getEliminateType());
	}
	
	protected void attachSprite(d sprite) {
		SpriteFactory.bounceX(sprite);
	}

	/**
	 * Set only by an f() event on the special gem; cleared on release or when a drag leaves the
	 * board.
	 */
	boolean dragging;

	@Override
	public boolean onTouch(final org.anddev.andengine.f.a.a_2 touchEvent) {

		if (finished) {// title text still showing
			if (touchEvent.g()) {
				if (titlePanel.isTextDone()) {
					startPlaying();
				} else {
					titlePanel.finishText();
				}
			}
		} else {
			float touchX = touchEvent.b();
			float touchY = touchEvent.c();

			if (board.a(touchX, touchY)) {
				// touch in board
				final int index = board.getIndexAt(touchX, touchY
						- board.R());

				if (touchEvent.f()) {
					// Only the special gem can start a drag; f() events on other cells are
					// ignored.
					if (index == layout.getSpecialGem()) {
						board.onTouchDown(touchX, touchY
								- board.R());
						dragging = true;
						guideGem.b(false);
					}
				} else if (touchEvent.h()) {
					// only follow the drag inside the allowed group
					if (dragging && layout.isGroupMember(index)) {
						board.onTouchMove(touchX, touchY
								- board.R());
					}
				} else if (touchEvent.g()) {
					if (dragging) {
						dragging = false;
						// Success is whatever layout.matchesAltWeights returns for the board's
						// valid indices.
						boolean success = layout
								.matchesAltWeights(board.getValidIndices());

						if (success) {
							gameScene.onScenePush(SceneAdapter.of(gameScene));
							stopPlaying();
						} else {
							// A failed drop puts the starting weights back so the lesson restarts
							// from the same board, and the guide gem shows again.
							board.updateGemBoard(
									layout.getWeights());
							guideGem.b(true);
						}

						// Runs for both outcomes, after the board reset or the guide removal.
						board.endTouch(success);
					}
				}
			} else {
				// touch outside board
				if (dragging) {
					// Leaving the board mid-drag counts as a failed attempt and gets the same
					// reset as a failed drop.
					dragging = false;
					board.updateGemBoard(layout.getWeights());
					guideGem.b(true);
					board.endTouch(false);
				}
			}
		}
		// Every touch is consumed, whether or not it reached the board.
		return true;
	}

	@Override
	public void exit() {
		stopPlaying();
	}
}
