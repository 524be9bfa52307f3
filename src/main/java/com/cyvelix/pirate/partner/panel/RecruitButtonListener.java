/*
 * Handler for RecruitPartnerPanel's recruit button. The tap sound plays on every press; then, if
 * the application reports it is stopped, an InfoDialog for the game-end message is used instead of
 * opening the host's storage panel.
 */
package com.cyvelix.pirate.partner.panel;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.InfoDialog;

class RecruitButtonListener extends AndButtonListener
{

    final RecruitPartnerPanel p;

    RecruitButtonListener(RecruitPartnerPanel panel)
    {
        this.p = panel;
    }

    @Override
    public void onPress(AndButton tapped)
    {
        GrandLineApplication.playSoundEffect("tap.ogg");

        if (GrandLineApplication.getInstance().isStopped())
        {
            new InfoDialog(R.string.msg_game_end).close2();

            return;
        }

        p.host2.showStoragePanel();
    }
}
