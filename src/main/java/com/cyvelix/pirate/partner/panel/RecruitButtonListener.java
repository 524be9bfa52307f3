package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.InfoDialog;

class RecruitButtonListener extends org.anddev.andengine.ext.d.e
{

    final RecruitPartnerPanel p;

    RecruitButtonListener(RecruitPartnerPanel panel)
    {
        this.p = panel;
    }

    @Override
    public void a(org.anddev.andengine.ext.d.a_2 tapped)
    {
        GrandLineApplication.playSoundEffect("tap.ogg");

        // When the application is stopped, shows the end message instead of opening storage; the
        // sound plays either way.
        if (GrandLineApplication.getInstance().isStopped())
        {
            new InfoDialog(R.string.msg_game_end).close2();

            return;
        }

        p.host2.showStoragePanel();
    }
}
