/*
 * Contract for a scene: handle a touch event, and hooks for entering and leaving.
 */
package com.cyvelix.pirate.story;

import org.anddev.andengine.f.a.a_2;

public interface Scene {
	public boolean onTouch(a_2 pSceneTouchEvent);
	public void enter();
	public void exit();
}
