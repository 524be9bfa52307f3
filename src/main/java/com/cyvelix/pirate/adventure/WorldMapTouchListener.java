/*
 * Sets the result of WorldMap touches in three ways: true while an island holds a level scene or a
 * battle runs, false whenever locked is false so nothing drags, and otherwise the dragging flag
 * after the event reaches the drag modifier.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.ContainerTouchHandler;
import com.cyvelix.pirate.home.GameMenuScene;

class WorldMapTouchListener implements ContainerTouchHandler {
	final WorldMap map;
	private final GameMenuScene scene;
	private final boolean locked;
	private final org.anddev.andengine.f.a.b.d dragModifier;

	WorldMapTouchListener(WorldMap map, GameMenuScene sceneContext,
			boolean locked, org.anddev.andengine.f.a.b.d dragModifier) {
		this.map = map;
		this.scene = sceneContext;
		this.locked = locked;
		this.dragModifier = dragModifier;
	}

	@Override
	public boolean handleTouch(org.anddev.andengine.f.a.a_2 te, float fx, float f,
			org.anddev.andengine.g.a_2 pListener) {

		boolean handled = true;
		if (!map.isAnyIslandAnimating() && !scene.isBattleRunning()) {
			if (locked) {
				dragModifier.b(te);
				// dragging is cleared after the event is forwarded, so an event with te.f() true
				// returns false even if it moved the map.
				if (te.f()) {
					// 重置状态
					map.dragging = false;
				}

				if (!map.dragging) {
					handled = false;
				}
			}else {
				handled = false;
			}
		}

		return handled;
	}
}
