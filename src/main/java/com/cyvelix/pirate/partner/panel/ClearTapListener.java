/*
 * Handler for a LimitedPartnerPanel button. Presses are ignored while the button is not tappable;
 * otherwise the tap sound plays and the whole selection is cleared.
 */
package com.cyvelix.pirate.partner.panel;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

class ClearTapListener extends AndButtonListener
{

    final LimitedPartnerPanel p;

    ClearTapListener(LimitedPartnerPanel panel)
    {
        this.p = panel;
    }

    @Override
    public void onPress(AndButton btn)
    {
        if (!btn.isTappable()) return;

        GrandLineApplication.playSoundEffect("tap.ogg");

        p.clearSelection();
    }

}
