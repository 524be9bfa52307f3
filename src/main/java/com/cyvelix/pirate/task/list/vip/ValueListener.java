/*
 * Single-method callback that hands a long value to its implementer.
 */
package com.cyvelix.pirate.task.list.vip;

public interface ValueListener {

	public void onValue(long value);
}
