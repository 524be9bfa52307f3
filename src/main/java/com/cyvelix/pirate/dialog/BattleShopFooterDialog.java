/*
 * Battle shop variant whose list is a ShopPager sized from this.i_() minus 48.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.goldshop.ShopPager;

public class BattleShopFooterDialog extends BattleShopDialog {

	@Override
	protected ScrollableLinearList createContent() {
		return new ShopPager((int) (this.i_()-48));
	}

	
}
