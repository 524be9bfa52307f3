package com.cyvelix.pirate.battle;

/**
 * One purchasable stack of props: how many come in it and what it costs. An amount of 9999999
 * stands for an inexhaustible stack.
 */
public class PropInfo {
	private final int price;
	private final int amount;

	public PropInfo(int price, int amount) {
		this.price = price;
		this.amount = amount;
	}

	public int getPrice() {
		return price;
	}

	public int getAmount() {
		return amount;
	}
}
