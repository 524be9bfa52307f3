/*
 * Shows a string chosen by the caller over a GameMenuScene, with a bouncing right arrow beside a
 * fixed touch area; each touch goes to the listener, and the guide exits on a touch whose g() is
 * true without pushing a follow-up scene.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class BattleHintGuide extends BaseScene {
    public BattleHintGuide(GameMenuScene menuScene, int stringId) {
        super(menuScene, stringId);
    }

    @Override
    protected org.anddev.andengine.d.c.b createTouchArea() {
        return new org.anddev.andengine.d.c.b(30, 340, 255, 225);
    }

    @Override
    protected org.anddev.andengine.d.f.d createSprite() {
        return SpriteFactory.createRightArrow();
    }

    @Override
    protected void onShow() {
        sprite.e(touchArea.Q() + touchArea.h_(), touchArea.R() + (touchArea.i_() - sprite.i_()) / 2);
        SpriteFactory.bounceX(sprite);
    }

    @Override
    protected void onDialogSetup() {
        // slideOut() runs before the dialog gets its coordinates; the second coordinate is 1085
        // minus the dialog's i_().
        dialog.slideOut();
        dialog.e((768 - dialog.h_()) / 2, 1085 - dialog.i_());
    }

    @Override
    protected void onTouchArea(org.anddev.andengine.f.a.a_2 touchEvent) {
        listener.onTouchEvent(touchEvent);
        
        if (touchEvent.g()) {
            exit();
        }
    }
}
