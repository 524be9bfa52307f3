/*
 * Executor that passes each task to the a_2 given at construction through its a(task) call.
 */
package org.anddev.andengine.ext;

import org.anddev.andengine.c.a_2;

public class HandlerExecutor implements RunnableExecutor
{
    private a_2 handler;
    
    public HandlerExecutor(final a_2 handler) {
        super();
        this.handler = null;
        this.handler = handler;
    }
    
    @Override
    public void execute(final Runnable task) {
        this.handler.a(task);
    }
}
