/*
 * Shows the notice web dialog. It creates the dialog for a fixed page on the first run and caches
 * it on the application, so later runs reuse it.
 */
package com.cyvelix.pirate;

import com.cyvelix.pirate.home.WebDialog;

class ShowNoticeTask implements Runnable
{

    final GrandLineApplication application;

    ShowNoticeTask(final GrandLineApplication application)
    {
        this.application = application;
    }

    @Override
    public void run()
    {
        if (this.application.helper == null)
            this.application.helper = new WebDialog("http://cdn.example/notice.html");

        this.application.helper.show();
    }

}
