/*
 * Vertical scrolling list, 710 wide, holding one PropItem for each entry of
 * BattleLevelTable.getAllLevels(), in table order.
 */
package com.cyvelix.pirate.task.list;

import com.cyvelix.pirate.BaseScene;
import com.cyvelix.pirate.battle.BattleLevelTable;
import com.cyvelix.pirate.battle.PropInfo;

import org.anddev.andengine.ext.ui.ScrollableLinearList;
import org.anddev.andengine.ext.ui.Orientation;

public class TaskList extends ScrollableLinearList {

	public TaskList(BaseScene page, int maxHeight) {

		super(710, maxHeight, true, Orientation.vertical, buildItems(page));
	}
	
	/**
	 * This method is static because it runs while the super constructor's arguments are evaluated.
	 * An empty table gives a list with no rows.
	 */
	private static ItemAdapter buildItems(BaseScene page) {
		
		PropInfo[] propInfos = BattleLevelTable.getInstance().getAllLevels();
		
		PropItem[] items = new PropItem[propInfos.length];
		
		for (int i = 0; i < items.length; i++) {
			
			items[i] = new PropItem(propInfos[i], page);
		}
		
		return new ItemAdapter(items);
	}
}
