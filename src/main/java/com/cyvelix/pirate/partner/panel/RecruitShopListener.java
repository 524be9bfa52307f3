/*
 * Handler for the shop entry at the end of RecruitPartnerPanel's list. After the tap sound, a
 * stopped application gets the game-end InfoDialog; otherwise the host is given a new
 * ExtendGroupDialog through showArenaOrDialog.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.InfoDialog;
import com.cyvelix.pirate.dialog.ExtendGroupDialog;

import org.anddev.andengine.ext.TouchAdapter;

class RecruitShopListener extends TouchAdapter
{

    final RecruitPartnerPanel p;

    RecruitShopListener(RecruitPartnerPanel panel)
    {
        this.p = panel;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 tapped)
    {
        GrandLineApplication.playSoundEffect("tap.ogg");

        if (GrandLineApplication.getInstance().isStopped())
        {
            new InfoDialog(R.string.msg_game_end).close2();

            return;
        }

        p.host2.showArenaOrDialog(new ExtendGroupDialog(p.host2));
    }
}
