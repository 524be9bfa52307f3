/*
 * Tap handler that RecruitPartnerPanel puts on each figure avatar, remembering whether the avatar
 * was created as reserved. While the panel's isOverlayHidden check is false it ignores taps;
 * otherwise it plays the tap sound and opens the recruit dialog with that flag.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureCardView;

import org.anddev.andengine.ext.TouchAdapter;

class PartnerAvatarListener extends TouchAdapter
{

    private final FigureCardView avatar;
    private final boolean			   reserved;

    final RecruitPartnerPanel			p;

    PartnerAvatarListener(RecruitPartnerPanel panel, final FigureCardView avatar, final boolean reserved)
    {
        this.p = panel;
        this.avatar = avatar;
        this.reserved = reserved;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 tapped)
    {
        if (!p.isOverlayHidden()) return;

        GrandLineApplication.playSoundEffect("tap.ogg");

        p.openRecruitDialog(avatar, reserved);
    }
}
