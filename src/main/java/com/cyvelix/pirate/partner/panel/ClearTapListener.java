package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;

/**
 * Clear button: ignores the tap when btn.f() is false, otherwise plays a sound and drops every
 * selection.
 */
class ClearTapListener extends org.anddev.andengine.ext.d.e
{

    final LimitedPartnerPanel p;

    ClearTapListener(LimitedPartnerPanel panel)
    {
        this.p = panel;
    }

    @Override
    public void a(org.anddev.andengine.ext.d.a_2 btn)
    {
        if (!btn.f()) return;

        GrandLineApplication.playSoundEffect("tap.ogg");

        p.clearSelection();
    }

}
