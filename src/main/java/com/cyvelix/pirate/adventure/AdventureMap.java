/*
 * Holds the story map: MapLoader fills it with a background, islands and route points, and a boat
 * starts on the route of the island before the first displayed one. Route points are grouped by
 * seniorId and ordered by index in getPointsForIsland. moveBoatTo walks the boat along them one
 * pair at a time, and MoveEndAction calls it back for each next step. MapScrollListener and
 * MapTouchListener share the dragging flag, and clampX bounds every new Q() value.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.ViewContainer;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.level.PassedLevelManager;
import com.cyvelix.pirate.level.StorySeniorLevelManager;
import com.cyvelix.pirate.home.GameMenuScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.anddev.andengine.ext.DebugLog;

public class AdventureMap extends ViewContainer {
	
	/**
	 * 拖动地图时为true,用于判断触摸事件是否已被处理.
	 */
	boolean dragging;
	/**
	 * 地图中的点位列表,用于显示海盗行走路线
	 */
	private final ArrayList points = new ArrayList();
	/**
	 * 地图中的岛屿
	 */
	private final HashMap islands = new HashMap();

	private final org.anddev.andengine.d.a_2 backgroundLayer = new org.anddev.andengine.d.a_2();
	private final org.anddev.andengine.d.a_2 islandLayer = new org.anddev.andengine.d.a_2();
	private final org.anddev.andengine.d.a_2 pointLayer = new org.anddev.andengine.d.a_2();
	private final org.anddev.andengine.d.a_2 boatLayer = new org.anddev.andengine.d.a_2();
	/**
	 * 移动步伐之间的动画时间
	 */
	private final float moveDuration = 0.5f;
	private final org.anddev.andengine.d.f.a_2 boat;
	private MapPointComparator pointComparator = new MapPointComparator();

	public AdventureMap(GameMenuScene sceneContext){
		initLayers();
		MapLoader mapLoader = new MapLoader(sceneContext, this);
		org.anddev.andengine.d.a.a.a.o tmxMap = GrandLineApplication.getInstance().loadTmxMap("map.tmx");
		mapLoader.loadMap(tmxMap);

		// Routes up to firstDisplayId - 1 get b(true) and later routes get b(false); with
		// firstDisplayId 3, route 2 gets true and route 5 gets false.
		int seniorId = StorySeniorLevelManager.getInstance().getFirstDisplayId()-1;		
		for(Iterator it = points.iterator(); it.hasNext();){
			MapPoint point = (MapPoint)it.next();

			if(point.getSeniorId() > seniorId){
				point.b(false);
			}else {
				point.b(true);
			}
		}
		
		org.anddev.andengine.opengl.c.e.d boatRegion = GrandLineApplication.getTiledTextureRegion("loading_boat.png", 3, 1);
		boatRegion.a(true);
		boat = new org.anddev.andengine.d.f.a_2(0, 0, 163, 151, boatRegion);		
		MapPoint[] mapPoints = getPointsForIsland(seniorId);
		// The boat starts on the last point of that route. With zero points, index is -1 and
		// the boat is never added to boatLayer.
		int index = mapPoints.length - 1;
		if(DebugLog.enabled)
			DebugLog.debug("AdventreMap", "adventureMap...  length="+mapPoints.length+", targetId="+seniorId);
		if(index >= 0){
			boat.e(centerBoatX(mapPoints[index].Q()), centerBoatY(mapPoints[index].R()));
			boatLayer.d(boat);
		}
		
		initListeners(sceneContext);
	}
	
	/**
	 * @param mapPoints
	 * @param index 如果等于mapPoints.length-1,说明所有点位都已经移动完毕
	 */
	void moveBoatTo(MapPoint[] mapPoints, int index){
		if(DebugLog.enabled)
			DebugLog.debug("AdventreMap", "registerMoveModifier... show modifier, index="+index+", length="+mapPoints.length);
		
		// Expects a non-empty array, because for length 0 the check compares 0 with -1 and
		// mapPoints[0] then throws. The last point gets no modifier. For three points, calls run
		// with 0, then 1 and then 2, each after the previous move ends, and MoveEndAction gives
		// points 0 and 1 b(true) along the way.
		if(index == mapPoints.length-1){
			mapPoints[index].b(true);
		}else {
			MapPoint p1 = mapPoints[index];
			MapPoint p2 = mapPoints[index+1];			
			org.anddev.andengine.d.b.l modifier = new org.anddev.andengine.d.b.l(moveDuration, 
					centerBoatX(p1.Q()), centerBoatX(p2.Q()), centerBoatY(p1.R()), centerBoatY(p2.R()), 
					new MoveEndAction(this, mapPoints, index));
			boat.a(modifier);
		}
	}
	

	private void initListeners(GameMenuScene sceneContext) {
		org.anddev.andengine.f.a.b.d modifier = new org.anddev.andengine.f.a.b.d(new MapScrollListener(this));
		setContainerTouchHandler(new MapTouchListener(this, sceneContext, modifier));
	}

	/**
	 * Returns one island's route sorted by ascending index, so the order of points in the map file
	 * does not matter; an unknown seniorId gives an empty array.
	 */
	private MapPoint[] getPointsForIsland(int seniorId){
		ArrayList list = new ArrayList();
		for(Iterator it = points.iterator(); it.hasNext();){
			MapPoint point = (MapPoint)it.next();
			if(point.getSeniorId() == seniorId){
				list.add(point);
			}
		}
		Collections.sort(list, pointComparator);
		
		return (MapPoint[])list.toArray(new MapPoint[0]);
	}


	/**
	 * Used for the start position and both ends of every move, so the boat keeps one offset from
	 * each point's Q() and R().
	 */
	private float centerBoatX(float x){
		return x - boat.h_()/2f;
	}

	private float centerBoatY(float y){
		return y - boat.i_();
	}

	/**
	 * @return 合适的x值,使地图在“应该”出现的位置(不多不少,刚好铺到两端)
	 */
	final float clampX(float x) {
		// With width 1536, -900 becomes -768 and 10 becomes 0; if width is under 768 the first
		// branch wins and x becomes the positive 768 - width.
		if (x < 768 - width) {
			x = 768 - width;
		} else if(x > 0){
			x = 0;
		}
		return x;
	}

	/**
	 * 用来判断是否有岛屿正在播放过场动画
	 */
	final boolean isAnyIslandAnimating() {
		// While this is true, MapTouchListener returns true without passing the event to the drag
		// modifier.
		for (Iterator it = islands.keySet().iterator(); it.hasNext();) {
			Integer key = (Integer) it.next();
			if (((Island) islands.get(key)).hasLevelScene()) {
				return true;
			}
		}
		return false;
	}

	private void initLayers() {
		d(backgroundLayer);
		d(pointLayer);
		d(islandLayer);
		d(boatLayer);
	}

	/**
	 * Unknown ids throw rather than return null, so enterCurrentIsland and centerOnCurrentIsland
	 * fail here when no island has the first display id.
	 */
	public Island getIsland(int seniorId) {
		Island island = (Island) islands.get(seniorId);

		if (island == null) {
			throw new RuntimeException("getIsland error ! seniorId=" + seniorId);
		}

		return island;
	}

	public void addIsland(Island island) {
		islands.put(island.getIslandId(), island);
		islandLayer.d(island);
		setTapListener((org.anddev.andengine.d.d.e) island);
	}

	public void addPoint(MapPoint point) {
		points.add(point);
		pointLayer.d(point);
	}

	public void addBackground(org.anddev.andengine.d.f.d background) {
		backgroundLayer.d(background);
	}

	
	public void enterCurrentIsland() {
		int seniorId = StorySeniorLevelManager.getInstance().getFirstDisplayId();
		getIsland(seniorId).hideIcon();
	}
	
	public void updateIslands(){
		for(Iterator it = islands.keySet().iterator(); it.hasNext();){
			Integer key = (Integer)it.next();			
			((Island)islands.get(key)).refresh();
		}
	}
	
	public void moveBoatToNext(){
		int seniorId = StorySeniorLevelManager.getInstance().getFirstDisplayId();	
		
		// No move when firstDisplayId equals the passed senior level; otherwise display id 4, for
		// example, resets route 3 with b(false) and walks it from index 0.
		if(seniorId == PassedLevelManager.getInstance().getSeniorLevel()){
			return;
		}
		
		seniorId -= 1;
		if(DebugLog.enabled)
			DebugLog.debug("AdventreMap", "playBoatMoveAnimation... seniorId="+seniorId);
		
		MapPoint[] mapPoints = getPointsForIsland(seniorId);		
		for(int i=0; i < mapPoints.length; i++){
			mapPoints[i].b(false);
		}
		
		boat.i();
		moveBoatTo(mapPoints, 0);		
	}
	
	public void centerOnCurrentIsland(){
		int seniorId = StorySeniorLevelManager.getInstance().getFirstDisplayId();
		Island island = getIsland(seniorId);
		// With width 1536, an island with Q() 1000 gives -616, and one with Q() 100 gives 284,
		// which is clamped to 0; R() is kept as it is.
		float x = clampX(384 - island.Q());
		float y = R();
		
		if(DebugLog.enabled)
			DebugLog.debug("AdventreMap", "setCenterPosition... x="+x+", y="+y);
		e(x, y);
	}

	/**
	 * Key 1 is read directly rather than through getIsland, so a missing island 1 raises
	 * NullPointerException, not the RuntimeException.
	 */
	public void refreshFirstIsland() {
		((Island)islands.get(1)).dimIcon();
	}
}
