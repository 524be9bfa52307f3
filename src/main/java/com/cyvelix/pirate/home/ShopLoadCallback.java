/*
 * Lazy loader for openShopPanel: onScreenReady creates the LevelDetailScene and adds it as a user
 * data observer, and onFinished switches the menu to it.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.pirate.dialog.LoadingListener;
import com.cyvelix.pirate.leveldetail.LevelDetailScene;

class ShopLoadCallback implements LoadingListener {
   final GameMenuScene owner;

   ShopLoadCallback(GameMenuScene ref) {
      this.owner = ref;
   }

   @Override
   public void onFinished() {
      // Relies on onScreenReady having set shopPanel first.
      this.owner.switchScene(this.owner.shopPanel);
   }

   @Override
   public void onScreenReady(LoadableScene lController) {
      this.owner.shopPanel = new LevelDetailScene(this.owner);
      GrandLineApplication.getInstance().getUserData().addObserver(this.owner.shopPanel);
   }
}
