/*
 * Daily login reward dialog. It builds a LoginAwardLayer, wires the layer's award button to an
 * AwardTapListener, and shows itself through display. The claimed flag, copied from isGoodsGot,
 * decides what a tap does: if already claimed, it opens the close confirmation; otherwise the
 * dialog closes and proceeds through startCharge or onContinue. startCharge opens a WantedPanel
 * for the selected figure and comes back through AwardActionHandler, which also ends in
 * onContinue.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.action.ActionData;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.figure.FigureManager;
import com.cyvelix.pirate.login.LoginPrefs;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.guide.GuideStepManager;
import com.cyvelix.pirate.ui.wanted.WantedPanel;
import com.cyvelix.pirate.ui.BaseDialog;
import com.cyvelix.pirate.ui.InfoDialog;

/**
 * 每日登录奖励dialog
 */
public class LoginAwardDialog
    extends DialogController
{
    private final String dialogName;
    GameMenuScene player;
    /**
     * True when today's reward was already taken; AwardTapListener reads it to choose its branch.
     */
    boolean claimed;
    
    public LoginAwardDialog(final GameMenuScene player, final boolean isGoodsGot)
    {
        super(GrandLineApplication.getInstance().getSceneStack(),
                        GrandLineApplication.getInstance().getEngine());
        this.dialogName = "LoginAwardDialog";
        this.player = player;
        
        final LoginAwardLayer awardLayer =
                new LoginAwardLayer(createListener(), isGoodsGot);
        setTapListener((org.anddev.andengine.d.d.e) awardLayer.getAwardButton());
        awardLayer.e((this.h_() - awardLayer.h_()) / 2.0f,
                (this.i_() - awardLayer.i_()) / 2.0f);
        d(awardLayer);
        this.claimed = isGoodsGot;
    }

    private AndButtonListener createListener() 
    {
        return new AwardTapListener(LoginAwardDialog.this);
    }
    
    /**
     * Looks up the figure at the index stored in LoginPrefs; AwardTapListener calls this only
     * after LoginPrefs.hasSelected is true.
     */
    final void startCharge()
    {
        final int index = LoginPrefs.getSelectedIndex();
        final Figure figure = FigureManager.getInstance().getFigure(index);
        WantedPanel wantedPanel = new WantedPanel(
                this.player, figure, true, new AwardActionHandler(LoginAwardDialog.this));
        this.player.switchScene(wantedPanel);
    }
    
    /**
     * Moves the menu to its next scene, then shows the first-mission notice only if the guide is
     * finished and ActionData's flag is set.
     */
    final void onContinue()
    {
        this.player.chooseNextScene(this.player);
        
        if (GuideStepManager.getInstance().isFinished()) 
        {
            if (ActionData.getInstance().isFlag()) {
                new InfoDialog(R.string.missionFirstFinished).close2();
            }
        }
    }
    
    final void showCloseConfirm()
    {
        final BaseDialog popup = new BaseDialog("",
                GrandLineApplication.getInstance().getString(R.string.login_award_follow_rules), false);
        popup.setListener(new AwardCloseListener(LoginAwardDialog.this, popup));
        popup.close2();
    }

    /**
     * Placement uses the same fixed 768 by 1280 size as LoginAwardLayer; LoginPrefs.clearFirst
     * runs on every call, after showAt.
     */
    public void display() 
    {
        this.showAt(GrandLineApplication.getInstance().getEngineSettings(), (768.0f - this.h_()) / 2.0f,
              (1280.0f - this.i_()) / 2.0f);
        LoginPrefs.clearFirst();
    }
}
