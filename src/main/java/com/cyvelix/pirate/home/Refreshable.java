/*
 * One no-argument refresh method, callable without knowing the implementing type.
 */
package com.cyvelix.pirate.home;

public interface Refreshable {
	void refresh();
}
