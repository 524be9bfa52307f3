/*
 * Battle shop variant whose list is a TaskList, given null and this.i_() minus 48.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.task.list.TaskList;

public class BattleShopItemDialog extends BattleShopDialog {

	@Override
	protected ScrollableLinearList createContent() {
		return new TaskList(null,(int) (this.i_()-48));
	}

	
}
