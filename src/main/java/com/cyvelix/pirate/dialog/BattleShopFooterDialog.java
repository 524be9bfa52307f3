package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.goldshop.ShopPager;

public class BattleShopFooterDialog extends BattleShopDialog {

	@Override
	protected org.anddev.andengine.ext.d.h createContent() {
		return new ShopPager((int) (this.i_()-48));
	}

	
}
