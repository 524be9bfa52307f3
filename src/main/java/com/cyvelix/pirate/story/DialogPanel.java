/*
 * Fixed 655 by 649 container holding a frame sprite and a talk frame, with animated wrapped text
 * centred in a box on the talk frame and an optional row of option buttons below it. The text uses
 * SHORT_BOX when options exist and TALL_BOX otherwise. showText places the first text; switchText
 * queues X() on the old text through the engine and places a new one. finishText and isTextDone
 * read the current text, so one of these must run before them. animateFrames gives both frames an
 * m modifier with 0.5 and two x values, and picks the side from the shown flag.
 */
package com.cyvelix.pirate.story;

import org.anddev.andengine.ext.layout.LinearLayout;
import com.cyvelix.b.util.TextWrapper;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.ui.ButtonType;
import com.cyvelix.pirate.ui.MessageDialog;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.ext.ag;
import org.anddev.andengine.ext.ViewContainer;
import org.anddev.andengine.ext.ui.AndButton;
import org.anddev.andengine.ext.ui.AndButtonListener;
import org.anddev.andengine.ext.ui.AnimatedProgressBar;

public class DialogPanel extends ViewContainer {
	/**
	 * Box for the text when options exist; layoutOptions puts the option row at this box's R()
	 * plus i_().
	 */
	private static final b SHORT_BOX = new b(0, 35f, 655f, 250f);
	/**
	 * Taller box used for the text when the panel has no options.
	 */
	private static final b TALL_BOX = new b(0, 35f, 655f, 325f);
	private final d frame;
	private final d talkFrame;
	
	/**
	 * Holds the option buttons; it is attached to the talk frame and set as tap listener only when
	 * hasOptions is true.
	 */
	private final LinearLayout optionsMenu = new LinearLayout(false, 70f);
	/**
	 * Labels of the buttons made with first set to true and to false; setFirstOption and
	 * setSecondOption need the matching addOption call to have run.
	 */
	private ag optionLabelA;
	private ag optionLabelB;
	private AnimatedProgressBar text;
	private final boolean hasOptions;
	/**
	 * Set by slideIn and cleared by slideOut; animateFrames reads it to choose the starting side.
	 */
	private boolean shown;

	public DialogPanel() {
		this(false);
	}

	public DialogPanel(boolean hasOptions) {
		super(655f, 649f);
		this.hasOptions = hasOptions;
		frame = SpriteFactory.createFrame();
		talkFrame = SpriteFactory.createTalkFrame();
		// slideIn runs here, so every new panel starts with shown set to true.
		slideIn();
		// The x is half the gap between the panel width and the talk frame's h_(), and the y is
		// the height minus the talk frame's i_().
		talkFrame.e((width - talkFrame.h_()) / 2, height - talkFrame.i_());
		// With options, the row goes onto the talk frame and is also registered as the tap
		// listener.
		if (hasOptions) {
			layoutOptions();
			talkFrame.d(optionsMenu);
			setTapListener((org.anddev.andengine.d.d.e) optionsMenu);
		}
		d(frame);
		d(talkFrame);
	}


	/**
	 * Builds a btn_4-sized button with the label centred on it, and keeps the label in slot A or B
	 * by the first flag; a later call with the same flag replaces the stored reference.
	 */
	private AndButton createOption(String text, boolean first) {
		d sprite = new d(0f, 0f, ButtonType.btn_4.getWidth(), ButtonType.btn_4.getHeight(),
				GrandLineApplication.getTextureRegion(ButtonType.btn_4.getImagePath()));
		ag label = new ag(text, MessageDialog.FONT, MessageDialog.LINE_SPACING);
		AndButton button = new AndButton(sprite.h_(), sprite.i_(), sprite);
		button.setCenteredSprite(label);
		if (first) {
			optionLabelA = label;
		} else {
			optionLabelB = label;
		}
		return button;
	}

