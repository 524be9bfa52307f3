/*
 * Builds a message dialog whose text is formatted with the website argument, and adds three small
 * buttons in one LinearLayout row. The first button's listener goes through openFollowUpDialog to
 * replace this dialog with an ExtendGroupDialog for the same scene. The second and third listeners
 * call showMailPanel or showStoragePanel on the scene and then close(). The row is built once, in
 * the constructor.
 */
package com.cyvelix.pirate.dialog;

import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.home.GameMenuScene;
import com.cyvelix.pirate.ui.MessageDialog;

/**
 * Three-button dialog. Each listener holds this dialog and the scene, so a button can act on the
 * scene and then call close() here.
 */
public class ChoiceDialog extends MessageDialog {
	
	private final AndButton firstButton;
	private final AndButton secondButton;
	private final AndButton thirdButton;
	
	private final float menuY = 452;
	private final float menuHeight = 43;
	private final LinearLayout buttonMenu;

	public ChoiceDialog(GameMenuScene data, int website) {
		super(getString(R.string.dialog_title_choice),
				getString(R.string.dialog_message_choice, website));
		firstButton = createButton(R.string.choice_xuanjiang, createOpenListener(data));
		secondButton = createButton(R.string.choice_youjian, createFirstOptionListener(data));
		thirdButton = createButton(R.string.choice_chaichu, createSecondOptionListener(data));
		buttonMenu = new LinearLayout(false, menuHeight);
        buttonMenu.addChildAndLayout(firstButton, true);
        buttonMenu.addChildAndLayout(secondButton, true);
        buttonMenu.addChildAndLayout(thirdButton, true);
        // The first argument is the dialog's h_() minus the row's h_(), halved, computed only
        // after all three buttons are added. The second argument is the fixed menuY of 452.
        buttonMenu.e((h_() - buttonMenu.h_()) / 2,  menuY);
		
		setTapListener((org.anddev.andengine.d.d.e) buttonMenu);
        d(buttonMenu);
	}

	/**
	 * formatArgs are passed straight to the application's getString, so the website int fills the
	 * message placeholder.
	 */
	private static String getString(int id, Object... formatArgs) {
		return GrandLineApplication.getInstance().getString(id, formatArgs);
	}
	
	/**
	 * Each button comes from ButtonFactory.createSmallButton, with its text resolved from the
	 * resource id, and is then given its listener.
	 */
	private AndButton createButton(int textResId, AndButtonListener listener) {
		AndButton button = ButtonFactory.createSmallButton(GrandLineApplication.getInstance().getString(textResId));
		button.setButtonListener(listener);
		return button;
	}
	
	private AndButtonListener createOpenListener(GameMenuScene data) {
		return new OpenFollowUpListener(this, data);
	}
	
	private AndButtonListener createFirstOptionListener(GameMenuScene data) {
		return new FirstOptionListener(this, data);
	}
	
	private AndButtonListener createSecondOptionListener(GameMenuScene data) {
		return new SecondOptionListener(this, data);
	}
	
	/**
	 * close() runs on this dialog before ExtendGroupDialog is shown.
	 */
	void openFollowUpDialog(GameMenuScene data) {
		close();
		new ExtendGroupDialog(data).close2();
	}
}
