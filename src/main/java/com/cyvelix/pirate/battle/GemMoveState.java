/*
 * Drives the player's move phase. On entry it becomes the battle timer's listener and resumes the
 * timer; in the first stage it also pushes the next tutorial scene. While gems pop it counts each
 * group, plays a combo sound and adds healing. When popping ends it pauses the timer and hands
 * over to ComboState or AutoFightState. onExit removes the timer listener.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.story.Scene;
import com.cyvelix.pirate.game.puzzle.ChooseEnemyGuide;
import com.cyvelix.pirate.game.puzzle.FiveGemsGuide;
import com.cyvelix.pirate.game.puzzle.GemGuideStage;
import com.cyvelix.pirate.game.puzzle.GuideState;
import com.cyvelix.pirate.game.puzzle.GuideStep;
import com.cyvelix.pirate.game.puzzle.HeartGemScene;
import com.cyvelix.pirate.game.puzzle.RoundIntroduceOneScene;
import com.cyvelix.pirate.game.puzzle.RoundIntroduceTwoScene;
import com.cyvelix.pirate.game.puzzle.WaterGemGuide;
import org.anddev.andengine.ext.DebugLog;

import java.util.Arrays;

public class GemMoveState extends BattleState implements GemMoveListener {

    private boolean moveStarted;
    /**
     * Groups popped in this state object, starting at 0; it picks the combo sound and decides
     * whether ComboState follows.
     */
    private int popCount = 0;

    GemMoveState(BattleManager battle) {
        super(battle);
    }

    @Override
    public void onPopFinished(boolean hasElimination) {
        DebugLog.debug("GemMoveAndPopingState", "on gem pop finished! hasElimination="
                + hasElimination);
        // The timer is paused before the state changes hands.
        getBattle().getTimer().pause();
        PlayerTeam team = getBattle().getBoard();
        int aliveCount = team.getAliveCount();

        // With no alive members and no pending heal, AutoFightState follows directly whatever
        // popCount is. Otherwise two or more pops lead to ComboState.
        if (aliveCount > 0 || team.getPendingHeal() > 0) {
            if (popCount > 1) {
                getBattle().changeState(new ComboState(getBattle(), popCount));
            } else {
                getBattle().changeState(new AutoFightState(getBattle(), hasElimination));
            }
        } else {
            getBattle().changeState(new AutoFightState(getBattle(), hasElimination));
        }
    }

    @Override
    public void onGemPopping(int[] pGems, GemType type) {
        DebugLog.debug("GemMoveAndPopingState", "on gem popping!pGems=" + Arrays.toString(pGems)
                + ",type is " + type);
        ++this.popCount;
        // The sound index is capped at 10: the 3rd pop plays combo3.ogg and the 12th plays
        // combo10.ogg.
        int soundId = this.popCount <= 10 ? this.popCount : 10;
        GrandLineApplication.getInstance().getResourceManager().playSoundOnce("combo" + soundId + ".ogg");

        this.getBattle().getBoard().addHeal(this.getBattle(), pGems, type);

        // The combo display starts with the second group and is placed using pGems[0], so pGems
        // must hold at least one entry.
        if (popCount >= 2) {
            this.getBattle().getScene().showCombo(this.popCount, pGems[0]);
        }
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public void onEnter() {
        final BattleManager battle = getBattle();

        battle.getTimer().setListener(this);
        battle.getTimer().resume();
        // Only the first stage runs the tutorial chain. Each guide step pushes the scene for the
        // next one, e.g. fire_gem_eliminate pushes WaterGemGuide; steps outside the chain push
        // nothing.
        if (battle.isFirstStage()) {
            final GuideStep step = GuideState.getInstance().getStep();
            final BattleScene scene = battle.getScene();
            Scene nextScene = null;
            if (step == GuideStep.fire_gem_eliminate) {
                nextScene = new WaterGemGuide(scene);
            } else if (step == GuideStep.water_gem_eliminate) {
                nextScene = new FiveGemsGuide(scene);
            } else if (step == GuideStep.five_gems_eliminate) {
                nextScene = new ChooseEnemyGuide(scene);
            } else if (step == GuideStep.gem_group_eliminate) {
                nextScene = new RoundIntroduceOneScene(scene);
            } else if (step == GuideStep.round_introduce_one) {
                nextScene = new RoundIntroduceTwoScene(scene);
            } else if (step == GuideStep.round_introduce_two) {
                nextScene = new HeartGemScene(scene);
            } else if (step == GuideStep.heart_gem_eliminate) {
                nextScene = new GemGuideStage(battle);
            }
            if (nextScene != null) {
                scene.onScenePush(nextScene);
            }
        }
    }

    @Override
    public void onExit() {
        // Clears the listener so later timer events stop reaching this state.
        this.getBattle().getTimer().setListener(null);
    }

    @Override
    public void onMoveStarted() {
        moveStarted = true;
    }

    @Override
    public void onMoveFinished() {
        DebugLog.debug("GemMoveAndPopingState", "on gem move finished!");
        // The board is locked through BattleManager when the move finishes; moveStarted stays true
        // for the life of this object.
        getBattle().lockBoard();
    }

    public boolean isMoveStarted() {
        return moveStarted;
    }
}
