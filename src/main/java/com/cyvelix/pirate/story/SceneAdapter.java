/*
 * Scene with empty enter and exit that passes every touch to its SceneListener and returns the
 * listener's answer; instances come only from of().
 */
package com.cyvelix.pirate.story;

import org.anddev.andengine.f.a.a_2;

public class SceneAdapter implements Scene {
	private SceneListener listener;

	private SceneAdapter(SceneListener listener) {
		this.listener = listener;
	}
	
	public static SceneAdapter of(SceneListener listener) {
		return new SceneAdapter(listener);
	}

	@Override
	public boolean onTouch(a_2 pSceneTouchEvent) {
		return listener.onTouchEvent(pSceneTouchEvent);
	}

	@Override
	public void enter() {
	}

	@Override
	public void exit() {
	}
}
