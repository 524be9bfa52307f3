/*
 * Runs a guide step over a BattleScene. It shows the auto_battle_guide text with a SpriteFactory
 * down arrow and forwards every touch to the listener. On the touch whose g() is true it leaves,
 * pushes a SceneAdapter built from the listener, and stores a true flag under
 * auto_battle_guide_finished in the scene manager.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.story.BaseScene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.SpriteFactory;

public class AutoBattleGuide extends BaseScene {

    public AutoBattleGuide(BattleScene scene) {
        super(scene, R.string.auto_battle_guide);
    }

    @Override
    protected org.anddev.andengine.d.c.b createTouchArea() {
        return new org.anddev.andengine.d.c.b(313, 0, 142, 64);
    }

    @Override
    protected org.anddev.andengine.d.f.d createSprite() {
        return SpriteFactory.createDownArrow();
    }

    @Override
    protected void onShow() {
        sprite.e(touchArea.Q() + (touchArea.h_() - sprite.h_()) / 2, touchArea.R() + touchArea.i_());
        SpriteFactory.bounceY(sprite);
    }

    @Override
    protected void onDialogSetup() {
        dialog.e((768 - dialog.h_()) / 2, (1280 - dialog.i_()) / 2);
    }

    @Override
    protected void onTouchArea(org.anddev.andengine.f.a.a_2 touchEvent) {
        listener.onTouchEvent(touchEvent);
        
        // The touch is forwarded before the g() check, so the event that ends the guide also
        // reaches the listener.
        if (touchEvent.g()) {
            exit();
            listener.onScenePush(SceneAdapter.of(listener));

            GrandLineApplication
            .getInstance()
            .getSceneManager()
            .putBoolean("auto_battle_guide_finished", true);
        }
    }
}
