/*
 * Task that refreshPanel hands to the engine; when run, it recomputes the scroll pane's minimum
 * offset.
 */
package com.cyvelix.pirate.partner.panel;

class RefreshRunnable implements Runnable
{

    final BasePartnerPanel p;

    RefreshRunnable(BasePartnerPanel panel)
    {
        this.p = panel;
    }

    @Override
    public void run()
    {
        p.scrollPane.computeMinOffset();
    }

}
