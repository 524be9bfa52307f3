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
        // Stores the figure picked in the dialog as the selected figure in user data.
        GrandLineApplication.getInstance().getUserData().setSelectedFigure(datum);
    }
}
