/*
 * Builds the body of one list row on the task_item_bg texture: a description line, a money icon
 * with a target value, and one button wired to the given listener. ListItem creates it, and
 * getButtons returns that button so ItemAdapter can hand it to the list.
 */
package com.cyvelix.pirate.task.list;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.ui.ButtonType;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.g.b;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;

class ItemContent extends d {
	
	final ListItem parent;
	
	protected final org.anddev.andengine.d.c.b nameRect;
	
	private final org.anddev.andengine.d.c.b targetRect;
	
	private final AndButton button;

	/**
	 * In PropItem rows, target is the item price, because ListItem forwards its amount argument
	 * and PropItem fills it with propInfo.getPrice().
	 */
	ItemContent(ListItem parent, String description, long target, AndButtonListener clickListener) {
		
		super(0, 0, 696, 114, GrandLineApplication
				.getTextureRegion("task_item_bg.png"));

		this.parent = parent;
		
		nameRect = new org.anddev.andengine.d.c.b(124, 15, 401, 36);
		targetRect = new org.anddev.andengine.d.c.b(124, 60, 401, 36);
		
		b descriptionView = new b(
				0,
				0,
				GrandLineApplication.getFont("FONT_ID_TASK_INFO_DESCRIBE"),
				description);
		
		descriptionView.e(
				nameRect.Q(),
				nameRect.R() + (nameRect.i_() - descriptionView.i_()) / 2);
		
		d moneyIcon = new d(0, 0, 86, 70, GrandLineApplication.getTextureRegion("icon_money.png"));
		
		moneyIcon.g(0.7f);
		
		moneyIcon.e(
				targetRect.Q(),
				targetRect.R() + (targetRect.i_() - moneyIcon.i_()) / 2);
		
		b targetView = new b(0, 0,
				GrandLineApplication.getFont("FONT_ID_TASK_TARGET_DESCRIBE"),
				target + "金条");
		
		// The x value comes from moneyIcon after its g and e calls, so the icon has to be set up
		// before this view.
		targetView.e(
				moneyIcon.Q() + moneyIcon.h_(),
				targetRect.R() + (targetRect.i_() - targetView.i_()) / 2);
		
		// The label always comes from R.string.get_reward; only the listener differs between rows.
		button = ButtonFactory.createFontButton(ButtonType.btn_0,
				GrandLineApplication.getInstance().getString(R.string.get_reward), FontType.font3);
		
		button.setButtonListener(clickListener);
		
		button.e(h_() - button.h_() - 10, (i_() - button.i_()) / 2);
		
		d(descriptionView);
		d(moneyIcon);
		d(targetView);
		d(button);
	}
	
	final org.anddev.andengine.d.d.e[] getButtons() {
		
		// Each call returns a new one-element array holding the row's only button.
		return new org.anddev.andengine.d.d.e[] {
				this.button};
	}
}
