/*
 * Story finish listener that pushes the scene from createBattleState onto the battle scene when
 * the story ends.
 */
package com.cyvelix.pirate.battle;

import com.cyvelix.pirate.story.StoryFinishListener;

class ResumeCallback implements StoryFinishListener {

    final BattleScene scene;

    ResumeCallback(BattleScene scene) {
        this.scene = scene;
    }

    @Override
    public void onFinished() {
        scene.onScenePush(scene.createBattleState());
    }
}
