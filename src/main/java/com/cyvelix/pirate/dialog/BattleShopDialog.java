/*
 * Base for the battle shop popups. The constructor builds a background sprite, a close button near
 * its corner and a scrollable list that each subclass supplies through createContent. show then
 * places the dialog using its h_() and i_() values.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.DialogController;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.ScrollableLinearList;
import com.cyvelix.pirate.GrandLineApplication;

public abstract class BattleShopDialog extends DialogController {

	public BattleShopDialog() {
		super(GrandLineApplication.getInstance().getSceneStack(),GrandLineApplication.getInstance().getEngine());

		org.anddev.andengine.d.f.d main=new org.anddev.andengine.d.f.d(0,0,749,940,GrandLineApplication.getTextureRegion("battle_to_shopdialog_bg.png"));
		
		
		// width and height are set before createContent runs; both subclasses size their list from
		// this.i_() inside that call.
		this.width=main.h_();
		this.height=main.i_();
		// createContent is called from this constructor, so a subclass's own field initializers
		// have not yet run when it executes.
		ScrollableLinearList content=createContent();
		
		org.anddev.andengine.d.f.d close=new org.anddev.andengine.d.f.d(0,0,100,100,GrandLineApplication.getTextureRegion("battle_to_shopdialog_close.png"));
		
		AndButton btnClose=new AndButton(60,60,close);
		
		this.setTapListener((org.anddev.andengine.d.d.e) btnClose);
		
		btnClose.e(main.h_()-btnClose.h_()-50, -80);
		
		btnClose.setButtonListener(new BattleShopCloseListener(this));
		
		this.setTapListener((org.anddev.andengine.d.d.e) content);
		this.d(main);
		
		content.e(20, 22);
		
		main.d(content);
		
		main.d(btnClose);
	}
	public void show(){
		// Worked example: if h_() and i_() give 749 and 940, x is (768 - 749) / 2 = 9.5 and y is
		// (1280 - 940) / 2 + 40 = 210.
		super.showAt(GrandLineApplication.getInstance()
		.getEngineSettings(),(768 - this.h_()) / 2f,
				(1280 - this.i_()) / 2f+40);
	}
	protected abstract ScrollableLinearList createContent();

}
