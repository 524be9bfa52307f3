/*
 * Condition callback that LoginAwardDialog hands to a WantedPanel; when asked, it shows the home
 * panel, runs the dialog's onContinue flow and reports the condition as met.
 */
package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.panel.wanted.WantedCondition;

class AwardActionHandler implements WantedCondition
{
    final LoginAwardDialog dialog;
    
    AwardActionHandler(LoginAwardDialog loginAwardDialog)
    {
        this.dialog = loginAwardDialog;
    }
    
    public boolean isConditionMet()
    {
        this.dialog.player.showHomePanel();
        this.dialog.onContinue();
        return true;
    }
}
