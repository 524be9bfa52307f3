/*
 * A guide step that points at the first team card's avatar in the mail panel. enter() shows the
 * mail panel, builds the touch area from that avatar's position and places a bouncing down arrow
 * under it, so onShow() has nothing left to do. Each touch goes to the GameMenuScene, and one with
 * e.g() true exits and pushes SceneAdapter.of(scene).
 */
package com.cyvelix.pirate.guide.upgrade;

import com.cyvelix.pirate.TeamController;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class ReincarnationHint extends BaseScene {
	private final GameMenuScene scene;

	public ReincarnationHint(GameMenuScene scene) {
		// ReincarnationButton uses this for both reincarnation stages; the newbie variant passes
		// its drawable through the other constructor.
		this(scene, -1);
	}

	public ReincarnationHint(GameMenuScene scene, int hintId) {
		super(scene, hintId);
		this.scene = scene;
	}

	@Override
	public void enter() {
		scene.showMailPanel();
		float fix = scene.getMailPanel().getFrontLayerX();
		float[] pos = scene.getMailPanel().getAvatarPosition(
			TeamController.getInstance().getFirstCard().getFigureId());
		// The front layer shift and the 126 by 126 size are the same as GuideSequence uses for its
		// avatar highlight.
		this.touchArea = new org.anddev.andengine.d.c.b(pos[0] - fix, pos[1], 126, 126);

		sprite.e(touchArea.Q()
			+ (touchArea.h_() - sprite.h_()) / 2f, touchArea.R()
			+ touchArea.i_());
		SpriteFactory.bounceY(sprite);

		// This is called last, after touchArea has replaced the null that createTouchArea()
		// returns and the arrow has been placed.
		super.enter();
	}

	@Override
	protected void onTouchArea(org.anddev.andengine.f.a.a_2 e) {
		scene.onTouchEvent(e);
		if (e.g()) {
			exit();
			scene.onScenePush(SceneAdapter.of(scene));
		}
	}

	// the touch area is only known once the mail panel is shown, see enter()
	@Override
	protected org.anddev.andengine.d.c.b createTouchArea() {
		return null;
	}

	@Override
	protected org.anddev.andengine.d.f.d createSprite() {
		return SpriteFactory.createDownArrow();
	}

	@Override
	protected void onShow() {

	};

	@Override
	protected void onDialogSetup() {
		// The dialog's second coordinate puts its i_() right against 1280; for example, i_() of
		// 400 gives 880.
		dialog.e((768f - dialog.h_()) / 2f,
			1280f - dialog.i_());
	}

}
