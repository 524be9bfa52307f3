/*
 * Steps through a tour of the battle screen. enter() attaches the gold-coin sprite, with the
 * effect from applyEffect, plus a continue footer, and records battle_panel_introduce. Each touch
 * whose g() is true advances stepIndex: steps 1 to 5 reset the previous sprite and show the next
 * (menu, enemy, team, helper, hp), and the sixth such touch pushes a FireGemGuide and calls
 * exit(). All sprites are built and given coordinates once in the constructor and then reused.
 */
package com.cyvelix.pirate.game.puzzle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.BattleManager;
import com.cyvelix.pirate.battle.BattleScene;
import com.cyvelix.pirate.battle2.BattleAvatar;
import com.cyvelix.pirate.battle2.BattlePanel;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.story.SpriteFactory;

public class TutorialSequence implements Scene {

    /**
     * Passed as the first argument of both steps in applyEffect, so changing it affects both
     * halves.
     */
    private final float fadeSpeed = 0.1f;
    private final float[] coinPos = { 10, 55 };
    private final float[] menuPos = { 640, 55 };
    private final float[] enemyPos = { 75, 90 };
    /**
     * Only used for hpSprite; teamSprite takes -8 and the computed avatarY instead.
     */
    private final float[] teamPos = { 280, 545 };

    private final BattleScene scene;
    private final org.anddev.andengine.d.f.d goldCoinSprite;
    private final org.anddev.andengine.d.f.d menuSprite;
    private final org.anddev.andengine.d.f.d enemySprite;
    private final org.anddev.andengine.d.f.d teamSprite;
    private final org.anddev.andengine.d.f.d helperSprite;
    private final org.anddev.andengine.d.f.d hpSprite;
    private final org.anddev.andengine.d.f.d footerSprite;
    /**
     * Starts at 0; values 1 to 5 select a step in showCurrentStep, and 6 ends the sequence.
     */
    private int stepIndex;

    public TutorialSequence(BattleScene scene, BattleManager manager) {
        this.scene = scene;
        this.goldCoinSprite = new org.anddev.andengine.d.f.d(
            0, 0, 90, 70,
            GrandLineApplication.getTextureRegion("guide_gold_coin.png")
        );
        this.menuSprite = new org.anddev.andengine.d.f.d(
            0, 0, 128, 70,
            GrandLineApplication.getTextureRegion("guide_menu.png")
        );
        this.enemySprite = new org.anddev.andengine.d.f.d(
            0, 0, 632, 318,
            GrandLineApplication.getTextureRegion("guide_enemy.png")
        );
        this.teamSprite = new org.anddev.andengine.d.f.d(
            0, 0, 520, 162,
            GrandLineApplication.getTextureRegion("guide_team.png")
        );
        this.helperSprite = new org.anddev.andengine.d.f.d(
            0, 0, 133, 163,
            GrandLineApplication.getTextureRegion("guide_helper.png")
        );
        this.hpSprite = new org.anddev.andengine.d.f.d(
            0, 0, 226, 70,
            GrandLineApplication.getTextureRegion("guide_hp.png")
        );
        this.footerSprite = SpriteFactory.createContinueSprite();

        this.goldCoinSprite.e(coinPos[0], coinPos[1]);
        this.menuSprite.e(menuPos[0], menuPos[1]);
        this.enemySprite.e(enemyPos[0], enemyPos[1]);

        final BattlePanel panel = scene.getBoard();
        // The index is size() minus one; with size() of 5, avatar 4 is used. The count comes from
        // manager's board, while the avatar comes from scene's board.
        final int helperStep = manager.getBoard().size() - 1;
        final BattleAvatar helper = panel.getAvatar(helperStep);
        final float avatarX = panel.getAvatarX(helperStep);
        // With a getAvatarY of 600 and a helper i_() of 100, avatarY is 600 - 50 - 35 = 515,
        // shared by helperSprite and teamSprite. An empty manager board would make helperStep -1.
        final float avatarY = panel.getAvatarY(helperStep) - helper.i_() / 2 - 35;

        // The offset uses the avatar's h_(), not helperSprite's.
        this.helperSprite.e(avatarX - helper.h_() / 2, avatarY);
        this.teamSprite.e(-8, avatarY);
        this.hpSprite.e(teamPos[0], teamPos[1]);
        this.footerSprite.e((768 - footerSprite.h_()) / 2, 1280 - footerSprite.i_());
    }

    private void showSprite(org.anddev.andengine.d.c_2 sprite) {
        applyEffect(sprite);
        scene.onEntityAttach(sprite);
    }

    /**
     * Each step calls this on the previous step's sprite, so at most one of the tour sprites is
     * attached at a time.
     */
    private void resetSprite(org.anddev.andengine.d.c_2 sprite) {
        // The sprite's effects are cleared and it is detached from the scene.
        sprite.i();
        sprite.c(1);
        scene.onEntityDetach(sprite);
    }

    private void showCurrentStep() {
        // Values outside 1 to 5 do nothing; step 0 is shown by enter() through showIntro().
        switch (stepIndex) {
        case 1:
            advanceToMenu();
            break;
        case 2:
            advanceToEnemy();
            break;
        case 3:
            advanceToTeam();
            break;
        case 4:
            advanceToHelper();
            break;
        case 5:
            advanceToHp();
            break;
        }
    }

    // Endless blink: alpha jumps to 1, then to 0
    private void applyEffect(org.anddev.andengine.d.c_2 sprite) {
        sprite.a(
            new org.anddev.andengine.d.b.j(
                new org.anddev.andengine.d.b.t(
                    new org.anddev.andengine.d.b.a_2(fadeSpeed, 1, 1),
                    new org.anddev.andengine.d.b.a_2(fadeSpeed, 0, 0))));
    }

    private void showIntro() {
        showSprite(goldCoinSprite);
        scene.onEntityAttach(footerSprite);
    }

    private void advanceToMenu() {
        resetSprite(goldCoinSprite);
        showSprite(menuSprite);
    }

    private void advanceToEnemy() {
        resetSprite(menuSprite);
        showSprite(enemySprite);
    }

    private void advanceToTeam() {
        resetSprite(enemySprite);
        showSprite(teamSprite);
    }


    private void advanceToHelper() {
        resetSprite(teamSprite);
        showSprite(helperSprite);
    }

    private void advanceToHp() {
        resetSprite(helperSprite);
        showSprite(hpSprite);
    }

    @Override
    public void enter() {
        showIntro();

        GuideState.getInstance()
        .setStep(GuideStep.battle_panel_introduce);
    }

    @Override
    public boolean onTouch(org.anddev.andengine.f.a.a_2 touchEvent) {
        // Trace: touches one to five show menu, enemy, team, helper and hp; touch six makes
        // stepIndex 6, pushes FireGemGuide and exits. Touches whose g() is false change nothing
        // but still return true.
        if (touchEvent.g()) {
            stepIndex++;
            if (stepIndex < 6) {
                showCurrentStep();
            } else {
                scene.onScenePush(new FireGemGuide(scene));
                exit();
            }
        }
        return true;
    }

    @Override
    public void exit() {
        // Only hpSprite is reset, which matches the state after step 5; calling exit() earlier
        // would leave the current step's sprite attached.
        resetSprite(hpSprite);
        scene.onEntityDetach(footerSprite);
    }
}
