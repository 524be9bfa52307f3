/*
 * Payment SDK callback for one item; every outcome re-enables shop clicks, and a failure also
 * shows a dialog with the command code.
 */
package com.cyvelix.pirate.goldshop;

import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.mission.WantedInfo;
import com.cyvelix.pirate.sdk.SdkCallback;
import com.cyvelix.pirate.ui.InfoDialog;

class PurchaseResultListener implements SdkCallback {
	private final WantedInfo payItem;

	PurchaseResultListener(WantedInfo payItem) {
		this.payItem = payItem;
	}

	@Override
	public void onCancel() {
		ShopPager.enableClick();
	}

	@Override
	public void onFailure(int command) {
		ShopPager.enableClick();
		new InfoDialog(GrandLineApplication.getInstance().getString(R.string.info_purchase_failed,
				new Object[] {Integer.valueOf(command)})).close2();
	}

	@Override
	public void onPermissionsResult(int[] verifiedPermissions, String[] unverifiedPermissions) {
		ShopPager.enableClick();
		// A gift package that is not repeatable is removed from the adapter and the manager, and
		// the pager is refreshed on the engine. Otherwise the badges animate and VIP is enabled,
		// so gold pack rows built afterwards get no first-charge badge.
		if (payItem.isExpired() && !payItem.isAvailable()) {
			ShopPager.adapter.removeItem(payItem.getLevel());
			GrandLineApplication.getInstance().getEngine().a(new ReloadRunnable(this));
		} else {
			ShopPager.adapter.runAnimations();
			GameConfig2.getInstance().setVipEnabled(true);
		}
	}
}
