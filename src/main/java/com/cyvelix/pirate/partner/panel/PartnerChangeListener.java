/*
 * Result callback that RecruitPartnerPanel attaches to each dialog it opens. The returned figure
 * is applied directly to the application's user data rather than to the panel.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.home.ResultCallback;

class PartnerChangeListener implements ResultCallback
{

    final RecruitPartnerPanel p;

    PartnerChangeListener(RecruitPartnerPanel panel)
    {
        this.p = panel;
    }

    @Override
    public void onResult(Figure datum)
    {
        // Toggles the lock of the figure confirmed in the dialog.
        GrandLineApplication.getInstance().getUserData().toggleLocked(datum);
    }
}
