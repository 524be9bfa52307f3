/*
 * Vertical scrolling list of shop rows, 696 wide, with static state shared across the package: the
 * last pager built, its adapter and the canClick flag. buildAdapter lists gift package rows before
 * gold pack rows. purchase sends an order with a PurchaseCallback for the server result and a
 * PurchaseResultListener for the SDK result, and both re-enable clicks on failure or cancel.
 */
package com.cyvelix.pirate.goldshop;

import org.anddev.andengine.ext.ui.AndButtonListener;
import org.anddev.andengine.ext.ui.Orientation;
import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.mission.WantedInfo;
import com.cyvelix.pirate.mission.WantedItem;
import com.cyvelix.pirate.mission.WantedManager;
import com.cyvelix.pirate.order.OrderCallback;
import com.cyvelix.pirate.order.OrderSender;
import com.cyvelix.pirate.sdk.SdkCallback;
import com.cyvelix.pirate.home.GameMenuScene;

import java.util.ArrayList;

public class ShopPager extends ScrollableLinearList {
	static ShopPager instance;
	static ShopAdapter adapter;

	private static final String TAG = ShopPager.class.getSimpleName();

	static boolean canClick = true;

	public ShopPager(int height) {
		this(null, height);
	}

	public ShopPager(GameMenuScene scene, int height) {
		// buildAdapter runs before super and sets the static adapter, so constructing a new pager
		// replaces the adapter and instance that the callbacks use.
		super(696, height, true, Orientation.vertical, buildAdapter(scene));
		instance = this;
	}

	private static ShopAdapter buildAdapter(GameMenuScene scene) {
		WantedItem[] goldsPack = WantedManager.getInstance().getEntries();
		GiftPackage[] payCodes = GiftPackageManager.getInstance().getItemArray();
		ArrayList items = new ArrayList();
		for (GiftPackage payItem : payCodes)
			items.add(new GiftPackageItem(scene, payItem, createClickListener(payItem)));

		for (WantedItem wantedItem : goldsPack)
			items.add(new GoldPackItem(wantedItem, createClickListener(wantedItem)));

		adapter = new ShopAdapter((ShopItem[]) items.toArray(new ShopItem[0]));
		return adapter;
	}

	private static AndButtonListener createClickListener(WantedInfo item) {
		return new BuyClickListener(item);
	}

	static void purchase(WantedInfo payItem) {
		int payCode = payItem.getMaxCount();
		// When VIP is not enabled, getReward gets true; GiftPackage ignores the flag.
		long goldBars = payItem.getReward(!GameConfig2.getInstance().isVipEnabled());

		OrderCallback serverListener = new PurchaseCallback(payCode, payItem, goldBars);
		// For a gift package getLevel is its pay code; the amount passed is getMaxCount.
		OrderSender.sendOrder(payItem.getLevel(), payCode, serverListener, createPaymentListener(payItem));
	}

	private static SdkCallback createPaymentListener(WantedInfo payItem) {
		return new PurchaseResultListener(payItem);
	}

	static void enableClick() {
		canClick = true;
	}
}
