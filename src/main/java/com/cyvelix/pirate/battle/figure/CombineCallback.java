/*
 * Completion hook that CombineResultScene calls once its effect sequence has closed the dialog.
 */
package com.cyvelix.pirate.battle.figure;

public interface CombineCallback {
    void onComplete();
}
