package com.cyvelix.pirate.home;

import org.anddev.andengine.ext.DialogController;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ui.DialogListener;

/**
 * Positive button of the notice shown when combat power is negative. It calls close() on the dialog,
 * then opens the challenge panel.
 */
class ContinueDialogListener extends DialogListener {
   final GameMenuScene owner;

   ContinueDialogListener(GameMenuScene ref) {
      this.owner = ref;
   }

   @Override
   public void onPositive(DialogController dialog) {
      GrandLineApplication.playSoundEffect("tap.ogg");
      dialog.close();
      this.owner.showChallengePanel();
   }
}
