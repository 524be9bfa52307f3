/*
 * Drag callback for WorldMap that moves the map by dX through clampX, sets dragging, and calls
 * updateArrows after e, because updateArrows reads the new Q().
 */
package com.cyvelix.pirate.adventure;

class WorldMapDragListener implements org.anddev.andengine.f.a.b.e {
	final WorldMap map;

	WorldMapDragListener(WorldMap map){
		this.map = map;
	}
	
	@Override
	public void a(org.anddev.andengine.f.a.b.d dragModifier, org.anddev.andengine.f.a.a_2 event, float dX, float dY) {
		float newX = map.Q() + dX;
		//以屏幕最左端为0,地图最左端为w,画面刚好至两端应该是s, 最右端值为s-w(负数)
		newX = map.clampX(newX);
		
		map.e(newX, map.R());
		map.updateArrows();
		
		map.dragging = true;
	}
}
