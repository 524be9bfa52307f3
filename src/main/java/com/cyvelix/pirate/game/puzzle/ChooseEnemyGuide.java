/*
 * Guides the player to pick fighter 0 in a BattleScene. The constructor builds a bouncing right
 * arrow next to fighter 0 and a hint panel with the choose-target text. enter() attaches both and
 * records choose_atk_enemy in GuideState. onTouch() routes touches until a g() touch on fighter 0
 * pushes a GemGroupScene and detaches both.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.battle2.BattlePanel;
import com.cyvelix.pirate.story.DialogPanel;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SpriteFactory;

public class ChooseEnemyGuide implements Scene {

    private final float hintY = 620;
    private final DialogPanel hintPanel = new DialogPanel();

    private final BattleScene scene;
    private final org.anddev.andengine.d.c.b touchArea;
    private final org.anddev.andengine.d.f.d arrowSprite;

    public ChooseEnemyGuide(BattleScene scene) {
        this.scene = scene;

        arrowSprite = SpriteFactory.createRightArrow();
        hintPanel.showText(GrandLineApplication.getInstance().getString(R.string.bm_guide_choose_target));

        final BattlePanel panel = scene.getBoard();
        // The fighter object itself is the touch target, so its a() decides which touches count as
        // choosing the enemy.
        touchArea = panel.getFighter(0);

        arrowSprite.e(
            panel.getFighterX(0) + 30,
                panel.getFighterY(0) - arrowSprite.i_() / 2
                );

        hintPanel.e((768 - hintPanel.h_()) / 2, hintY);
    }

    @Override
    public void enter() {
        SpriteFactory.bounceX(arrowSprite);
        scene.onEntityAttach(arrowSprite);

        hintPanel.animateFrames();
        scene.onEntityAttach(hintPanel);

        GuideState.getInstance().setStep(GuideStep.choose_atk_enemy);
    }

    @Override
    public boolean onTouch(org.anddev.andengine.f.a.a_2 touchEvent) {
        boolean result = true;

        float touchX = touchEvent.b();
        float touchY = touchEvent.c();

        // On fighter 0 the event is still forwarded to the battle scene after a g() touch has
        // pushed GemGroupScene and run exit(), and onTouch returns the scene's result; in every
        // other case it returns true.
        if (touchArea.a(touchX, touchY)) {
            if (touchEvent.g()) {
                scene.onScenePush(new GemGroupScene(scene));
                exit();
            }
            result = scene.onTouchEvent(touchEvent);
        } else if (touchEvent.g() && hintPanel.a(touchX, touchY)) {
            hintPanel.finishText();
        }

        return result;
    }

    @Override
    public void exit() {
        arrowSprite.i();
        scene.onEntityDetach(arrowSprite);

        hintPanel.i();
        scene.onEntityDetach(hintPanel);
    }
}
