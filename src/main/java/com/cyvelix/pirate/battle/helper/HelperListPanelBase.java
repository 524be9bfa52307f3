/*
 * Base scene for helper lists. The constructor asks the subclass for its rows, wraps them in a
 * HelperListAdapter and adds a vertical ScrollableLinearList that starts at getContentBottom().
 * onEnd closes any picker dialog still open on a row.
 */
package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.leveldetail.BaseDetailScene;
import com.cyvelix.pirate.friend.panel.FriendPanel;
import com.cyvelix.pirate.friend.panel.FriendPickerDialog;
import com.cyvelix.pirate.home.GameMenuScene;
import org.anddev.andengine.d.c_2;
import org.anddev.andengine.d.d.e;
import org.anddev.andengine.ext.ui.ScrollableLinearList;
import org.anddev.andengine.ext.ui.Orientation;

import java.util.ArrayList;

public abstract class HelperListPanelBase extends BaseDetailScene {
	
	protected final HelperListAdapter helperList;
	
	protected final ScrollableLinearList listScroller;

	public HelperListPanelBase(GameMenuScene host, String title) {
		super(host, title);
		
		// Called during construction, before any subclass field initialisers or constructor body
		// have run.
		ArrayList items = createHelperEntries();
		
		helperList = new HelperListAdapter(items);
		
		// The scroller's height is i_() less getContentBottom(), truncated to an int, and its top
		// is then placed at getContentBottom().
		int listHeight = (int)(i_() - getContentBottom());
		listScroller = new ScrollableLinearList(710, listHeight, true, Orientation.vertical, helperList);
		
		listScroller.e(
				(h_() - listScroller.h_()) / 2.0F, 
				getContentBottom());
		
		addFront((c_2) listScroller);
		
	}
	
	@Override
	public void onEnd() {
		super.onEnd();
		
		final FriendPanel[] helpers = helperList.getItems();
		for (FriendPanel item : helpers) {

			final FriendPickerDialog pickerDialog = item.getDialog();

			if (pickerDialog != null)
				pickerDialog.close();
		}
		
	}
	
	@Override
	protected e[] createChildren() {
		return new e[]{listScroller};
	}
	
	protected abstract  ArrayList createHelperEntries();
	

}
