/*
 * Drag callback for AdventureMap that adds dX to the map's Q(), clamps the result, keeps R() and
 * sets dragging so MapTouchListener reports the gesture handled.
 */
package com.cyvelix.pirate.adventure;

class MapScrollListener implements org.anddev.andengine.f.a.b.e {
	final AdventureMap map;

	MapScrollListener(AdventureMap map){
		this.map = map;
	}
	
	@Override
	public void a(org.anddev.andengine.f.a.b.d dragModifier, org.anddev.andengine.f.a.a_2 event, float dX, float dY) {
		float newX = map.Q() + dX;
		//以屏幕最左端为0,地图最左端为w,画面刚好至两端应该是s, 最右端值为s-w(负数)
		newX = map.clampX(newX);
		
		map.e(newX, map.R());
		
		map.dragging = true;
	}
}
