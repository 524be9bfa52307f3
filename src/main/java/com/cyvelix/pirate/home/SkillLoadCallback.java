/*
 * Lazy loader for openSkillPanel: onScreenReady stores a new RequestPanel in skillPanel and
 * onFinished switches to it, so later calls reuse that panel without loading.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.battle.helper.RequestPanel;

class SkillLoadCallback implements LoadingListener {
   final GameMenuScene owner;

   SkillLoadCallback(GameMenuScene ref) {
      this.owner = ref;
   }

   @Override
   public void onFinished() {
      this.owner.switchScene(this.owner.skillPanel);
   }

   @Override
   public void onScreenReady(LoadableScene lController) {
      this.owner.skillPanel = new RequestPanel(this.owner);
   }
}
