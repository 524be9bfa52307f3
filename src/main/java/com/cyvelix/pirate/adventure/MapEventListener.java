/*
 * Declares two callbacks, onStart2 and onUpdate, for map events.
 */
package com.cyvelix.pirate.adventure;

public interface MapEventListener {

	public void onStart2();
	
	public void onUpdate();
}
