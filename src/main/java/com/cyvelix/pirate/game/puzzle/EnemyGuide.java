/*
 * Shows the bm_guide_enemy text in a MenuScene with a bouncing guide arrow tied to one fixed touch
 * area. A touch reaches the listener only when that area's a() accepts its b() and c() values, and
 * such a touch whose g() is true ends the guide.
 */
package com.cyvelix.pirate.game.puzzle;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.MenuScene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class EnemyGuide extends MenuScene {
    /**
     * Static, so every EnemyGuide shares this one object, and createTouchArea() hands out the same
     * instance each time.
     */
    private static final org.anddev.andengine.d.c.b touchBounds = new org.anddev.andengine.d.c.b(420, 970, 230, 90);

    public EnemyGuide(GameMenuScene scene, DialogController camera) {
        super(scene, R.string.bm_guide_enemy, camera);
    }

    @Override
    protected org.anddev.andengine.d.c.b createTouchArea() {
        return touchBounds;
    }

    @Override
    protected org.anddev.andengine.d.f.d createSprite() {
        return SpriteFactory.createGuideArrow();
    }

    @Override
    protected void onShow() {
        // menu.Q() and menu.R() are subtracted from both values, so they are measured from the
        // menu's own Q() and R() rather than the scene's.
        sprite.e(
            touchBounds.Q() + (touchBounds.h_() - sprite.h_()) / 2 - menu.Q(),
            touchBounds.R() - sprite.i_() - menu.R()
        );
        SpriteFactory.bounceY(sprite);
    }

    @Override
    protected void onDialogSetup() {
        dialog.e((768 - dialog.h_()) / 2, 0);
     }

    @Override
    protected void onTouchArea(org.anddev.andengine.f.a.a_2 touchEvent) {
        if (touchBounds.a(touchEvent.b(), touchEvent.c())) {
            listener.onTouchEvent(touchEvent);
            if (touchEvent.g()) {
                exit();
            }
        }
    }
}
