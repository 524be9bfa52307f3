package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.ui.AndButton;
import com.cyvelix.pirate.GrandLineApplication;

import org.anddev.andengine.ext.ui.AndButtonListener;

/**
 * Tap handler for the invite scene. It plays the tap sound, calls close() on the scene, then
 * refreshes the optional callback.
 */
class ClickCallbackListener extends AndButtonListener {
   final InviteScene owner;
   private final Refreshable callback;

   ClickCallbackListener(InviteScene ref, Refreshable cb) {
      this.owner = ref;
      this.callback = cb;
   }

   @Override
   public void onPress(AndButton button) {
      GrandLineApplication.playSoundEffect("tap.ogg");
      this.owner.close();
      // A null callback is allowed; in that case only close() runs.
      if(this.callback != null) {
         this.callback.refresh();
      }

   }
}
