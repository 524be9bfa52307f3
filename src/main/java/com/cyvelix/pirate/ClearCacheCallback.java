/*
 * Background step that disconnects the application's firstStore, which it reaches through the
 * owning ClearCacheTask's application.
 */
package com.cyvelix.pirate;

class ClearCacheCallback implements TaskCallback
{

    final ClearCacheTask task;

    ClearCacheCallback(final ClearCacheTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        this.task.application.firstStore.disconnect();
    }

}
