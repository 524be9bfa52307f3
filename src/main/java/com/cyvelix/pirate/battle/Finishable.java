/*
 * Completion callback: ActionTask.start hands one to execute, and CallbackRunner calls finish.
 */
package com.cyvelix.pirate.battle;

public interface Finishable {
    public void finish();
}
