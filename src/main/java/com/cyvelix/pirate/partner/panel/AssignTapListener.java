/*
 * Tap handler that AssignablePartnerPanel puts on each of its avatars, reserved or normal. While
 * the panel's isOverlayHidden check is false the tap is ignored; otherwise it plays the tap sound
 * and has the panel open its assign dialog for this avatar.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureCardView;

import org.anddev.andengine.ext.TouchAdapter;

class AssignTapListener extends TouchAdapter
{

    private final FigureCardView avatar;
    final AssignablePartnerPanel	    p;

    AssignTapListener(AssignablePartnerPanel panel, final FigureCardView avatar)
    {
        this.p = panel;
        this.avatar = avatar;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 tapped)
    {
        if (!p.isOverlayHidden()) return;

        GrandLineApplication.playSoundEffect("tap.ogg");

        p.selectFigure(avatar);
    }
}
