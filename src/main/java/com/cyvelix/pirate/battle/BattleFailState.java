package com.cyvelix.pirate.battle;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.client.NetworkUnavailableException;
import com.cyvelix.pirate.client.SendRequestManagerHolder;
import com.cyvelix.pirate.level.JuniorLevelInfo;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.story.StoryScene;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.protocol.AbstractHandler;

/**
 * Entered when the battle is lost. It reports the failure, shows game over and stops the music.
 * The result popup comes only after a story scene finishes.
 */
public class BattleFailState extends BattleState {

    BattleFailState(BattleManager battle) {
        super(battle);
    }

    final void showResult() {
        BaseDialog popup;
        // When the second store is available, the player gets BackToLifeDialog. Otherwise a plain
        // failure dialog is shown, and its positive button ends the battle.
        if (GrandLineApplication.getSecondStore().isConnected()) {
            popup = createPopup();
        } else {
            popup = createFailPopup();
        }

        popup.show();
    }

    private AbstractHandler createListener() {
        return new FailSaveListener(this);
    }

    private BaseDialog createPopup() {
        return new BackToLifeDialog(getBattle());
    }

    private BaseDialog createFailPopup() {
        BaseDialog dialog = new BaseDialog("战斗失败", GrandLineApplication.getInstance()
                .getRandomTip(), false);

        dialog.setListener(new FailDialogListener(this));

        return dialog;
    }

    @Override
    public boolean isBlocking() {
        return false;
    }

    @Override
    public void onEnter() {
        DialogController popup = GrandLineApplication.getInstance().getExtension();
        if (popup != null && popup.isShowing()) {
            popup.close();
        }

        final JuniorLevelInfo level = this.getBattle().getStage();
        // Network unavailability is swallowed, so the game-over flow still runs when the report
        // cannot be sent.
        try {
            SendRequestManagerHolder.getInstance().sendBattleDefeat(
                    PassedLevelManager.getInstance()
                            .toLevelKey(level.getStageId(), level.getLevelId()), createListener());
        } catch (NetworkUnavailableException e) {
        }

        getBattle().getScene().showGameOver();

        GrandLineApplication.getInstance().getMusicPlayer().stop();
        GrandLineApplication.getInstance().getResourceManager().playSound("level_failed.ogg");

        StoryScene scene = new StoryScene(-1);
        // showResult runs from ResultCallback when this scene finishes, not directly from onEnter.
        scene.setFinishListener(new ResultCallback(this));

        scene.centerPanel();
    }

    @Override
    public void onExit() {
    }
}
