/*
 * Message dialog that puts a DialogPanel with the content, an OK option and, when needCancel is
 * set, a Cancel option next to an element sized from the dialog's own h_() and i_(). Presses go
 * through DialogPositiveListener and DialogNegativeListener to whichever DialogListener is set at
 * that moment. A touch while the panel text is unfinished is routed to DialogTouchHandler.
 */
package com.cyvelix.pirate.ui;

import org.anddev.andengine.ext.SceneTransition;
import com.cyvelix.pirate.GrandLineApplication;
import com.cyvelix.pirate.R;
import com.cyvelix.pirate.story.DialogPanel;

public class BaseDialog extends SceneTransition {

	final DialogPanel panel;
	DialogListener listener;

	public BaseDialog(String title, String content, boolean needCancel) {
		super(GrandLineApplication.getInstance().getSceneStack(), GrandLineApplication.getInstance().getEngine(), false, 768, 1280);
		
		org.anddev.andengine.d.c.b r = new org.anddev.andengine.d.c.b(0, 0, h_(), i_());

		r.a(0, 0, 0);
		r.c(0.8f);

		panel = new DialogPanel(true);
		panel.showText(content);
		panel.finishText();

		panel.addOption(GrandLineApplication.getInstance().getString(R.string.ok), true, new DialogPositiveListener(this));

		if(needCancel) {
			panel.addOption(GrandLineApplication.getInstance().getString(R.string.cancel), false, new DialogNegativeListener(this));
		}

		d(r);
		d(panel);

		// Each argument is half the difference between the dialog's value and the panel's value;
		// e.g. 768 and 600 give 84.
		panel.e((h_() - panel.h_()) / 2, (i_() - panel.i_()) / 2);
		
		setContainerTouchHandler(new DialogTouchHandler(this));
		setTapListener((org.anddev.andengine.d.d.e) panel);
	}

	public BaseDialog(String content, boolean needCancel) {
		this("", content, needCancel);
	}

	/**
	 * Can be set after construction, because the button listeners read this field only when
	 * pressed; with no listener set, a press only plays the tap sound.
	 */
	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	/**
	 * Relabels the OK button (setFirstOption); setCancelLabel relabels Cancel (setSecondOption).
	 */
	public void setOkLabel(String label) {
		panel.setFirstOption(label);
	}
	
	public void close2() {
		show(GrandLineApplication.getInstance().getEngineSettings());
	}

	public void setCancelLabel(String label) {
		panel.setSecondOption(label);
	}

}