	public void addOption(String text, boolean first, AndButtonListener listener) {
		AndButton button = createOption(text, first);
		button.setButtonListener(listener);
		// The row's position depends on its own h_(), so layoutOptions runs again after each
		// button is added.
		optionsMenu.addChildAndLayout(button, true);
		layoutOptions();
	}

	/**
	 * The id must name a string resource, because it is looked up through the application
	 * instance.
	 */
	public void showTextResource(int id) {
		showText(GrandLineApplication.getInstance().getString(id));
	}

	public void showText(String pText) {
		// Replacing an existing text goes through switchText, which also queues removal of the old
		// one.
		text = createText(pText);
		placeText(text);
	}

	public void slideIn() {
		frame.e(0, 0);
		shown = true;
	}

	public void switchTextResource(int id) {
		switchText(GrandLineApplication.getInstance().getString(id));
	}

	public void switchText(String pText) {
		AnimatedProgressBar oldText = text;
		// The old text is handed to the engine's a() as a DetachTextTask instead of being removed
		// here, and the new text is placed right away.
		GrandLineApplication.getInstance().getEngine().a(new DetachTextTask(this, oldText));
		text = createText(pText);
		placeText(text);
	}

	public void slideOut() {
		frame.e(width - frame.h_(), 0);
		shown = false;
	}

	/**
	 * Needs an earlier addOption call with first set to true, otherwise optionLabelA is null.
	 */
	public void setFirstOption(String label) {
		optionLabelA.a(label);
	}

	public void setSecondOption(String label) {
		optionLabelB.a(label);
	}

	/**
	 * Completes the typing at once with fillAll; an already finished text is left alone.
	 */
	public void finishText() {
		if (!text.isFinished()) {
			text.fillAll();
		}
	}

	public boolean isTextDone() {
		return text.isFinished();
	}
	
	public void animateFrames() {
		float fromX = frame.Q();
		float toX1 = talkFrame.Q();
		
		float _toX;
		float toX2;
		
		// With shown true and width 655, the frame's first x is its h_() plus 655 and the talk
		// frame's is minus its h_(); otherwise they are minus the frame's h_() and 655 plus the
		// talk frame's h_().
		if (shown) {
			_toX = frame.h_() + width;
			toX2 = -talkFrame.h_();
		}else{
			_toX = -frame.h_();
			toX2 = width + talkFrame.h_();
		}
		frame.a(new org.anddev.andengine.d.b.m(0.5f, _toX, fromX, org.anddev.andengine.h.a.a.f.a()));
		talkFrame.a(new org.anddev.andengine.d.b.m(0.5f, toX2, toX1, org.anddev.andengine.h.a.a.f.a()));
	}

	private AnimatedProgressBar createText(String pText) {
		// Wraps pText with TextWrapper using 12 and uses the application's dialog content font.
		return new AnimatedProgressBar(0, 0, GrandLineApplication.getFont("FONT_ID_DIALOG_CONTENT_BLACK"), TextWrapper.wrap(pText, 12), 10);
	}

	private void layoutOptions() {
		optionsMenu.e((talkFrame.h_() - optionsMenu.h_()) / 2, SHORT_BOX.R() + SHORT_BOX.i_());
	}

	private void placeText(AnimatedProgressBar text) {
		// If TALL_BOX reports Q() 0, h_() 655, R() 35 and i_() 325, and the text's h_() and i_()
		// are 455 and 100, then x is (655 - 455) / 2 = 100 and y is 35 + (325 - 100) / 2 = 147.5.
		b box = hasOptions ? SHORT_BOX : TALL_BOX;
		float x = box.Q() + (box.h_() - text.h_()) / 2;
		float y = box.R();
		text.e(x, y + (box.i_() - text.i_()) / 2);
		talkFrame.d(text);
	}

	@Override
	public void i() {
		super.i();
		frame.i();
		talkFrame.i();
	}
}
