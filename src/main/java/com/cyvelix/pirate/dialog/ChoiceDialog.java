package com.cyvelix.pirate.dialog;

import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.MessageDialog;

/**
 * Three-button dialog. Each listener holds this dialog and the scene, so a button can act on the
 * scene and then call e_() here.
 */
public class ChoiceDialog extends MessageDialog {
	
	private final org.anddev.andengine.ext.d.a_2 firstButton;
	private final org.anddev.andengine.ext.d.a_2 secondButton;
	private final org.anddev.andengine.ext.d.a_2 thirdButton;
	
	private final float menuY = 452;
	private final float menuHeight = 43;
	private final org.anddev.andengine.ext.b.b buttonMenu;

	public ChoiceDialog(GameMenuScene data, int website) {
		super(getString(R.string.dialog_title_choice),
				getString(R.string.dialog_message_choice, website));
		// Buttons go into the menu in the order they are built, so this order is also the order
		// shown.
		firstButton = createButton(R.string.choice_xuanjiang, createOpenListener(data));
		secondButton = createButton(R.string.choice_youjian, createFirstOptionListener(data));
		thirdButton = createButton(R.string.choice_chaichu, createSecondOptionListener(data));
		buttonMenu = new org.anddev.andengine.ext.b.b(false, menuHeight);
        buttonMenu.a(firstButton, true);
        buttonMenu.a(secondButton, true);
        buttonMenu.a(thirdButton, true);
        // x is half the gap between this dialog's h_() and the menu's h_(); y stays at menuY.
        // Example: 600 and 400 give x = 100.
        buttonMenu.e((h_() - buttonMenu.h_()) / 2,  menuY);
		
		a((org.anddev.andengine.d.d.e) buttonMenu);
        d(buttonMenu);
	}

	private static String getString(int id, Object... formatArgs) {
		return GrandLineApplication.getInstance().getString(id, formatArgs);
	}
	
	private org.anddev.andengine.ext.d.a_2 createButton(int textResId, org.anddev.andengine.ext.d.e listener) {
		org.anddev.andengine.ext.d.a_2 button = ButtonFactory.createSmallButton(GrandLineApplication.getInstance().getString(textResId));
		button.a(listener);
		return button;
	}
	
	private org.anddev.andengine.ext.d.e createOpenListener(GameMenuScene data) {
		return new OpenFollowUpListener(this, data);
	}
	
	private org.anddev.andengine.ext.d.e createFirstOptionListener(GameMenuScene data) {
		return new FirstOptionListener(this, data);
	}
	
	private org.anddev.andengine.ext.d.e createSecondOptionListener(GameMenuScene data) {
		return new SecondOptionListener(this, data);
	}
	
	/**
	 * e_() runs on this dialog before ExtendGroupDialog is shown.
	 */
	void openFollowUpDialog(GameMenuScene data) {
		e_();
		new ExtendGroupDialog(data).show();
	}
}
