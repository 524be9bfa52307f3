/*
 * Reads a TMX map into an AdventureMap. loadMap sets the map's size from the TMX values and passes
 * each item of each layer to parseObject, which makes a background, an island or a route point
 * from the item's name.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.texture.TextureLookup;
import com.cyvelix.pirate.home.GameMenuScene;

import java.util.Iterator;

public class MapLoader {
	
	private final GameMenuScene scene;
	private final AdventureMap map;
	
	public MapLoader(GameMenuScene sceneContext, AdventureMap map){
		this.scene = sceneContext;
		this.map = map;
	}
	
	private void parseObject(org.anddev.andengine.d.a.a.a.e item, org.anddev.andengine.d.a.a.a.o map) {
		String name = item.a();
		org.anddev.andengine.opengl.c.e.b region = TextureLookup.getRegion(item, map);
		float x = item.b();
		float y = item.c();
		// The y adjustment by region.e() comes before the name check, so backgrounds, islands and
		// points all use it.
		y -= region.e();
	
		int seniorId = 0;
		
		if(name.equals("bg")){
			this.map.addBackground(new org.anddev.andengine.d.f.d(x, y, 1536, 881, region));
		}else {
			// Every item not named bg must carry an integer seniorId or parseInt throws; items
			// named neither island nor point are parsed and then dropped, and islands with
			// seniorId 32 or above are skipped.
			seniorId = Integer.parseInt(TextureLookup.findValueByName(item, "seniorId"));
			if (name.equals("island")) {				
				if (seniorId < 32) {
					this.map.addIsland(new Island(scene, x, y, seniorId));
				}
			} else if (name.equals("point")) {
				int index = Integer.parseInt(TextureLookup.findValueByName(item, "index"));
				MapPoint point = new MapPoint(x, y, seniorId, index);
				this.map.addPoint(point);
			}
		}
	}

	public void loadMap(org.anddev.andengine.d.a.a.a.o map) {
		this.map.setWidth(map.a() * map.c());
		this.map.setHeight(map.b() * map.d());

		for (Iterator it = map.h().iterator(); it.hasNext();) {
			org.anddev.andengine.d.a.a.a.f layer = (org.anddev.andengine.d.a.a.a.f)it.next();
			for (Iterator iterator = layer.a().iterator(); iterator.hasNext();) {
				parseObject((org.anddev.andengine.d.a.a.a.e)iterator.next(), map);
			}
		}
	}
}
