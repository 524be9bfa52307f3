/*
 * Value holder for one gift package (pay code, price, description, gold bars, figure id and
 * repeatable flag), exposed through WantedInfo so the shop's purchase code handles it like any
 * other buyable item.
 */
package com.cyvelix.pirate.goldshop;

import com.cyvelix.pirate.mission.WantedInfo;

public class GiftPackage implements WantedInfo {
	private final int payCode;
	private final int price;
	private final String desc;
	private final long goldBar;
	private final long figureId;
	private boolean repeatable;

	public GiftPackage(int payCode, int price, String desc, long gold,
			long figureId, boolean repeatable) {
		this.payCode = payCode;
		this.price = price;
		this.desc = desc;
		this.goldBar = gold;
		this.figureId = figureId;
		this.repeatable = repeatable;
	}

	/**
	 * Here getLevel yields the pay code, which OrderSender and removal by pay code both rely on.
	 */
	public int getLevel() {
		return this.payCode;
	}

	public long getReward(boolean ignoreVip) {
		return this.goldBar;
	}

	public int getMaxCount() {
		return this.price;
	}

	public String getDesc() {
		return this.desc;
	}

	/**
	 * Always true; PurchaseCallback and PurchaseResultListener use it to tell gift packages apart
	 * from other WantedInfo items.
	 */
	public boolean isExpired() {
		return true;
	}

	public long getFigureId() {
		return figureId;
	}

	public boolean isAvailable() {
		return this.repeatable;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("payCode=").append(this.payCode).append(", price=")
				.append(this.price).append(", desce=").append(this.desc)
				.append(", goldbar=").append(this.goldBar).append(", figureId=")
				.append(this.figureId).append(", repeatable=")
				.append(this.repeatable);

		return sb.toString();
	}
}
