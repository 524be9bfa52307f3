/*
 * Runnable that starts a new BackgroundTask to run the shutdown steps of ExitTaskCallback off the
 * calling thread.
 */
package com.cyvelix.pirate;

class StartupTask implements Runnable
{

    final GrandLineApplication application;

    StartupTask(GrandLineApplication application)
    {
        this.application = application;
    }

    @Override
    public void run()
    {
        new BackgroundTask().execute(new ExitTaskCallback(this));
    }

}
