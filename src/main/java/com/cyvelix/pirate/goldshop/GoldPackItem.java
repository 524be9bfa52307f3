/*
 * Shop row for a gold-bar pack from WantedManager, showing a background image, the buy button, a
 * pair of price labels and a gold-bar count label. A first-charge badge is added only while VIP is
 * not enabled, and playAnimation queues work only when that badge exists. getPayCode reads the
 * WantedItem's level, and isRepeatable is always false, which ShopAdapter.runAnimations relies on
 * when it casts rows.
 */
package com.cyvelix.pirate.goldshop;

import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.GameConfig2;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.mission.WantedItem;

public class GoldPackItem extends ShopItem {
	org.anddev.andengine.d.f.d firstChargeImage;
	private final WantedItem wantedItem;
	/**
	 * Rectangle built from 122, 14, 318 and 37; its Q(), R(), h_() and i_() place the price row
	 * and, in a 45-high band below it, the gold-bar label.
	 */
	private final org.anddev.andengine.d.c.b bounds = new org.anddev.andengine.d.c.b(122.0F, 14.0F, 318.0F, 37.0F);
	private final float rowHeight = 45.0F;

	public GoldPackItem(WantedItem wantedItem,
			AndButtonListener clickListener) {
		super(clickListener);
		this.wantedItem = wantedItem;

		d(new org.anddev.andengine.d.f.d(0.0F, 0.0F, h_(), i_(),
				GrandLineApplication.getTextureRegion("buy_money_item.png")));
		d(button);

		// The value shown after '￥' is getMaxCount, passed in through the parameter named payCode.
		addPriceLabels(wantedItem.getMaxCount());
		addGoldBarLabel(wantedItem.getBaseReward());

		if (!GameConfig2.getInstance().isVipEnabled())
			addFirstChargeBadge();
	}

	private void addGoldBarLabel(long value) {
		// The label text is the reward count followed by a fixed suffix.
		org.anddev.andengine.d.g.b title = new org.anddev.andengine.d.g.b(0.0F, 0.0F, GrandLineApplication.getFont("FONT_ID_TASK_TARGET_DESCRIBE"), new StringBuilder().append(value).append("个金条").toString());
		title.e(bounds.Q(), bounds.R() + bounds.i_() + (rowHeight - title.i_()) / 2.0F);
		d(title);
	}

	private void addPriceLabels(int payCode) {
		org.anddev.andengine.d.g.b title = new org.anddev.andengine.d.g.b(0.0F, 0.0F, GrandLineApplication.getFont("FONT_ID_TASK_INFO_DESCRIBE"), new StringBuilder().append(getText(R.string.shop_price_title)).append(getText(R.string.common_gold)).toString());
		title.e(bounds.Q(), bounds.R()
				+ (bounds.i_() - title.i_()) / 2.0F);
		d(title);

		org.anddev.andengine.d.g.b val = new org.anddev.andengine.d.g.b(0.0F, 0.0F, GrandLineApplication.getFont("FONT_ID_TASK_INFO_DESCRIBE"),
				new StringBuilder().append('￥').append(payCode).toString());
		val.e(bounds.Q() + bounds.h_() - val.h_(), bounds.R()
				+ (bounds.i_() - val.i_()) / 2.0F);
		d(val);
	}

	private void addFirstChargeBadge() {
		firstChargeImage = new org.anddev.andengine.d.f.d(0.0F, 0.0F, 145.0F, 60.0F, GrandLineApplication.getTextureRegion("first_charge.png"));
		firstChargeImage.e((h_() - firstChargeImage.h_()) / 2.0F, (i_() - firstChargeImage.i_()) / 2.0F);
		d(firstChargeImage);
	}

	public int getPayCode() {
		return wantedItem.getLevel();
	}

	public boolean isRepeatable() {
		return false;
	}

	/**
	 * Passes an ItemUpdateRunnable to the engine's a method; when there is no badge, nothing is
	 * queued.
	 */
	public void playAnimation() {
		if (firstChargeImage != null)
			GrandLineApplication.getInstance().getEngine().a(new ItemUpdateRunnable(this));
	}
}
