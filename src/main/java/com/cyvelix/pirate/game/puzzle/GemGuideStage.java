/*
 * Drives the skill-use guide on a BattleManager's scene. enter() calls healFighter on the
 * manager's board, attaches a bouncing arrow over avatar 0, the bm_guide_gem text panel and a
 * continue sprite, and records skill_use. onTouch() first spends g() touches on the text, then
 * lets a g() touch on avatar 0 push a SceneAdapter of the battle scene and call exit(), which runs
 * showBattleEnd().
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.battle2.BattlePanel;
import com.cyvelix.pirate.story.DialogPanel;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SceneAdapter;
import com.cyvelix.pirate.story.SpriteFactory;

public class GemGuideStage implements Scene {
    private final float delay = 500;
    private final int stepIndex = 0;

    private final BattleManager scene;
    private final BattleScene battle;

    private final org.anddev.andengine.d.f.d hintSprite;
    private final DialogPanel textPanel = new DialogPanel();
    private final org.anddev.andengine.d.f.d footerSprite;

    private final org.anddev.andengine.d.c.b touchArea;
    /**
     * True from enter() until resetState(); while it is true, every g() touch goes to the text
     * panel instead of the avatar.
     */
    private boolean started;

    public GemGuideStage(BattleManager scene) {
        this.scene = scene;
        this.battle = scene.getScene();

        hintSprite = SpriteFactory.createGuideArrow();
        textPanel.showText(GrandLineApplication.getInstance().getString(R.string.bm_guide_gem));
        footerSprite = SpriteFactory.createContinueSprite();

        final BattlePanel board = battle.getBoard();
        // stepIndex is fixed at 0, so the touch area and the arrow both use slot 0, matching the 0
        // passed to healFighter.
        touchArea = board.getAvatar(stepIndex);

        hintSprite.e(
            board.getAvatarX(stepIndex) - hintSprite.h_() / 2,
            board.getAvatarY(stepIndex) - hintSprite.i_()
        );
        textPanel.e((768 - textPanel.h_()) / 2, 500);
        footerSprite.e((768 - footerSprite.h_()) / 2, 1280 - footerSprite.i_());
    }

    /**
     * This leaves hintSprite attached, so the arrow stays over avatar 0 after the text and footer
     * are gone.
     */
    private void resetState() {
        started = false;
        textPanel.i();
        battle.onEntityDetach(textPanel);
        battle.onEntityDetach(footerSprite);
    }

    @Override
    public void enter() {
        started = true;

        // The board here is the manager's, while touchArea and the arrow come from
        // battle.getBoard().
        scene.getBoard().healFighter(scene, 0);

        SpriteFactory.bounceY(hintSprite);
        battle.onEntityAttach(hintSprite);

        textPanel.animateFrames();
        battle.onEntityAttach(textPanel);

        battle.onEntityAttach(footerSprite);

        GuideState.getInstance().setStep(GuideStep.skill_use);
    }

    @Override
    public boolean onTouch(org.anddev.andengine.f.a.a_2 touchEvent) {
        boolean result = true;

        // Trace: the first touch, with the text still animating, calls finishText(); the second,
        // with isTextDone() true, calls resetState(); a later g() touch on avatar 0 pushes the
        // adapter and exits. Touches whose g() is false and that touchArea accepts reach the
        // battle scene even while started is true.
        if (started && touchEvent.g()) {
            if (textPanel.isTextDone()) {
                resetState();
            } else {
                textPanel.finishText();
            }
        } else if (touchArea.a(touchEvent.b(), touchEvent.c())) {
            if (touchEvent.g()) {
                battle.onScenePush(SceneAdapter.of(battle));
                exit();
            }
            result = battle.onTouchEvent(touchEvent);
        }

        return result;
    }

    @Override
    public void exit() {
        battle.showBattleEnd();
    }
}
