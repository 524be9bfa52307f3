/*
 * Confirmation dialog whose OK button, through ConfirmListener, closes it, plays a sound, sends
 * the stored request to the game server with item as listener and calls callback.createScene().
 * Those three fields exist for ConfirmListener to read. The constructor builds a 539 by 534
 * background sprite, a title, content text and a button row, and positions them with a fixed 55
 * offset at top and bottom. The Cancel button is added only when isBody is true; it uses
 * DialogCloseListener and sends nothing.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.SceneTransition;
import org.anddev.andengine.ext.layout.LinearLayout;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import com.cyvelix.pirate.ButtonFactory;
import com.cyvelix.pirate.FontType;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.client.ClientListener;
import com.cyvelix.pirate.dialog.LoadableScene;
import com.cyvelix.protocol.Request;

public class ConfirmDialog extends SceneTransition {

	final LoadableScene callback;
	final ClientListener item;
	final Request config;

	public ConfirmDialog(LoadableScene callback, ClientListener item, Request config, boolean isBody) {
		super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine());
		this.callback = callback;
		this.item = item;
		this.config = config;

		org.anddev.andengine.d.f.d bgSprite = new org.anddev.andengine.d.f.d(0, 0, 539, 534, GrandLineApplication.getTextureRegion("bg_dialog_2.png"));

		width = bgSprite.h_();
		height = bgSprite.i_();

		org.anddev.andengine.d.g.b titleText = createTitle(getString8(2131099927));
		org.anddev.andengine.d.g.b contentText = createContent(getString8(R.string.confirm_exit__e));

		LinearLayout buttonLayout = new LinearLayout(false, 40);

		buttonLayout.addChildAndLayout(createButton(R.string.ok, createCloseListener()), true);
		if(isBody)
			buttonLayout.addChildAndLayout(createButton(R.string.cancel, new DialogCloseListener(this)), true);
		
		// This is the room left for the content between the title and the buttons after two 55
		// margins; e.g. i_() 534, title 40 and buttons 89 give 534 - 40 - 89 - 110 = 295.
		float contentHeight = i_() - titleText.i_() - buttonLayout.i_() - 55 * 2;
		
		titleText.e((h_() - titleText.h_()) / 2, 55);
		// The content is placed halfway down that room below the title: with 295 of room and
		// content 60 high, y is titleText.R() + 40 + 117.5.
		contentText.e((h_() - contentText.h_()) / 2, titleText.R() + titleText.i_() + ((contentHeight - contentText.i_()) / 2));
		
		buttonLayout.e((h_() - buttonLayout.h_()) / 2, i_() - 55 - buttonLayout.i_());

		setTapListener((org.anddev.andengine.d.d.e) buttonLayout);
		d(bgSprite);
		d(titleText);
		d(contentText);
		d(buttonLayout);
	}

	private String getString8(int stringId) {
		return GrandLineApplication.getInstance().getString(stringId);
	}

	private org.anddev.andengine.d.g.b createTitle(String label) {
		return createText("FONT_ID_DIALOG_TITLE_WHITE", label);
	}

	private org.anddev.andengine.d.g.b createText(String fontName, String label) {
		return new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getFont(fontName), label);
	}

	/**
	 * Every button uses the btn_4 background and font3 text.
	 */
	private AndButton createButton(int labelId, AndButtonListener cl) {
		AndButton button = ButtonFactory.createFontButton(ButtonType.btn_4, getString8(labelId), FontType.font3);
		button.setButtonListener(cl);
		return button;
	}

	private org.anddev.andengine.d.g.b createContent(String label) {
		return createText("FONT_ID_DIALOG_CONTENT_WHITE", label);
	}

	private AndButtonListener createCloseListener() {
		return new ConfirmListener(this);
	}

	/**
	 * callback.close() runs before super.a(...) with the engine settings.
	 */
	public void dismiss() {
		callback.close();
		super.show(GrandLineApplication.getInstance().getEngineSettings());
	}

}
