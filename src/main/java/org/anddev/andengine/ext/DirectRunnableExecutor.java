/*
 * Executor that runs each task at once on the calling thread.
 */
package org.anddev.andengine.ext;

class DirectRunnableExecutor implements RunnableExecutor
{
    @Override
    public void execute(final Runnable task) {
        task.run();
    }
}
