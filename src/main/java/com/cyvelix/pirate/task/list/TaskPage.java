/*
 * Detail scene titled gain_gold_easy that holds one TaskList. The list's size is i_() minus
 * getContentBottom(), and it is placed at that same offset. onNextTurn hands over to the host's
 * rank panel.
 */
package com.cyvelix.pirate.task.list;

import com.cyvelix.pirate.R;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.leveldetail.BaseDetailScene;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.ext.ui.ScrollableLinearList;

public class TaskPage extends BaseDetailScene {
	
	private final ScrollableLinearList list;
	
	public TaskPage(GameMenuScene page) {

		super(page, getStringById(R.string.gain_gold_easy));
		
		float listHeight = i_() - getContentBottom();
		
		// The cast drops any fraction, so 480.6 becomes 480.
		list = new TaskList(page, (int) listHeight);
		
		// The list starts at y = getContentBottom(), the same value subtracted from the height above.
		list.e((h_() - list.h_()) / 2.0f, getContentBottom());
		
		addFront((c_2) list);
	}

	@Override
	public void onNextTurn() {

		host.showRankPanel();
	}

	@Override
	protected org.anddev.andengine.d.d.e[] createChildren() {

		return new org.anddev.andengine.d.d.e[] { list };
	}
}
