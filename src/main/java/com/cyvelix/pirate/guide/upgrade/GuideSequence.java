/*
 * A two-touch guide on the combine material picker, written directly on Scene. enter() opens the
 * picker and puts a bouncing down arrow under the avatar of item 10430. A touch inside that
 * avatar's area toggles its selection, swaps in a guide arrow over a fixed second area and moves
 * to step 2. A touch inside the second area then pushes FinishButton with the same panels and
 * exits. getHighlightArea() chooses which area counts from step.
 */
package com.cyvelix.pirate.guide.upgrade;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.battle.figure.CombinePanel;
import com.cyvelix.pirate.battle.figure.MultiFigureChoosePanel;
import com.cyvelix.pirate.home.GameMenuScene;

public class GuideSequence implements Scene {

	private final GameMenuScene scene;

	private final org.anddev.andengine.d.f.d sprite;

	/**
	 * This is built in showSprite() from the avatar position, so it stays null until enter() has
	 * run; getHighlightArea() returns it during step 1.
	 */
	private org.anddev.andengine.d.c.b highlight;

	private final org.anddev.andengine.d.c.b secondArea = new org.anddev.andengine.d.c.b(565, 965, 180, 100);

	private final Figure cardInfo;

	private final CombinePanel model;
	private final MultiFigureChoosePanel card;

	/**
	 * The step is 1 until the avatar is picked and 2 afterwards.
	 */
	private int step = 1;

	private final org.anddev.andengine.d.f.d hintSprite;

	/**
	 * The same id is used to look up cardInfo and to find the avatar position, so both refer to
	 * one figure.
	 */
	private final long itemId = 10430;

	public GuideSequence(GameMenuScene scene, CombinePanel model) {
		super();
		this.scene = scene;
		this.model = model;
		this.card = model.getMaterialPanel();
		this.cardInfo = card.getFigure(itemId);
		this.sprite = SpriteFactory.createDownArrow();
		this.hintSprite = SpriteFactory.createGuideArrow();
	}

	private void showSprite() {
		// The avatar position is shifted by the panel's front layer value; for example, an avatar
		// at 400 with a front layer at 100 gives a highlight starting at 300.
		float fix = card.getFrontLayerX();
		float[] pos = card.getAvatarPosition(itemId);
		this.highlight = new org.anddev.andengine.d.c.b(pos[0] - fix, pos[1], 126, 126);

		sprite.e(
			highlight.Q() + (highlight.h_() - sprite.h_()) / 2f,
			highlight.R() + highlight.i_());
		SpriteFactory.bounceY(sprite);
		scene.onEntityAttach(sprite);
	}

	private void hideSprite() {
		sprite.b_();
		scene.onEntityDetach(sprite);
	}

	private void showHint() {
		hintSprite.e(
			secondArea.Q() + (secondArea.h_() - hintSprite.h_()) / 2f,
			secondArea.R() - hintSprite.i_());
		SpriteFactory.bounceY(hintSprite);
		scene.onEntityAttach(hintSprite);
	}

	private void hideHint() {
		hintSprite.b_();
		scene.onEntityDetach(hintSprite);
	}

	@Override
	public void enter() {
		model.showMaterialPicker();
		showSprite();
	}

	@Override
	public boolean onTouch(org.anddev.andengine.f.a.a_2 e) {
		if (e.g()) {
			org.anddev.andengine.d.d.e r = getHighlightArea();
			// Touches outside the current area change nothing.
			if (r.a(e.b(), e.c())) {
				if (step == 1) {
					card.toggleSelection(card.getAvatarOf(cardInfo));
					hideSprite();
					showHint();
					step++;
				}
				else if (step == 2) {
					scene.onScenePush(new FinishButton(scene, card, model));
					exit();
				}
			}
		}
		// Returns false for every touch, including the ones that advance the step.
		return false;
	}

	@Override
	public void exit() {
		// In the shown flow exit() is reached from step 2, after hideSprite() has already removed
		// the down arrow, so only the hint arrow is removed here.
		hideHint();
	}

	public org.anddev.andengine.d.d.e getHighlightArea() {
		if (step == 1) {
			return highlight;
		}
		else if (step == 2) {
			return secondArea;
		}
		return null;
	}
}
