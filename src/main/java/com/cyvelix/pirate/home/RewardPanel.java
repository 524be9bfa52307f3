/*
 * A FigureSelectScene whose only change is its title, taken from a localized string resource; all
 * other behaviour is inherited.
 */
package com.cyvelix.pirate.home;

import com.cyvelix.pirate.figure.Figure;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;

public class RewardPanel extends FigureSelectScene {
   public RewardPanel(Figure figure, BaseDetailScene detailScene, GameMenuScene scene) {
      super(figure, detailScene, scene);
   }

   @Override
   protected String getTitle() {
      return this.getLocalizedString(2131099670);
   }
}
