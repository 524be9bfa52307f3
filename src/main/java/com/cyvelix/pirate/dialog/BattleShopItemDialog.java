package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.task.list.TaskList;

public class BattleShopItemDialog extends BattleShopDialog {

	@Override
	protected org.anddev.andengine.ext.d.h createContent() {
		return new TaskList(null,(int) (this.i_()-48));
	}

	
}
