/*
 * Runnable that starts a new BackgroundTask when run, so the firstStore disconnect happens off the
 * calling thread.
 */
package com.cyvelix.pirate;

class ClearCacheTask implements Runnable
{

    final GrandLineApplication application;

    ClearCacheTask(GrandLineApplication application)
    {
        this.application = application;
    }

    @Override
    public void run()
    {
        new BackgroundTask().execute(new ClearCacheCallback(this));
    }

}
