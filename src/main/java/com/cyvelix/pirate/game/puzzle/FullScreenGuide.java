/*
 * An overlay for a GameMenuScene that attaches a continue sprite on enter(), forwards to the scene
 * only the touches its touchArea's a() accepts, and returns true for every touch. onTouch never
 * calls exit(), so the owner must call exit() to detach the sprite.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SpriteFactory;
import com.cyvelix.pirate.home.GameMenuScene;

public class FullScreenGuide implements Scene {

    private final GameMenuScene scene;
    private final org.anddev.andengine.d.c.b touchArea = new org.anddev.andengine.d.c.b(0, 0, 768, 1085);
    private final org.anddev.andengine.d.f.d footerSprite;

    public FullScreenGuide(GameMenuScene scene) {
        this.scene = scene;
        this.footerSprite = SpriteFactory.createContinueSprite();
    }

    @Override
    public void enter() {
        // With an h_() of 200, the first value is (768 - 200) / 2 = 284.
        footerSprite.e((768 - footerSprite.h_()) / 2, 1280- footerSprite.i_());
        scene.onEntityAttach(footerSprite);
    }

    @Override
    public boolean onTouch(org.anddev.andengine.f.a.a_2 touchEvent) {
        if (touchArea.a(touchEvent.b(), touchEvent.c())) {
            scene.onTouchEvent(touchEvent);
        }
        return true;
    }

    @Override
    public void exit() {
        scene.onEntityDetach(footerSprite);
    }
}
