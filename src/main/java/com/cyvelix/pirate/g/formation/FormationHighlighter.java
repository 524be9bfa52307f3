package com.cyvelix.pirate.g.formation;

import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.story.SpriteFactory;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.c_2;

/**
 * Builds the touch area and arrow for FormationGuide from figure 6's position in the arena panel.
 */
class FormationHighlighter implements Runnable {

	final FormationGuide owner;

	FormationHighlighter(FormationGuide guide) {
		owner = guide;
	}

	@Override
	public void run() {
		// Places the touch area and arrow over figure 6 in the arena panel
		float left = owner.scene.getArenaPanel().getFrontLayerX();
		float[] screenXY = owner.scene.getArenaPanel().getAvatarPosition(
				FigureManager.getInstance().getFigure(6).getFigureId());
		// The panel's front layer offset is subtracted from x only; a position of 300, 500 with offset 40
		// gives 260, 500.
		owner.touchArea = new b(screenXY[0] - left, screenXY[1], 126, 126);

		owner.icon.e(owner.touchArea.Q() + (owner.touchArea.h_() - owner.icon.h_()) / 2, owner.touchArea.R() + owner.touchArea.i_());
		SpriteFactory.bounceY(owner.icon);
		owner.scene.onEntityAttach((c_2) owner.icon);
	}
}
