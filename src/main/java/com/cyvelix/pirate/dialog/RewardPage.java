/*
 * Reward dialog that shows a formatted reward message and the panel of the helper identified by
 * assistantId. Its button goes to a RequestClickListener built from the id and amount, and
 * createTask supplies RewardResponseCallback objects bound to this page. On close it resumes the
 * current scene when claimNow is set, and otherwise enters the story with autoClaim.
 */
package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.player.GamePlayerManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.battle.helper.BattleHelperManager;
import com.cyvelix.pirate.friend.panel.AssistantFriendPanel;
import com.cyvelix.pirate.ui.DialogListener;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.protocol.AbstractHandler;

public class RewardPage extends BaseDialog {
    private final GameMenuScene player;
    private final boolean autoClaim;
    private final boolean claimNow;

    public RewardPage(final GameMenuScene homeLayer, final long assistantId,
            final long amount, final boolean autoClaim, final boolean isClaimNow) {
        super("", buildTitle(amount), true);

        this.player = homeLayer;
        this.autoClaim = autoClaim;
        this.claimNow = isClaimNow;

        setListener(createCallback(assistantId, amount));

        d(new AssistantFriendPanel(homeLayer,
                BattleHelperManager.getInstance().getUsedHelper(assistantId)));
    }

    AbstractHandler createTask(final long friendId, final LoadableScene task) {
        return new RewardResponseCallback(RewardPage.this, task, friendId);
    }

    private DialogListener createCallback(final long assistantId, final long amount) {
        return new RequestClickListener(RewardPage.this, assistantId, amount);
    }

    /**
     * Static so that it can run inside the super call before any field is set; it formats
     * R.string.getReward with the amount and the player's current gold.
     */
    private static String buildTitle(final long amount) {
        return GrandLineApplication.getInstance().getString(R.string.getReward,
                amount,
                GamePlayerManager.getInstance().getGold());
    }

    @Override
    public void close() 
    {
        // The base close runs first, and only then is the follow-up scene chosen.
        super.close();
        if (this.claimNow)
        {
            this.player.resumeCurrentScene();
        }
        else 
        {
            this.player.enterStory(this.autoClaim);
        }
    }
}
