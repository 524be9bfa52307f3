/*
 * Outcome hook for an order request: onSuccess gets the server order id, onFailure gets nothing.
 */
package com.cyvelix.pirate.order;

/**
 * 购买请求的回调 */
public abstract class OrderCallback {
	public abstract void onSuccess(String orderId);
	public abstract void onFailure();
}
