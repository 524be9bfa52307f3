/*
 * Carries the figure picked in an assign dialog back to the AssignablePartnerPanel that opened it,
 * together with that same dialog, so the panel's assignFigure knows which popup answered.
 */
package com.cyvelix.pirate.partner.panel;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.home.FigureSelectScene;
import com.cyvelix.pirate.home.ResultCallback;

class AssignCallback implements ResultCallback
{

    private final FigureSelectScene	assignSlot;
    final AssignablePartnerPanel			 p;

    AssignCallback(AssignablePartnerPanel panel, FigureSelectScene assignSlot)
    {
        this.p = panel;
        this.assignSlot = assignSlot;
    }

    @Override
    public void onResult(Figure figure)
    {
        p.assignFigure(figure, assignSlot);
    }
}
