/*
 * Tap handler that LimitedPartnerPanel gives its normal avatars. A ready figure only plays the tap
 * sound and is never selected, while any other figure is toggled in or out of the selection
 * without a sound.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.FigureCardView;

import org.anddev.andengine.ext.TouchAdapter;

class AvatarTapListener extends TouchAdapter
{

    private final FigureCardView figure;
    final LimitedPartnerPanel p;

    AvatarTapListener(LimitedPartnerPanel panel, FigureCardView figure)
    {
        this.p = panel;
        this.figure = figure;
    }

    @Override
    public void onPress(org.anddev.andengine.d.e.a_2 event)
    {
        if (p.getFigureOf(figure).isReady())
        {
            GrandLineApplication.playSoundEffect("tap.ogg");

            return;
        }

        p.toggleSelection(figure);
    }
}
