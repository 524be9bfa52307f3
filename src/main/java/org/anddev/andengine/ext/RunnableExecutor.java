/*
 * Strategy for running tasks; DIRECT runs each one on the calling thread.
 */
package org.anddev.andengine.ext;

public interface RunnableExecutor
{
    public static final RunnableExecutor DIRECT = new DirectRunnableExecutor();
    
    void execute(Runnable p0);
}
