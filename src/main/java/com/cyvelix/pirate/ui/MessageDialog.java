package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.SceneTransition;
import org.anddev.andengine.ext.ag;
import com.cyvelix.b.util.TextWrapper;
import com.cyvelix.pirate.GrandLineApplication;

/**
 * Dialog on the bg_dialog_2 backdrop with a title and a wrapped message. Subclasses add their own
 * buttons. FONT and LINE_SPACING are the dialog text font (loaded with the activity's resources)
 * and the gap between its lines.
 */
public class MessageDialog extends SceneTransition {

	public static final org.anddev.andengine.opengl.b.a_2 FONT = GrandLineApplication.getFont("FONT_ID_DIALOG_CONTENT");
	public static final float LINE_SPACING = 5f;

	public MessageDialog(String title, String message) {
		super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine());

		org.anddev.andengine.d.f.d bgSprite = new org.anddev.andengine.d.f.d(0, 0, 539, 534, GrandLineApplication.getTextureRegion("bg_dialog_2.png"));
		width = bgSprite.h_();
		height = bgSprite.i_();

		org.anddev.andengine.d.g.b titleText = new org.anddev.andengine.d.g.b(0, 0, GrandLineApplication.getFont("FONT_ID_DIALOG_TITLE"), title);
		ag messageText = new ag(TextWrapper.wrap(message, 12), FONT, LINE_SPACING);

		titleText.e((h_() - titleText.h_()) / 2, 55);
		messageText.e((h_() - messageText.h_()) / 2, titleText.R() + titleText.i_() + 30);

		d(bgSprite);
		d(titleText);
		d(messageText);
	}

}
