/*
 * Builds the challenge world map from a background and one WorldIsland per display id, each placed
 * from a fixed position table. When there are more than four islands, the locked flag turns on two
 * arrows and dragging. WorldMapTouchListener drags only when locked is true, WorldMapDragListener
 * moves the map through clampX, and updateArrows sets each arrow's b state from whether the map
 * sits at an end.
 */
package com.cyvelix.pirate.adventure;

import org.anddev.andengine.ext.ViewContainer;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.level.SpecialSeniorLevelManager;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BattleSession;

import java.util.HashMap;
import java.util.Iterator;

public class WorldMap extends ViewContainer {
	
	/**
	 * Set by WorldMapDragListener and cleared by WorldMapTouchListener when an event's f() is
	 * true.
	 */
	boolean dragging;	
	private final HashMap islands = new HashMap();
	/**
	 * True when there are more than four islands; leftArrow and rightArrow stay null otherwise,
	 * which is why updateArrows checks this flag first.
	 */
	private final boolean locked;
	private org.anddev.andengine.d.f.d leftArrow;
	private org.anddev.andengine.d.f.d rightArrow;

	public WorldMap(GameMenuScene sceneContext, BattleSession battleSession) {
		org.anddev.andengine.d.f.d background = new org.anddev.andengine.d.f.d(0, 0, 1536, 881, GrandLineApplication.getTextureRegion("map_bg.jpg"));
		
		setWidth(background.h_());
		setHeight(background.i_());
		
		d(background);
		
		int[] seniorIds = SpecialSeniorLevelManager.getInstance().getDisplayIds();
		// Island i takes pair i from getIslandPosition with i_() subtracted from its second value,
		// and it is keyed by its display id for getIsland.
		for(int i=0; i < seniorIds.length; i++){
			WorldIsland island = new WorldIsland(sceneContext, seniorIds[i]);
			islands.put(seniorIds[i], island);

			float[] position = getIslandPosition(i);
			island.e(position[0], position[1]-island.i_());
			
			setTapListener((org.anddev.andengine.d.d.e) island);
			
			d(island);
		}

		locked = hasEnoughIslands(seniorIds.length);

		initListeners(sceneContext, locked);
		
		if (locked) {
			leftArrow = createArrow();
			leftArrow.e(768-leftArrow.h_(), (i_()-leftArrow.i_())/2);
			rightArrow = createArrow();
			rightArrow.f(180);
			rightArrow.e(0, (i_()-rightArrow.i_())/2);
			// The arrows go to battleSession, not to this map, and updateArrows gives them their
			// starting state.
			battleSession.d(leftArrow);
			battleSession.d(rightArrow);
			updateArrows();
		}
	}

	private void initListeners(GameMenuScene sceneContext, final boolean locked) {
		org.anddev.andengine.f.a.b.d modifier = new org.anddev.andengine.f.a.b.d(new WorldMapDragListener(this));
		setContainerTouchHandler(new WorldMapTouchListener(this, sceneContext, locked, modifier));
	}

	private boolean hasEnoughIslands(int count) {
		return count > 4;
	}

	
	/**
	 * 用来判断是否有岛屿正在播放过场动画
	 */
	final boolean isAnyIslandAnimating() {
		for (Iterator it = islands.keySet().iterator(); it.hasNext();) {
			Integer key = (Integer) it.next();
			if (((WorldIsland) islands.get(key)).hasLevelScene()) {
				return true;
			}
		}
		
		return false;
	}
	
	private float[] getIslandPosition(int index) {
		float[] position;

		// Indexes 0 to 10 have their own pairs, and any later index gets 3333, 3333, so the
		// twelfth and later islands share one spot.
		switch (index) {
		case 0:
			position = new float[] { 11, 422 };
			break;
		case 1:
			position = new float[] { 97, 626 };
			break;
		case 2:
			position = new float[] { 359, 440 };
			break;
		case 3:
			position = new float[] { 33, 873 };
			break;
		case 4:
			position = new float[] { 365, 756 };
			break;
		case 5:
			position = new float[] { 721, 443 };
			break;
		case 6:
			position = new float[] { 863, 689 };
			break;
		case 7:
			position = new float[] { 1149, 443 };
			break;
		case 8:
			position = new float[] { 1258, 663 };
			break;
		case 9:
			position = new float[] { 633, 902 };
			break;
		case 10:
			position = new float[] { 1116, 868 };
			break;

		default:
			position = new float[] { 3333, 3333 };
			break;
		}
		
		return position;
	}

	
	/**
	 * @return 合适的x值,使地图在“应该”出现的位置(不多不少,刚好铺到两端)
	 */
	float clampX(float x) {
		// Same bounds as AdventureMap.clampX; because a clamped x is set to exactly 0 or 768 -
		// width, updateArrows can compare with ==.
		if (x < 768 - width) {
			x = 768 - width;
		} else if(x > 0){
			x = 0;
		}
		return x;
	}
	
	final void updateArrows() {
		float curX = Q();
		if (locked) {
			// With width 1536 and Q() -768, rightArrow gets b(true) and leftArrow b(false).
			if (curX == 0) {
				rightArrow.b(false);
			} else {
				rightArrow.b(true);
			}
			
			if (curX == 768-width) {
				leftArrow.b(false);
			} else {
				leftArrow.b(true);
			}
		}
	}
	
	private org.anddev.andengine.d.f.d createArrow(){
		return new org.anddev.andengine.d.f.d(0, 0, 83, 79, GrandLineApplication.getTextureRegion("map_derction.png"));
	}

	public WorldIsland getIsland(int seniorId) {
		WorldIsland island = (WorldIsland) islands.get(seniorId);

		// Unknown ids throw rather than return null.
		if (island == null) {
			throw new RuntimeException("getIsland error ! seniorId=" + seniorId);
		}

		return island;
	}

	public void updateIslands(){
		for(Iterator it = islands.keySet().iterator(); it.hasNext();){
			Integer key = (Integer)it.next();			
			((WorldIsland)islands.get(key)).refresh();
		}
	}
}
