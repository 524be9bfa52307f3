/*
 * Story finish listener for a lost battle that calls BattleFailState.showResult when the story
 * ends.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.story.StoryFinishListener;

class ResultCallback implements StoryFinishListener {

    final BattleFailState state;

    ResultCallback(BattleFailState state) {
        this.state = state;
    }

    @Override
    public void onFinished() {
        state.showResult();
    }
}
