/*
 * Handler for the commit button of a LimitedPartnerPanel. Presses are ignored while the button is
 * not tappable; otherwise the tap sound plays and the subclass's onCommit is called.
 */
package com.cyvelix.pirate.partner.panel;

import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GrandLineApplication;

class RefreshTapListener extends AndButtonListener
{

    final LimitedPartnerPanel p;

    RefreshTapListener(LimitedPartnerPanel panel)
    {
        this.p = panel;
    }

    @Override
    public void onPress(AndButton btn)
    {
        if (!btn.isTappable()) return;

        GrandLineApplication.playSoundEffect("tap.ogg");

        p.onCommit();
    }

}
