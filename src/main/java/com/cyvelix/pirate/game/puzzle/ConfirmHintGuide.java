/*
 * Shows the guide_purchase_confirm text over a GameMenuScene with a bouncing right arrow on a
 * fixed touch area; it passes each touch to the listener and exits on a touch whose g() is true.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class ConfirmHintGuide extends BaseScene {
    public ConfirmHintGuide(GameMenuScene scene) {
        super(scene, R.string.guide_purchase_confirm);
    }

    @Override
    protected org.anddev.andengine.d.c.b createTouchArea() {
        return new org.anddev.andengine.d.c.b(20, 345, 725, 155);
    }

    @Override
    protected org.anddev.andengine.d.f.d createSprite() {
        return SpriteFactory.createRightArrow();
    }

    @Override
    protected void onShow() {
        // Unlike BattleHintGuide, this subtracts the arrow's own h_() from the area's Q() plus
        // h_(), and halves the difference of the two i_() values for the second value.
        sprite.e(
            touchArea.Q() + touchArea.h_() - sprite.h_(),
            touchArea.R() + (touchArea.i_() - sprite.i_()) / 2
        );
        SpriteFactory.bounceX(sprite);
    }

    @Override
    protected void onDialogSetup() {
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
