package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.stats.GameEventSender;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.figure.FigureSequence;
import com.cyvelix.pirate.figure.MarkedFigure;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.story.StoryScene;
import com.cyvelix.pirate.story.StoryStage;
import com.cyvelix.pirate.game.puzzle.GuideState;
import com.cyvelix.pirate.game.puzzle.GuideStep;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.protocol.AbstractHandler;

/**
 * Entered on victory. It advances the guide, marks the level passed and settles experience and
 * rewards. The victory dialog then shows either at once or after a story scene.
 */
public class BattleWinState extends BattleState {

    BattleWinState(BattleManager battle) {
        super(battle);
    }

    private AbstractHandler createRewardHandler(long[] rewards, long startedTime,
            ElapsedTimer timer, int energy) {
        return new BattleResultHandler(this, rewards, energy, timer, startedTime);
    }

    void showVictoryDialog(BattleManager battle, ElapsedTimer timer, boolean leveledUp) {
        BaseDialog dialog = new BaseDialog("战斗结束", GrandLineApplication.getInstance()
                .getRandomTip(), false);
        dialog.setListener(new VictoryDialogListener(this, battle, timer, leveledUp));

        dialog.show();
    }

    /**
     * Resolves each reward id to a figure and adds them all in one call, then adds the energy as
     * offline energy.
     */
    final void grantRewards(long[] rewards, int energy) {
        final FigureManager figures = FigureManager.getInstance();
        final int rewardCount = rewards.length;
        final MarkedFigure[] creatures = new MarkedFigure[rewardCount];
        for (int idx = 0; idx < rewardCount; ++idx) {
            creatures[idx] = figures.getFigureInfo(rewards[idx]);
        }
        figures.addFigures(creatures);
        GamePlayerManager.getInstance().addOfflineEnergy(energy);
    }

    /**
     * Returns true when gainExp reports excess experience, and that value is passed on as
     * leveledUp. Example: excess 30 adds 30 energy, refills, and passes the resulting energy
     * along. With excess 0 the energy stays 0.
     */
    private boolean settleBattle(JuniorLevelInfo level, ElapsedTimer timer, boolean firstPassed) {
        GamePlayerManager player = GamePlayerManager.getInstance();
        long time = level.getTime();
        int count = level.getRewardCount();
        int exceededExp = player.gainExp(time);
        player.saveOfflineChangedEnergy(count);
        int energy = 0;
        if (exceededExp > 0) {
            player.addEnergy(exceededExp);
            player.refillEnergy();
            energy = player.getEnergy();
        }
        long[] list = level.getRewardList().toArray();
        // When the application is stopped, no request is sent and the rewards are granted locally.
        if (GrandLineApplication.getInstance().isStopped()) {
            grantRewards(list, energy);
        } else {
            try {
                // The timer is marked running only on the request path. The catch below clears it
                // again.
                timer.start();
                SendRequestManagerHolder.getInstance().sendBattleWin(
                        PassedLevelManager.getInstance()
                                .toLevelKey(level.getStageId(), level.getLevelId()),
                        player.getLevel(), player.getPlayerExp(), player.getGold(),
                        getBattle().getStartTime(), FigureSequence.getInstance().getSequence(),
                        list, firstPassed, createRewardHandler(list, getBattle().getStartTime(),
                                timer, energy));
            } catch (NetworkUnavailableException e) {
                timer.stop();
                // grant the rewards locally when the request can't be sent
                grantRewards(list, energy);
            }
        }
        return exceededExp > 0;
    }

    @Override
    public boolean isBlocking() {
        return true;
    }

    @Override
    public void onEnter() {
        BattleManager battle = this.getBattle();
        GrandLineApplication.getInstance().getSoundManager().record(battle.describe());

        DialogController popup = GrandLineApplication.getInstance().getExtension();
        if (popup != null && popup.isShowing()) {
            popup.close();
        }
        // The guide moves only at these three story stages. Any other step leaves it unchanged.
        int guideStep = GuideStepManager.getInstance().getCurrentStep();
        if (guideStep == StoryStage.first_battle.getIndex()) {
            GuideState.getInstance().setStep(GuideStep.battle_over);
            GuideStepManager.getInstance().updateStep(StoryStage.wanted);
            GameEventSender.getInstance().sendGameEvent("EVENT_GUIDE_BATTLE_COMPLETE");
        } else if (guideStep == StoryStage.second_battle.getIndex()) {
            GuideStepManager.getInstance().updateStep(StoryStage.task);
        } else if (guideStep == StoryStage.reincarnation.getIndex()) {
            GuideStepManager.getInstance().updateStep(StoryStage.second_reincarnation);
        }
        ElapsedTimer timer = new ElapsedTimer();
        JuniorLevelInfo level = battle.getStage();
        // passLevel's result becomes firstPassed. When it is true, the timer is marked finished
        // before settlement, and the flag is also sent with the request.
        boolean firstPassed = PassedLevelManager.getInstance().passLevel(level.getStageId(),
                level.getLevelId());
        if (firstPassed) {
            timer.finish();
        }
        // Settlement runs before the victory display and the sound change, so the request is
        // already out before any dialog appears.
        boolean leveledUp = settleBattle(level, timer, firstPassed);
        battle.getScene().showVictory();

        GrandLineApplication.getInstance().getMusicPlayer().stop();
        GrandLineApplication.getInstance().getResourceManager().playSound("level_complete.ogg");

        battle.getScene().getBonusDisplay().hide();
        // A time limit of 0 shows the dialog at once. Otherwise a StoryScene built from the limit
        // shows it when it finishes.
        long timeLimit = battle.getTimeLimit();
        if (timeLimit == 0) {
            showVictoryDialog(battle, timer, leveledUp);
        } else {
            StoryScene scene = new StoryScene(timeLimit);
            scene.setFinishListener(new BattleWinCallback(this, battle, timer, leveledUp));
            scene.centerPanel();
        }
    }

    @Override
    public void onExit() {
    }
}
