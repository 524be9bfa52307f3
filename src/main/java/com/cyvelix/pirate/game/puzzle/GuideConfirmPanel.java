/*
 * Points a bouncing right arrow at a fixed bounds object for a GameMenuScene, and forwards to that
 * scene only the touches bounds' a() accepts. enter() hands the arrow to the DialogController
 * through d(). exit() calls i() on it and passes a DialogDismissTask to the engine's a(), whose
 * run() calls X() on the same sprite.
 */
package com.cyvelix.pirate.game.puzzle;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class GuideConfirmPanel implements Scene {

    private final GameMenuScene battle;
    private final DialogController camera;
    private final org.anddev.andengine.d.c.b bounds = new org.anddev.andengine.d.c.b(250, 750, 260, 90);

    /**
     * Package-private so that DialogDismissTask can reach it.
     */
    final org.anddev.andengine.d.f.d sprite;

    public GuideConfirmPanel(GameMenuScene battle, DialogController camera) {
        this.battle = battle;
        this.camera = camera;
        this.sprite = SpriteFactory.createRightArrow();
    }

    @Override
    public void enter() {
        // camera.R() is subtracted from the second value, so it is measured from the controller
        // rather than from bounds' own coordinates.
        sprite.e(
            bounds.Q() + bounds.h_(),
            bounds.R() + (bounds.i_() - sprite.i_()) / 2 - camera.R()
        );
        SpriteFactory.bounceX(sprite);

        camera.d(sprite);
    }

    @Override
    public boolean onTouch(org.anddev.andengine.f.a.a_2 touchEvent) {
        if(bounds.a(touchEvent.b(), touchEvent.c())) {
            battle.onTouchEvent(touchEvent);

            if (touchEvent.g()) {
                exit();
            }
        }

        // Returns true even for touches outside bounds, which never reach the scene.
        return true;
    }

    @Override
    public void exit() {
        sprite.i();
        GrandLineApplication.getInstance().getEngine().a(new DialogDismissTask(this));
    }
}
