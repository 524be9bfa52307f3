/*
 * Handles presses on the award button of a LoginAwardDialog, after playing the tap sound.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.login.LoginPrefs;

class AwardTapListener extends AndButtonListener {
    final LoginAwardDialog dialog;
    
    AwardTapListener(LoginAwardDialog d){
        dialog = d;
    }

    @Override
    public void onPress(final AndButton button) 
    {
        GrandLineApplication.playSoundEffect("tap.ogg");
        // If the reward was already claimed, only a confirmation popup appears and the award
        // dialog stays open. Otherwise the dialog closes and goes on to startCharge when
        // LoginPrefs has a selection, or straight to onContinue.
        if (this.dialog.claimed)
        {
            this.dialog.showCloseConfirm();
        }
        else
        {
            this.dialog.close();
            // 领取签到奖励
            if (LoginPrefs.hasSelected())
            {
                this.dialog.startCharge();
            }
            else
            {
                this.dialog.onContinue();
            }
        }
    }
}
