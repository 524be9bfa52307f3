/*
 * Base for a scene made of one sprite plus an optional DialogPanel; subclasses supply the touch
 * area, the sprite and the hooks. The constructor calls createTouchArea and createSprite before
 * setting the dialog text, so subclass overrides run before any subclass fields are assigned.
 * enter attaches the dialog and then the sprite through the listener, and exit calls i() and
 * detaches them in the reverse order.
 */
package com.cyvelix.pirate.story;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.f.a.a_2;

public abstract class BaseScene implements Scene {
	protected b touchArea;
	protected final boolean hasDialog;
	protected final DialogPanel dialog = new DialogPanel();
	protected final SceneListener listener;
	protected final d sprite;

	public BaseScene(SceneListener listener, int textResource) {
		this.listener = listener;
		// A text resource of -1 means no dialog, and every dialog step checks this flag.
		hasDialog = (textResource != -1);
		touchArea = createTouchArea();
		sprite = createSprite();
		if (hasDialog) {
			dialog.showTextResource(textResource);
			onDialogSetup();
		}
	}

	@Override
	public void enter() {
		if (hasDialog) {
			dialog.animateFrames();
			listener.onEntityAttach(dialog);
		}
		onShow();
		listener.onEntityAttach(sprite);
	}

	@Override
	public boolean onTouch(a_2 event) {
		float x = event.b();
		float y = event.c();
		
		if(touchArea.a(x, y)){
			onTouchArea(event);
		}else{
			// Reached only when the touch misses the touch area; the dialog also needs hasDialog
			// and event.g() to be true.
			if(dialog.a(x, y)  && hasDialog && event.g()) {
				onDialogTouch(event);
			}
		}
		// Every touch is reported as handled, whether or not anything matched.
		return true;
	}

	@Override
	public void exit() {
		sprite.i();
		listener.onEntityDetach(sprite);
		if (hasDialog) {
			dialog.i();
			listener.onEntityDetach(dialog);
		}
	}

	protected abstract b createTouchArea();

	protected abstract void onTouchArea(a_2 event);

	/**
	 * By default a dialog tap completes the typing at once.
	 */
	protected void onDialogTouch(a_2 event) {
		dialog.finishText();
	}

	protected abstract d createSprite();

	protected abstract void onShow();

	protected abstract void onDialogSetup();
}
