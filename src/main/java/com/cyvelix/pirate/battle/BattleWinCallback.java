/*
 * Story finish listener for a won battle that carries the timer and level-up flag from
 * BattleWinState.onEnter and opens the victory dialog with them when the story scene ends.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.story.StoryFinishListener;

class BattleWinCallback implements StoryFinishListener {

    final BattleWinState state;
    private final BattleManager battle;
    private final ElapsedTimer timer;
    private final boolean leveledUp;

    BattleWinCallback(BattleWinState state, BattleManager battle, ElapsedTimer timer,
            boolean leveledUp) {
        this.state = state;
        this.battle = battle;
        this.timer = timer;
        this.leveledUp = leveledUp;
    }

    @Override
    public void onFinished() {
        state.showVictoryDialog(battle, timer, leveledUp);
    }
}
