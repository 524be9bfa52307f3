/*
 * Shop screen that places a ShopPager in its content area and, on leaving, returns to the scene
 * that was current when it opened, or to the rank panel if there was none.
 */
package com.cyvelix.pirate.goldshop;

import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.leveldetail.BattleSession;
import org.anddev.andengine.d.c_2;

public class GiftShopPage extends BaseDetailScene {
	  private final BattleSession lastDialog;
	  private final ScrollableLinearList shopPager;
	  private final GameMenuScene scene;
	  
	  public GiftShopPage(GameMenuScene scene)
	  {
	    super(scene, getStringById(R.string.module_name_shop), true);
	    this.scene = scene;
	    // Captured before this page is shown, so that onNextTurn can go back to it.
	    this.lastDialog = scene.getCurrentScene();

	    // Pager height is i_() minus getContentBottom(), truncated to int; its second coordinate
	    // below is that same header height.
	    this.shopPager = new ShopPager(scene, (int)(i_() - getContentBottom()));
	    this.shopPager.e((h_() - this.shopPager.h_()) / 2.0F, getContentBottom());

	    addFront((c_2) this.shopPager);
	  }

	  @Override
	  public void onNextTurn() {
	    if (this.lastDialog == null) {
	      this.scene.showRankPanel();
	    }
	    else
	      this.scene.switchScene(this.lastDialog);
	  }

	  @Override
	  protected org.anddev.andengine.d.d.e[] createChildren() {
	    // The pager is the only child handed to the base scene.
	    return new org.anddev.andengine.d.d.e[] { this.shopPager };
	  }
}
