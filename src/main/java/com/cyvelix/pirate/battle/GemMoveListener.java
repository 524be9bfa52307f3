/*
 * Gem board callbacks for move start and end, each popped group, and the end of popping.
 */
package com.cyvelix.pirate.battle;

public interface GemMoveListener {

    public void onPopFinished(boolean hasElimination);

    public void onGemPopping(int[] pGems, GemType type);

    public void onMoveStarted();

    public void onMoveFinished();
}
