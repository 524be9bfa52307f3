/*
 * Bottom menu button that shows the friend manager's request count as its countdown, starting from
 * the count at construction and taking each later value passed to onLevelChanged.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.battle.helper.FriendManager;
import com.cyvelix.pirate.battle.helper.HelperLevelListener;

public class BottomMenuButton extends CountdownPanel implements HelperLevelListener {
   public BottomMenuButton(float x, float y) {
      super(x, y, GrandLineApplication.getTextureRegion("bottom_menu_4.png"));
      FriendManager dataHolder = GrandLineApplication.getInstance().getStatsHolder();
      this.setCountdown(dataHolder.getRequestCount());
      // Registered after the first setCountdown, so the button shows a value even before any
      // change arrives.
      dataHolder.addCountListener(this);
   }

   @Override
   public void onLevelChanged(int level) {
      this.setCountdown(level);
   }
}
