/*
 * One unit of work that BackgroundTask runs on its background thread.
 */
package com.cyvelix.pirate;

interface TaskCallback
{
    public void run();
}
