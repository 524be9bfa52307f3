/*
 * One purchasable row per PropInfo. The label comes from the amount, the target shown comes from
 * the price, and the button uses a BuyClickListener. BuyClickListener and BuyResponseHandler also
 * call the static helpers, so they share one label rule and one reply handler type.
 */
package com.cyvelix.pirate.task.list;

import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.battle.PropInfo;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.protocol.AbstractHandler;

public class PropItem extends ListItem {

	public PropItem(PropInfo propInfo, BaseScene page) {
		
		// The arguments are built by static methods because the instance cannot be used before
		// super returns.
		super(getPropText(propInfo.getAmount()), propInfo.getPrice(), createClickListener(propInfo, page));
	}
	
	static AbstractHandler createBuyCallback(LoadableScene loadable,
			PropInfo propInfo, BaseScene page) {

		return new BuyResponseHandler(loadable, propInfo, page);
	}
	
	static String getPropText(int amount) {
		
		// 9999999 gets its own text instead of a number
		if (amount == 9999999) {
			
			return GrandLineApplication.getInstance().getString(R.string.inexhaustible);
		} else {
			
			return GrandLineApplication.getInstance().getString(R.string.amount_text, amount);
		}
	}
	
	private static AndButtonListener createClickListener(PropInfo propInfo,
			BaseScene page) {

		return new BuyClickListener(propInfo, page);
	}

	@Override
	protected org.anddev.andengine.g.a_2 createIcon() {

		// This uses no instance state, which matters because ListItem calls it before PropItem's
		// constructor body runs.
		return new org.anddev.andengine.d.f.d(0, 0, 117, 117, GrandLineApplication
				.getTextureRegion("auto_battle_prop_icon.png"));
	}
}
