/*
 * Decides the result of AdventureMap touches: it is always true while an island holds a level
 * scene or a battle runs; otherwise the event goes to the drag modifier and the dragging flag is
 * returned.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.ContainerTouchHandler;
import com.cyvelix.pirate.home.GameMenuScene;

class MapTouchListener implements ContainerTouchHandler {
	final AdventureMap map;
	private final GameMenuScene scene;
	private final org.anddev.andengine.f.a.b.d dragModifier;

	MapTouchListener(AdventureMap map, GameMenuScene sceneContext, org.anddev.andengine.f.a.b.d dragModifier){
		this.map = map;
		this.scene = sceneContext;
		this.dragModifier = dragModifier;
	}
	
	@Override
	public boolean handleTouch(org.anddev.andengine.f.a.a_2 te, float fx,
				float f, org.anddev.andengine.g.a_2 pListener) {
		
		boolean handled = true;
		if(!map.isAnyIslandAnimating() && !scene.isBattleRunning()){
			dragModifier.b(te);
			// The reset comes after the event is forwarded, so an event with te.f() true returns
			// false even if it moved the map.
			if(te.f()){
				//重置状态
				map.dragging = false;
			}

			if(!map.dragging){
				handled = false;
			}
		}

		return handled;
	}
}
